/*
 * Declares the typed view handles and the bindable context for the device-setting info layout,
 * plus static helpers that inflate or bind that layout. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.base_device_setting_info_layout, using
 * DataBindingUtil's default component when none is passed. The concrete binding for the layout
 * passes each view into the constructor, which stores it in a final field, and it also supplies
 * setContext; this class only exposes the views and reads the context back.
 */
package binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.component.settingCloud.DeviceSettingCloudCardView;

public abstract class BaseDeviceSettingInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView arrowIcon2;

  @NonNull
  public final AppCompatTextView storageInfoText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView storageTypeText;

  @NonNull
  public final AppCompatTextView storageDeviceText;

  @NonNull
  public final AppCompatImageView storageArrow;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final DeviceSettingCloudCardView cloudCardView;

  @NonNull
  public final AppCompatTextView emptyStoreText;

  @NonNull
  public final RelativeLayout emptyStoreLayout;

  @NonNull
  public final AppCompatImageView emptyStoreIcon;

  @NonNull
  public final AppCompatTextView emptyStoreTitle;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View bottomDivider;

  @Bindable
  public Context mContext;

  public BaseDeviceSettingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowIcon, AppCompatImageView arrowIcon2,
      AppCompatTextView storageInfoText, RelativeLayout rootLayout,
      AppCompatTextView storageTypeText, AppCompatTextView storageDeviceText,
      AppCompatImageView storageArrow, View divider, AppCompatTextView infoText,
      DeviceSettingCloudCardView cloudCardView, AppCompatTextView emptyStoreText,
      RelativeLayout emptyStoreLayout, AppCompatImageView emptyStoreIcon,
      AppCompatTextView emptyStoreTitle, Button actionButton, View bottomDivider) {
    // _localFieldCount tells the base class how many observable fields the concrete subclass
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.arrowIcon2 = arrowIcon2;
    this.storageInfoText = storageInfoText;
    this.rootLayout = rootLayout;
    this.storageTypeText = storageTypeText;
    this.storageDeviceText = storageDeviceText;
    this.storageArrow = storageArrow;
    this.divider = divider;
    this.infoText = infoText;
    this.cloudCardView = cloudCardView;
    this.emptyStoreText = emptyStoreText;
    this.emptyStoreLayout = emptyStoreLayout;
    this.emptyStoreIcon = emptyStoreIcon;
    this.emptyStoreTitle = emptyStoreTitle;
    this.actionButton = actionButton;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Whether storing the context also schedules a rebind is decided by the implementing subclass.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  @NonNull
  public static BaseDeviceSettingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated layout is not attached anywhere and gets no parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseDeviceSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDeviceSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root, as with LayoutInflater; root may
    // be null only when attachToRoot is false.
    return ViewDataBinding.<BaseDeviceSettingInfoBinding>inflateInternal(inflater, R.layout.base_device_setting_info_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BaseDeviceSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and no attaching, the same as passing null and false to the
    // four-argument form.
    return ViewDataBinding.<BaseDeviceSettingInfoBinding>inflateInternal(inflater, R.layout.base_device_setting_info_layout, null, false, bindingComponent);
  }

  public static BaseDeviceSettingInfoBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDeviceSettingInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding's static bind looks up the binding for the existing view by layout id; the
    // cast assumes the view came from base_device_setting_info_layout.
    return (BaseDeviceSettingInfoBinding)bind(bindingComponent, view, R.layout.base_device_setting_info_layout);
  }
}
