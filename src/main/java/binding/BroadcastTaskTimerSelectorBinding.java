/*
 * View-binding holder for a timer selector layout: a root ConstraintLayout with hour and minute
 * WheelViews, two text buttons and a title row. Callers go through inflate, which inflates the
 * layout and delegates to bind. bind finds each required child by id in a fixed order and either
 * builds the holder or throws. All fields are final and set once in the constructor, so a holder
 * never changes which views it points at.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hm.contrarywind.view.WheelView;
import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view containing an inflated layout resource.
 * <p>
 * {@link ViewBinding} instances of this class store references to views with IDs
 * within the layout.
 */
public final class BroadcastTaskTimerSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minWheel;

  @NonNull
  public final AppCompatTextView okBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  public BroadcastTaskTimerSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull WheelView hourWheel,
      @NonNull WheelView minWheel, @NonNull AppCompatTextView okBtn,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.hourWheel = hourWheel;
    this.minWheel = minWheel;
    this.okBtn = okBtn;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastTaskTimerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastTaskTimerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so parent only supplies layout params; attaching
    // is done by hand below, which throws a NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.broadcast_task_timer_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastTaskTimerSelectorBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so when a lookup fails the error path can still name
    // the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the
    // constructor call.
    missingId: {
      id = R.id.cancel_btn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView minWheel = ViewBindings.findChildViewById(rootView, id);
      if (minWheel == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new BroadcastTaskTimerSelectorBinding((ConstraintLayout) rootView, cancelBtn, hourWheel,
          minWheel, okBtn, titleLayout);
    }
    // getResourceName turns the int id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
