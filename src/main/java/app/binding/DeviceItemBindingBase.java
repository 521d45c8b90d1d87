/*
 * Base for the data binding of the added_device_list_item layout: it holds the five child views of
 * that layout and three @Bindable variables, a device bean, a click listener and an index. The
 * static inflate and bind methods delegate to ViewDataBinding with that layout id and cast the
 * result to this type. The setters are abstract, so storing a variable and refreshing the views is
 * left to a subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sqcom.shangqing.R;

import listener.ItemClickListener;

public abstract class DeviceItemBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView deviceStateTv;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final RadioButton selectRadio;

  @Bindable
  public ListDeviceBean mDevice;

  @Bindable
  public ItemClickListener mModel;

  @Bindable
  public Integer mIndex;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the view references are stored as
   * given without null checks.
   */
  public DeviceItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceNameTv, TextView hintTv, TextView deviceStateTv, RoundedImageView icon,
      RadioButton selectRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceNameTv = deviceNameTv;
    this.hintTv = hintTv;
    this.deviceStateTv = deviceStateTv;
    this.icon = icon;
    this.selectRadio = selectRadio;
  }

  public abstract void setDevice(@Nullable ListDeviceBean device);

  /**
   * Returns the field's current value, null until something writes it; the field is public, so it
   * can also be set without going through setDevice.
   */
  @Nullable
  public ListDeviceBean getDevice() {
    return mDevice;
  }

  public abstract void setModel(@Nullable ItemClickListener model);

  @Nullable
  public ItemClickListener getModel() {
    return mModel;
  }

  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  @NonNull
  public static DeviceItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Uses the component DataBindingUtil reports as default; the resulting views have no parent
    // and are not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.added_device_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.added_device_list_item, null, false, component);
  }

  public static DeviceItemBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceItemBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding ViewDataBinding returns for added_device_list_item extends this
    // class; otherwise it throws ClassCastException.
    return (DeviceItemBindingBase)bind(component, view, R.layout.added_device_list_item);
  }
}
