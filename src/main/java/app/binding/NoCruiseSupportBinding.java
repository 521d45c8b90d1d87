package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle;
import com.sqcom.shangqing.R;

/**
 * Data binding for the no-cruise notice layout, with two bindable variables the generated subclass
 * keeps in sync with the views.
 */
public abstract class NoCruiseSupportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView titleText;

  /**
   * Written only through the abstract setter so the subclass can mark it dirty and rebind.
   */
  @Bindable
  public PresetPositionViewModle mViewModle;

  @Bindable
  public PresetFragment mPreset;

  /**
   * Views arrive in a different order from the field declarations; positional arguments must match
   * this signature.
   */
  public NoCruiseSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView iconImage, View divider, ImageView arrowImage,
      View spacer, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.container = container;
    this.divider = divider;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.spacer = spacer;
    this.titleText = titleText;
  }

  @NonNull
  public static NoCruiseSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoCruiseSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.no_cruise_support_layout, null, false, component);
  }

  @NonNull
  public static NoCruiseSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoCruiseSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // A null root with attachToParent true cannot attach the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.no_cruise_support_layout, root, attachToParent, component);
  }

  public static NoCruiseSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoCruiseSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for views inflated from this same layout.
    return (NoCruiseSupportBinding)ViewDataBinding.bind(component, view, R.layout.no_cruise_support_layout);
  }

  /**
   * Implementations must record the value and schedule a rebind; assigning mViewModle directly
   * skips that.
   */
  public abstract void setViewModle(@Nullable PresetPositionViewModle viewModle);

  @Nullable
  public PresetPositionViewModle getViewModle() {
    return mViewModle;
  }

  /**
   * Implementations must record the value and schedule a rebind; assigning mPreset directly skips
   * that.
   */
  public abstract void setPreset(@Nullable PresetFragment preset);

  @Nullable
  public PresetFragment getPreset() {
    return mPreset;
  }
}
