/*
 * Declares the data binding holder for the device_config_main layout. Its two fields are bindings
 * of included layouts, one for the top bar and one for the main content. Every static entry point
 * delegates to ViewDataBinding, using the default binding component unless one is passed. Each
 * returns the concrete subclass that the data binding library supplies for this layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;

public abstract class DeviceConfigMainBinding extends ViewDataBinding {
  @NonNull
  public final OtherDeviceConfigBinding mainContent;

  @NonNull
  public final DoorbellDeviceConfigMainBinding topBar;

  /**
   * The parameter order is topBar then mainContent, the reverse of the field order.
   * _localFieldCount passes straight to ViewDataBinding.
   */
  public DeviceConfigMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DoorbellDeviceConfigMainBinding topBar, OtherDeviceConfigBinding mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.mainContent = mainContent;
  }

  @NonNull
  public static DeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here the library attaches the view to root itself when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.device_config_main, root,
        attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.device_config_main, null, false,
        component);
  }

  public static DeviceConfigMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceConfigMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from device_config_main, so that the binding returned
    // belongs to this layout.
    return (DeviceConfigMainBinding) ViewDataBinding.bind(component, view,
        R.layout.device_config_main);
  }
}
