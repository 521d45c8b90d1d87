/*
 * Binds the timeline_main layout: a ConstraintLayout root holding a RelativeLayout container and
 * an included weak-alarm layout. bind finds both by id and wraps the included view in its own
 * WeakAlarmMainBinding, so callers reach that layout's children through weakAlarmView and not
 * through raw views. A missing id throws before any binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class TimelineMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout timelineContainer;

  /**
   * A nested binding rather than a View; its root is the view found under weak_alarm_view.
   */
  @NonNull
  public final WeakAlarmMainBinding weakAlarmView;

  public TimelineMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout timelineContainer, @NonNull WeakAlarmMainBinding weakAlarmView) {
    this.rootView = rootView;
    this.timelineContainer = timelineContainer;
    this.weakAlarmView = weakAlarmView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it explicitly when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.timeline_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timeline_container;
      RelativeLayout timelineContainer = ViewBindings.findChildViewById(rootView, id);
      if (timelineContainer == null) {
        break missingId;
      }

      id = R.id.weak_alarm_view;
      View weakAlarmView = ViewBindings.findChildViewById(rootView, id);
      if (weakAlarmView == null) {
        break missingId;
      }
      // Runs only after both ids in this layout were found; the included view becomes the root
      // passed to the nested binding.
      WeakAlarmMainBinding binding_weakAlarmView = WeakAlarmMainBinding.bind(weakAlarmView);

      return new TimelineMainBinding((ConstraintLayout) rootView, timelineContainer,
          binding_weakAlarmView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
