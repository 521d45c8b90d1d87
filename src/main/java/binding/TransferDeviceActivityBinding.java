/*
 * Abstract data-binding class for the transfer_device_activity layout, holding ten of its views as
 * final fields. The static factories route inflation and binding to ViewDataBinding with that
 * layout id, which builds and returns the concrete subclass. It declares no bindable variable, so
 * the fields and factories are its whole surface.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public abstract class TransferDeviceActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout divider4;

  @NonNull
  public final View hintText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button statusText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView alliedUpdateWorkList;

  /**
   * Stores the views exactly as passed, in the same order as the parameters.
   */
  public TransferDeviceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, View contentLayout, View divider1, View divider2,
      LinearLayout divider4, View hintText, ImageView iconImage, Button statusText,
      TextView headerText, TextView alliedUpdateWorkList) {
    // The base class receives the component, the root and the number of observable fields to track
    // before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider4 = divider4;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.statusText = statusText;
    this.headerText = headerText;
    this.alliedUpdateWorkList = alliedUpdateWorkList;
  }

  @NonNull
  public static TransferDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated overload with the default DataBindingComponent, which is null if
    // none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransferDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a detached root with no parent layout params.
    return ViewDataBinding.<TransferDeviceActivityBinding>inflateInternal(inflater, R.layout.transfer_device_activity, null, false, component);
  }

  @NonNull
  public static TransferDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout params, and attachToRoot decides whether the inflated tree
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransferDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransferDeviceActivityBinding>inflateInternal(inflater, R.layout.transfer_device_activity, root, attachToRoot, component);
  }

  public static TransferDeviceActivityBinding bind(@NonNull View view) {
    // Binds a view tree that already exists instead of inflating one; it must have been inflated
    // from transfer_device_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransferDeviceActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (TransferDeviceActivityBinding)bind(component, view, R.layout.transfer_device_activity);
  }
}
