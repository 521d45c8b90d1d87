package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.DevicePositionSelectLayoutBinding;

import com.sqcom.shangqing.R;

/**
 * The type Doorbell device config main binding.
 */
public abstract class DoorbellDeviceConfigMainBinding extends ViewDataBinding {
  /**
   * Unlike the view-only bindings, this class is abstract and extends ViewDataBinding; the
   * concrete subclass is produced from the layout and handles variables and observers.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout layoutAction;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final RelativeLayout layoutRight;

  @NonNull
  public final RelativeLayout layoutStatus;

  /**
   * The included layout is held as its own binding so its child views can be reached through it.
   */
  @NonNull
  public final DevicePositionSelectLayoutBinding includedLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchCompat switchEnable;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvLabelOne;

  @NonNull
  public final AppCompatTextView tvLabelTwo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView ivStatusOne;

  @NonNull
  public final ImageView ivStatusTwo;

  /**
   * Instantiates a new Doorbell device config main binding.
   *
   * @param _bindingComponent the _binding component
   * @param _root the _root
   * @param _localFieldCount the _local field count
   * @param ivStatusOne the iv status one
   * @param ivStatusTwo the iv status two
   * @param includedLayout the included layout
   * @param titleText the title text
   * @param layoutLeft the layout left
   * @param layoutRight the layout right
   * @param switchEnable the switch enable
   * @param ivArrow the iv arrow
   * @param tvLabelOne the tv label one
   * @param tvLabelTwo the tv label two
   * @param ivIcon the iv icon
   * @param layoutStatus the layout status
   * @param tvStatus the tv status
   * @param layoutAction the layout action
   */
  public DoorbellDeviceConfigMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStatusOne, ImageView ivStatusTwo,
      DevicePositionSelectLayoutBinding includedLayout, TextView titleText,
      RelativeLayout layoutLeft, RelativeLayout layoutRight, SwitchCompat switchEnable,
      AppCompatImageView ivArrow, AppCompatTextView tvLabelOne, AppCompatTextView tvLabelTwo,
      ImageView ivIcon, RelativeLayout layoutStatus, TextView tvStatus,
      RelativeLayout layoutAction) {
    // _localFieldCount is passed straight to ViewDataBinding, which uses it to size
    // observable-field tracking for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.layoutAction = layoutAction;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.layoutStatus = layoutStatus;
    this.includedLayout = includedLayout;
    this.titleText = titleText;
    this.switchEnable = switchEnable;
    this.ivArrow = ivArrow;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvStatus = tvStatus;
    this.ivStatusOne = ivStatusOne;
    this.ivStatusTwo = ivStatusTwo;
  }

  /**
   * Inflate doorbell device config main binding.
   *
   * @param inflater the inflater
   * @return the doorbell device config main binding
   */
  @NonNull
  public static DoorbellDeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, so custom binding adapters set there apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate doorbell device config main binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the doorbell device config main binding
   */
  @NonNull
  public static DoorbellDeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the variant taking a component, using the global default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate doorbell device config main binding.
   *
   * @param inflater the inflater
   * @param component the component
   * @return the doorbell device config main binding
   */
  @Deprecated
  @NonNull
  public static DoorbellDeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, so layout params from a parent are not applied to the
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.doorbell_device_config_main, null, false, component);
  }

  /**
   * Inflate doorbell device config main binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @param component the component
   * @return the doorbell device config main binding
   */
  @Deprecated
  @NonNull
  public static DoorbellDeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-only bindings, attaching is passed to the data-binding inflater instead of
    // calling addView here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.doorbell_device_config_main, parent, attachToParent, component);
  }

  /**
   * Bind doorbell device config main binding.
   *
   * @param view the view
   * @return the doorbell device config main binding
   */
  public static DoorbellDeviceConfigMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind doorbell device config main binding.
   *
   * @param view the view
   * @param component the component
   * @return the doorbell device config main binding
   */
  @Deprecated
  public static DoorbellDeviceConfigMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding's generated subclass; another
    // layout would fail the cast.
    return (DoorbellDeviceConfigMainBinding)ViewDataBinding.bind(component, view, R.layout.doorbell_device_config_main);
  }
}
