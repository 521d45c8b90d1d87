package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity;

/**
 * Abstract data-binding base for the added-device config screen; three fields are bindings of
 * included layouts, not plain views, so their own views are reached through them.
 */
public abstract class AddedDeviceConfigBinding extends ViewDataBinding {
  @NonNull
  public final ActivityCloudSupportedConfigBinding footerBar;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final CloudNotSupportedConfigBinding listLayout;

  @NonNull
  public final NotSupportMotionConfigBinding titleBar;

  /**
   * Bound variable the layout expressions call into; null until setActivity runs, so handlers tied
   * to it do nothing before then.
   */
  @Bindable
  public AddedDeviceConfigActivity mActivity;

  /**
   * saveButton comes first here though it is declared third; subclasses must pass arguments in
   * this order.
   */
  public AddedDeviceConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton saveButton, ActivityCloudSupportedConfigBinding footerBar,
      LinearLayoutCompat contentLayout, CloudNotSupportedConfigBinding listLayout,
      NotSupportMotionConfigBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.footerBar = footerBar;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the concrete subclass, which must assign mActivity and request a rebind for the
   * layout to see the value.
   */
  public abstract void setActivity(@Nullable AddedDeviceConfigActivity activity);

  @Nullable
  public AddedDeviceConfigActivity getActivity() {
    return mActivity;
  }

  public static AddedDeviceConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddedDeviceConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from the added-device config layout.
    return (AddedDeviceConfigBinding)ViewDataBinding.bind(component, view, R.layout.activity_added_device_config);
  }

  @NonNull
  public static AddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddedDeviceConfigBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_added_device_config, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back without a parent, so the caller attaches it.
    return (AddedDeviceConfigBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_added_device_config, null, false, component);
  }
}
