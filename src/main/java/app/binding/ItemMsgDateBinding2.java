/*
 * Binds the event-list item layout: date and hour labels, an event thumbnail, a type icon and
 * name, and a selection container. Both inflate overloads end in bind, which finds eleven child
 * views in a fixed order. It either builds the binding from all of them or throws a
 * NullPointerException naming the first one absent. Instances only hold references; nothing here
 * sets text, images or visibility.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.framwork.view.RoundImageView;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMsgDateBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView eventCountTv;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View eventLine;

  /**
   * findChildViewById's result is cast to RoundImageView on assignment, so the element with this
   * id must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView eventPicIv;

  /**
   * Its id is resolved from com.hm.base.R, not from this app's R like the other ids.
   */
  @NonNull
  public final TextView eventTimeTv;

  @NonNull
  public final ImageView eventTypeIcon;

  @NonNull
  public final TextView eventTypeName;

  @NonNull
  public final TextView hourTagTv;

  @NonNull
  public final TextView msgDateTv;

  @NonNull
  public final TextView otherTip;

  @NonNull
  public final ConstraintLayout selectEventCl;

  @NonNull
  public final ImageView selectedIc;

  public ItemMsgDateBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView eventCountTv,
      @NonNull View eventLine, @NonNull RoundImageView eventPicIv, @NonNull TextView eventTimeTv,
      @NonNull ImageView eventTypeIcon, @NonNull TextView eventTypeName,
      @NonNull TextView hourTagTv, @NonNull TextView msgDateTv, @NonNull TextView otherTip,
      @NonNull ConstraintLayout selectEventCl, @NonNull ImageView selectedIc) {
    this.rootView = rootView;
    this.eventCountTv = eventCountTv;
    this.eventLine = eventLine;
    this.eventPicIv = eventPicIv;
    this.eventTimeTv = eventTimeTv;
    this.eventTypeIcon = eventTypeIcon;
    this.eventTypeName = eventTypeName;
    this.hourTagTv = hourTagTv;
    this.msgDateTv = msgDateTv;
    this.otherTip = otherTip;
    this.selectEventCl = selectEventCl;
    this.selectedIc = selectedIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgDateBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgDateBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true the root is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_date_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgDateBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookup order only affects error reporting. If both hourTagTv and otherTip are absent, the
    // exception names hourTagTv, because that lookup runs first and the rest are skipped.
    missingId: {
      id = R.id.eventCountTv;
      TextView eventCountTv = ViewBindings.findChildViewById(rootView, id);
      if (eventCountTv == null) {
        break missingId;
      }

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

      // This id is resolved from another module's R class, but the view with this id must still be
      // under rootView.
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

      id = R.id.msgDateTv;
      TextView msgDateTv = ViewBindings.findChildViewById(rootView, id);
      if (msgDateTv == null) {
        break missingId;
      }

      id = R.id.otherTip;
      TextView otherTip = ViewBindings.findChildViewById(rootView, id);
      if (otherTip == null) {
        break missingId;
      }

      id = R.id.select_event_cl;
      ConstraintLayout selectEventCl = ViewBindings.findChildViewById(rootView, id);
      if (selectEventCl == null) {
        break missingId;
      }

      id = R.id.selectedIc;
      ImageView selectedIc = ViewBindings.findChildViewById(rootView, id);
      if (selectedIc == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException when the layout's root
      // element is some other type.
      return new ItemMsgDateBinding2((ConstraintLayout) rootView, eventCountTv, eventLine,
          eventPicIv, eventTimeTv, eventTypeIcon, eventTypeName, hourTagTv, msgDateTv, otherTip,
          selectEventCl, selectedIc);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
