/*
 * Serves as the data binding base for the device exception layout, holding title, message, detail
 * and action texts, a divider and an animated image view. Every static inflate and bind overload
 * passes the layout ID to ViewDataBinding's inflateInternal or bind, and the data binding runtime
 * supplies the concrete binding for that layout. The overloads without a component argument fill
 * in DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sqcom.shangqing.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class DeviceDirectExceptionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * The image view comes before the text views here, unlike the field order, so callers must pass
   * arguments in this declared order; _bindingComponent, _root and _localFieldCount go unchanged
   * to ViewDataBinding.
   */
  public DeviceDirectExceptionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GifImageView gifImage, TextView actionText, TextView detailText,
      View divider, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.divider = divider;
    this.detailText = detailText;
    this.gifImage = gifImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static DeviceDirectExceptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument form with the default component, so the view is inflated with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceDirectExceptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceDirectExceptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates device_direct_exception_layout under root and returns its binding;
    // the type argument only fixes the return type.
    return ViewDataBinding.<DeviceDirectExceptionLayoutBinding>inflateInternal(inflater, R.layout.device_direct_exception_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceDirectExceptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attachment.
    return ViewDataBinding.<DeviceDirectExceptionLayoutBinding>inflateInternal(inflater, R.layout.device_direct_exception_layout, null, false, component);
  }

  public static DeviceDirectExceptionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceDirectExceptionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from device_direct_exception_layout, so the
    // runtime returns a binding of this type.
    return (DeviceDirectExceptionLayoutBinding)bind(component, view, R.layout.device_direct_exception_layout);
  }
}
