/*
 * Binds the hm_time_select_dialog layout to typed fields for a confirm text, a close icon, a title
 * text and two WheelView children, one for hours and one for minutes. inflate builds the view tree
 * and passes its root to bind. bind finds each child by id in a fixed order and returns the
 * binding, or throws naming the first id it cannot find. Every field is final, so one binding
 * always refers to the same views.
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

import com.hm.contrarywind.view.WheelView;
import com.sqcom.shangqing.R;

public final class HmTimeSelectDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a TextView rather than a Button, so only the TextView API is available through
   * this field.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView titleText;

  /**
   * The two wheels are separate fields, set from hourWheelView and minuteWheelView, and nothing
   * here links their values.
   */
  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  public HmTimeSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButton, @NonNull ImageView closeIcon, @NonNull TextView titleText,
      @NonNull WheelView hourWheel, @NonNull WheelView minuteWheel) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmTimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmTimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params for parent while
    // returning the inflated view itself for bind.
    View root = inflater.inflate(R.layout.hm_time_select_dialog, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmTimeSelectDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Field names differ from ids: confirmButton is found by confirmBtn, closeIcon by
      // dialogCloseIv and titleText by dialogTitleTv.
      id = R.id.confirmBtn;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialogCloseIv;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.dialogTitleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.hourWheelView;
      WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.minuteWheelView;
      WheelView minuteWheel = ViewBindings.findChildViewById(rootView, id);
      if (minuteWheel == null) {
        break missingId;
      }

      // Casting the root means a root of any type other than ConstraintLayout throws
      // ClassCastException here.
      return new HmTimeSelectDialogBinding((ConstraintLayout) rootView, confirmButton, closeIcon,
          titleText, hourWheel, minuteWheel);
    }
    // If minuteWheelView is the only id absent, the first four lookups succeed, id still holds
    // that id, and the message ends in "package:id/minuteWheelView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
