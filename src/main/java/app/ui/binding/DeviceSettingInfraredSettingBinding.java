/*
 * Abstract data-binding base for the device_setting_infrared_setting layout, exposing its thirteen
 * views as final fields. Every inflate and bind overload goes through ViewDataBinding, which
 * builds the concrete binding registered for that layout id. The result is cast to this type, so
 * the registered class must extend it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.R;

public abstract class DeviceSettingInfraredSettingBinding extends ViewDataBinding {
  @NonNull
  public final View topView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button button;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final View rowView;

  @NonNull
  public final View spaceView;

  @NonNull
  public final View frameView;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the views are
   * only stored, and this constructor checks none of them.
   */
  public DeviceSettingInfraredSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View topView, ImageView image, Button button, View bottomView,
      ImageView icon, TextView titleText, TextView subtitleText, TextView textFirst,
      TextView textSecond, TextView textThird, View rowView, View spaceView, View frameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.image = image;
    this.button = button;
    this.bottomView = bottomView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.rowView = rowView;
    this.spaceView = spaceView;
    this.frameView = frameView;
  }

  @NonNull
  public static DeviceSettingInfraredSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil holds as its default, which is null unless one was
    // set with setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingInfraredSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingInfraredSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, this class makes no manual addView call: inflateInternal
    // inflates with the attachToRoot flag as given.
    return (DeviceSettingInfraredSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_setting_infrared_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceSettingInfraredSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DeviceSettingInfraredSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_setting_infrared_setting, null, false, component);
  }

  public static DeviceSettingInfraredSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingInfraredSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceSettingInfraredSettingBinding)ViewDataBinding.bind(component, view, R.layout.device_setting_infrared_setting);
  }
}
