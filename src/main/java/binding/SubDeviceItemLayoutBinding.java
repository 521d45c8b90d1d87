/*
 * Data-binding class for the sub_device_item_layout row: device, info and action containers, an
 * icon, a radio button, a name text and a nested DeviceOfflineStatusLayoutBinding. It declares no
 * bindable variable. Every inflate and bind path ends in ViewDataBinding's inflateInternal or
 * static bind with that layout id. Each one passes DataBindingUtil's default component when none
 * is given. Since the class is abstract, the objects returned are of a concrete subclass.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public abstract class SubDeviceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat deviceLayout;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Holds the nested binding object for the status sub-layout, not the view it wraps.
   */
  @NonNull
  public final DeviceOfflineStatusLayoutBinding statusBinding;

  @NonNull
  public final AppCompatRadioButton selectRadio;

  @NonNull
  public final LinearLayoutCompat actionLayout;

  @NonNull
  public final AppCompatTextView nameText;

  public SubDeviceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat deviceLayout, LinearLayoutCompat infoLayout,
      AppCompatImageView iconView, DeviceOfflineStatusLayoutBinding statusBinding,
      AppCompatRadioButton selectRadio, LinearLayoutCompat actionLayout,
      AppCompatTextView nameText) {
    // Java requires the superclass to receive the component, root and field count before the final
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceLayout = deviceLayout;
    this.infoLayout = infoLayout;
    this.iconView = iconView;
    this.statusBinding = statusBinding;
    this.selectRadio = selectRadio;
    this.actionLayout = actionLayout;
    this.nameText = nameText;
  }

  @NonNull
  public static SubDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<SubDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.sub_device_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SubDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.sub_device_item_layout, null, false, component);
  }

  public static SubDeviceItemLayoutBinding bind(@NonNull View view) {
    // Adds the default component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubDeviceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns a plain ViewDataBinding for this layout id; the cast
    // narrows it to this class.
    return (SubDeviceItemLayoutBinding)bind(component, view, R.layout.sub_device_item_layout);
  }
}
