/*
 * Gives typed access to the firmware-update screen's icon, title, version and status views and to
 * the ActivityCheckFirmwareUpdata instance held as its layout variable. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or static bind with the
 * activity_check_firmware_updata layout id. Each one passes DataBindingUtil's default component
 * unless a component is given. The object returned is a concrete subclass, since this class leaves
 * setActivity abstract.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.pictureDoorbell.ActivityCheckFirmwareUpdata;

public abstract class ActivityCheckFirmwareUpdataBinding extends ViewDataBinding {
  /**
   * Bindable layout variable that getActivity returns as is; it is null until something assigns
   * it.
   */
  @Bindable
  public ActivityCheckFirmwareUpdata mActivity;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView statusText;

  public ActivityCheckFirmwareUpdataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView titleText, TextView versionText,
      TextView statusText) {
    // The superclass receives the component, root view and local field count before the final view
    // fields are assigned, and Java requires that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.versionText = versionText;
    this.statusText = statusText;
  }

  public abstract void setActivity(@Nullable ActivityCheckFirmwareUpdata activity);

  @Nullable
  public ActivityCheckFirmwareUpdata getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCheckFirmwareUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckFirmwareUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckFirmwareUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding typed as this class; when
    // attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<ActivityCheckFirmwareUpdataBinding>inflateInternal(inflater, R.layout.activity_check_firmware_updata, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCheckFirmwareUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckFirmwareUpdataBinding>inflateInternal(inflater, R.layout.activity_check_firmware_updata, null, false, component);
  }

  public static ActivityCheckFirmwareUpdataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckFirmwareUpdataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind returns a plain ViewDataBinding for the given layout id, so the
    // cast narrows it to this class.
    return (ActivityCheckFirmwareUpdataBinding)bind(component, view, R.layout.activity_check_firmware_updata);
  }
}
