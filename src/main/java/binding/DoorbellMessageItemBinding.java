/*
 * Binds one doorbell_message_item_layout row to typed view references. inflate creates the row and
 * can attach it to a parent, and bind collects the eight required children in a fixed order before
 * constructing the holder. Each field is final and refers to a view inside the one row it was
 * bound from. A missing child stops bind with a NullPointerException that names the absent id.
 */
package binding;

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

import com.torrelia.hubiotmodule.R;

public final class DoorbellMessageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.answering_state_tv.
   */
  @NonNull
  public final TextView answeringStateText;

  /**
   * Found under R.id.event_create_time_tv.
   */
  @NonNull
  public final TextView eventCreateTimeText;

  /**
   * Found under R.id.event_img_iv.
   */
  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final TextView eventNameText;

  /**
   * Found under R.id.event_type_img_iv; a different id from eventImage, although the two names are
   * close.
   */
  @NonNull
  public final ImageView eventTypeImage;

  @NonNull
  public final View startGrayPoint;

  @NonNull
  public final View verticalLine0;

  @NonNull
  public final View verticalLine1;

  /**
   * Only assigns the fields. Nothing is checked here, so passing views from different rows would
   * go unnoticed.
   */
  public DoorbellMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answeringStateText, @NonNull TextView eventCreateTimeText,
      @NonNull ImageView eventImage, @NonNull TextView eventNameText,
      @NonNull ImageView eventTypeImage, @NonNull View startGrayPoint,
      @NonNull View verticalLine0, @NonNull View verticalLine1) {
    this.rootView = rootView;
    this.answeringStateText = answeringStateText;
    this.eventCreateTimeText = eventCreateTimeText;
    this.eventImage = eventImage;
    this.eventNameText = eventNameText;
    this.eventTypeImage = eventTypeImage;
    this.startGrayPoint = startGrayPoint;
    this.verticalLine0 = verticalLine0;
    this.verticalLine1 = verticalLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorbellMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorbellMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params of the parent's type,
    // which the row needs before a container adds it.
    View root = inflater.inflate(R.layout.doorbell_message_item_layout, parent, false);
    if (attachToParent) {
      // addView is called directly, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorbellMessageItemBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // Each failed lookup jumps past the constructor call with id naming the missing child.
    missingId: {
      id = R.id.answering_state_tv;
      // Searches the root's descendants only; an absent id gives null and triggers the break.
      TextView answeringStateText = ViewBindings.findChildViewById(rootView, id);
      if (answeringStateText == null) {
        break missingId;
      }

      id = R.id.event_create_time_tv;
      TextView eventCreateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (eventCreateTimeText == null) {
        break missingId;
      }

      id = R.id.event_img_iv;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.event_name_tv;
      TextView eventNameText = ViewBindings.findChildViewById(rootView, id);
      if (eventNameText == null) {
        break missingId;
      }

      id = R.id.event_type_img_iv;
      ImageView eventTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeImage == null) {
        break missingId;
      }

      id = R.id.start_gray_point;
      View startGrayPoint = ViewBindings.findChildViewById(rootView, id);
      if (startGrayPoint == null) {
        break missingId;
      }

      id = R.id.vertical_line0;
      View verticalLine0 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine0 == null) {
        break missingId;
      }

      id = R.id.vertical_line1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      // Reached only when all eight views exist. The root itself must be a ConstraintLayout or the
      // cast throws.
      return new DoorbellMessageItemBinding((ConstraintLayout) rootView, answeringStateText,
          eventCreateTimeText, eventImage, eventNameText, eventTypeImage, startGrayPoint,
          verticalLine0, verticalLine1);
    }
    // Example: a row layout without vertical_line1 passes the first seven lookups, then throws
    // with the message ending in id/vertical_line1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
