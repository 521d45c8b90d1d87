/*
 * Declares the data-binding holder for one row of protection_alarm_item_layout. The row has title
 * and description texts, a SwitchCompat and a ConstraintLayout, plus two bindable variables: the
 * row's SceneDevice and a ProtectionViewModel. The static methods inflate or bind that layout
 * through ViewDataBinding and cast the result to this type. setItem and setViewModel are abstract,
 * so a subclass decides what a change rebinds; the getters return whatever was last stored.
 */
package protection.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.scene.item.SceneDevice;

import com.torrelia.scene_mode.R;

import protection.ProtectionViewModel;

/***
 * 防护模式布防、撤防列表子项抽象基类
 */
public abstract class ProtectionAlarmItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final SwitchCompat alarmSwitch;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The row's device. getItem returns it as last stored by the subclass's setItem, or null before
   * any call.
   */
  @Bindable
  public SceneDevice mItem;

  @Bindable
  public ProtectionViewModel mViewModel;

  /**
   * The four views come from the subclass after it maps the layout; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ProtectionAlarmItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, TextView descriptionTv, SwitchCompat alarmSwitch,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.descriptionTv = descriptionTv;
    this.alarmSwitch = alarmSwitch;
    this.rootLayout = rootLayout;
  }

  public abstract void setItem(@Nullable SceneDevice item);

  @Nullable
  public SceneDevice getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ProtectionViewModel viewModel);

  @Nullable
  public ProtectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProtectionAlarmItemBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component held by DataBindingUtil.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProtectionAlarmItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row gets layout params from root but is not added to it,
    // leaving that to the caller.
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("deprecation")
  @Deprecated
  @NonNull
  public static ProtectionAlarmItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ProtectionAlarmItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.protection_alarm_item_layout, null, false, bindingComponent);
  }

  @SuppressWarnings("deprecation")
  @Deprecated
  @NonNull
  public static ProtectionAlarmItemBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ProtectionAlarmItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.protection_alarm_item_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an existing row view instead of inflating one, using DataBindingUtil's default
   * component.
   */
  public static ProtectionAlarmItemBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("deprecation")
  @Deprecated
  public static ProtectionAlarmItemBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    return (ProtectionAlarmItemBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.protection_alarm_item_layout);
  }
}
