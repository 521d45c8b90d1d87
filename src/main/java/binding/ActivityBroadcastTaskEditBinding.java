/*
 * Abstract data-binding class for the broadcast task edit layout, which holds five rows, each made
 * of an icon, a RelativeLayout and a text view, plus a nested binding for the included timer
 * selector. Each static inflate and bindView overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource, so the library builds the instance and finds
 * its views. The short overloads only add DataBindingUtil's default component.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.torrelia.hubiotmodule.R;

public abstract class ActivityBroadcastTaskEditBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final AppCompatImageView icon5;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final RelativeLayout layout5;

  /**
   * Holds a nested binding for the included timer selector layout rather than a plain view, so its
   * own views are reached through it.
   */
  @NonNull
  public final BroadcastTaskTimerSelectorBinding includedLayout;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  /**
   * Parameters come grouped by row (icon, layout, text), with includedLayout placed between rows
   * four and five, so callers must pass views in exactly this order and not in field order.
   */
  public ActivityBroadcastTaskEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon1, RelativeLayout layout1,
      AppCompatTextView text1, AppCompatImageView icon2, RelativeLayout layout2,
      AppCompatTextView text2, AppCompatImageView icon3, RelativeLayout layout3,
      AppCompatTextView text3, AppCompatImageView icon4, RelativeLayout layout4,
      AppCompatTextView text4, BroadcastTaskTimerSelectorBinding includedLayout,
      AppCompatImageView icon5, RelativeLayout layout5, AppCompatTextView text5) {
    // Hands the component, root view and count of observed local fields to ViewDataBinding before
    // any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.layout1 = layout1;
    this.text1 = text1;
    this.icon2 = icon2;
    this.layout2 = layout2;
    this.text2 = text2;
    this.icon3 = icon3;
    this.layout3 = layout3;
    this.text3 = text3;
    this.icon4 = icon4;
    this.layout4 = layout4;
    this.text4 = text4;
    this.includedLayout = includedLayout;
    this.icon5 = icon5;
    this.layout5 = layout5;
    this.text5 = text5;
  }

  @NonNull
  public static ActivityBroadcastTaskEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the process-wide default component, which may be null when none was
    // registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBroadcastTaskEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_broadcast_task_edit_layout, null, false, component);
  }

  @NonNull
  public static ActivityBroadcastTaskEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the two-argument form but passes the container through, keeping the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBroadcastTaskEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater build layout params from it, while attachToRoot decides
    // whether the new view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_broadcast_task_edit_layout, root, attachToRoot, component);
  }

  public static ActivityBroadcastTaskEditBinding bindView(@NonNull View v) {
    // Binds an already inflated view using the default component.
    return bindView(v, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBroadcastTaskEditBinding bindView(@NonNull View v,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so the cast narrows it to this layout's
    // binding.
    return (ActivityBroadcastTaskEditBinding)ViewDataBinding.bind(component, v, R.layout.activity_broadcast_task_edit_layout);
  }
}
