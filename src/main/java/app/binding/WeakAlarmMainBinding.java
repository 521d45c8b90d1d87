/*
 * Declares the data-binding holder for the weak alarm layout. It exposes a ConstraintLayout
 * content area with status text and icon, a count text and an image action button, plus a bindable
 * GroupLiveVideoActivity1 variable. Instances come only from the static inflate and bind methods,
 * which pass the layout id and an optional component to ViewDataBinding and cast the result. The
 * concrete subclass implements setActivity to take the variable.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.sqcom.shangqing.R;

public abstract class WeakAlarmMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView statusIcon;

  /**
   * getActivity returns this as is; it stays null until assigned.
   */
  @Bindable
  public GroupLiveVideoActivity1 mActivity;

  /**
   * Arguments are stored by position, and their order differs from the field declarations. The
   * first three parameters go to ViewDataBinding unchanged.
   */
  public WeakAlarmMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusText, ImageView statusIcon, TextView countText,
      ConstraintLayout contentLayout, ImageButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.statusIcon = statusIcon;
    this.countText = countText;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
  }

  /**
   * Abstract, so the concrete binding class provides how the variable is taken in.
   */
  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    return mActivity;
  }

  @NonNull
  public static WeakAlarmMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeakAlarmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeakAlarmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates weak_alarm_main under root, attaching only if attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<WeakAlarmMainBinding>inflateInternal(inflater, R.layout.weak_alarm_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeakAlarmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no layout params from a container.
    return ViewDataBinding.<WeakAlarmMainBinding>inflateInternal(inflater, R.layout.weak_alarm_main, null, false, component);
  }

  public static WeakAlarmMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeakAlarmMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding found for this view and layout id to this class.
    return (WeakAlarmMainBinding)bind(component, view, R.layout.weak_alarm_main);
  }
}
