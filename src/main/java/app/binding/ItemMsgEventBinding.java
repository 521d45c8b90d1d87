/*
 * Gives typed access to the views of a message event list item, under a ConstraintLayout root.
 * inflate inflates the row detached, adds it to the parent when asked, and passes the root to
 * bind. bind looks up the eight children in a fixed order and returns a binding only if all are
 * found. Otherwise it throws a NullPointerException naming the first missing id. Most ids come
 * from the app's R class, but the event time view id comes from com.hm.base.R.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.RoundImageView;
import com.sqcom.shangqing.R;

public final class ItemMsgEventBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View eventLine;

  @NonNull
  public final RoundImageView eventPicIv;

  @NonNull
  public final TextView eventTimeTv;

  @NonNull
  public final ImageView eventTypeIcon;

  @NonNull
  public final TextView eventTypeName;

  @NonNull
  public final TextView hourTagTv;

  @NonNull
  public final TextView otherTip;

  @NonNull
  public final ImageView selectedIc;

  /**
   * Stores the views as passed. eventLine is kept as a plain View, so only View methods are
   * available on it without a cast.
   */
  public ItemMsgEventBinding(@NonNull ConstraintLayout rootView, @NonNull View eventLine,
      @NonNull RoundImageView eventPicIv, @NonNull TextView eventTimeTv,
      @NonNull ImageView eventTypeIcon, @NonNull TextView eventTypeName,
      @NonNull TextView hourTagTv, @NonNull TextView otherTip, @NonNull ImageView selectedIc) {
    this.rootView = rootView;
    this.eventLine = eventLine;
    this.eventPicIv = eventPicIv;
    this.eventTimeTv = eventTimeTv;
    this.eventTypeIcon = eventTypeIcon;
    this.eventTypeName = eventTypeName;
    this.hourTagTv = hourTagTv;
    this.otherTip = otherTip;
    this.selectedIc = selectedIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_msg_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgEventBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is assigned before each search, so on a break it holds the view that was not found. For
    // example, a missing hourTagTv leaves otherTip and selectedIc unsearched.
    missingId: {
      id = R.id.eventLine;
      View eventLine = ViewBindings.findChildViewById(rootView, id);
      if (eventLine == null) {
        break missingId;
      }

      id = R.id.eventPicIv;
      RoundImageView eventPicIv = ViewBindings.findChildViewById(rootView, id);
      if (eventPicIv == null) {
        break missingId;
      }

      // This id is taken from the com.hm.base R class rather than the app's, so the layout must
      // use that id for the time text.
      id = com.hm.base.R.id.eventTimeTv;
      TextView eventTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeTv == null) {
        break missingId;
      }

      id = R.id.eventTypeIcon;
      ImageView eventTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeIcon == null) {
        break missingId;
      }

      id = R.id.eventTypeName;
      TextView eventTypeName = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeName == null) {
        break missingId;
      }

      id = R.id.hourTagTv;
      TextView hourTagTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTagTv == null) {
        break missingId;
      }

      id = R.id.otherTip;
      TextView otherTip = ViewBindings.findChildViewById(rootView, id);
      if (otherTip == null) {
        break missingId;
      }

      id = R.id.selectedIc;
      ImageView selectedIc = ViewBindings.findChildViewById(rootView, id);
      if (selectedIc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemMsgEventBinding((ConstraintLayout) rootView, eventLine, eventPicIv,
          eventTimeTv, eventTypeIcon, eventTypeName, hourTagTv, otherTip, selectedIc);
    }
    // getResourceName gives the "package:id/name" form. For eventTimeTv, the name is resolved from
    // the base library's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
