/*
 * Gives typed access to the timer selector layout inside its ConstraintLayout root: hour, minute
 * and seconds WheelViews, cancel and OK texts, and a title layout. inflate produces the view tree
 * and delegates to bind. bind resolves each child by ID and returns only when all six exist;
 * otherwise it throws with the missing ID's resource name. The binding just holds these references
 * and keeps no other state.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hm.contrarywind.view.WheelView;
import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NvrSubdeviceTimerSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  @NonNull
  public final AppCompatTextView okButton;

  @NonNull
  public final WheelView secondsWheel;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The three WheelView parameters are positional and share a type, so hour, minute and seconds
   * must be passed in that order.
   */
  public NvrSubdeviceTimerSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull WheelView hourWheel,
      @NonNull WheelView minuteWheel, @NonNull AppCompatTextView okButton,
      @NonNull WheelView secondsWheel, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
    this.okButton = okButton;
    this.secondsWheel = secondsWheel;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvrSubdeviceTimerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvrSubdeviceTimerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is the layout root
    // that bind expects. It is added to parent just below.
    View root = inflater.inflate(R.layout.nvr_subdevice_timer_selector_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvrSubdeviceTimerSelectorBinding bind(@NonNull View rootView) {
    // Keeps the ID of the latest lookup so the error path can name the view that failed.
    int id;
    missingId: {
      // Lookup order is cancel, hour, minute, OK, seconds, title, and only the first missing view
      // is reported.
      id = R.id.cancel_btn;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView minuteWheel = ViewBindings.findChildViewById(rootView, id);
      if (minuteWheel == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.seconds;
      WheelView secondsWheel = ViewBindings.findChildViewById(rootView, id);
      if (secondsWheel == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all six were found; the cast requires the root to be a ConstraintLayout.
      return new NvrSubdeviceTimerSelectorBinding((ConstraintLayout) rootView, cancelButton,
          hourWheel, minuteWheel, okButton, secondsWheel, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown immediately, so a layout lacking one of these IDs fails when bind runs rather than on
    // first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
