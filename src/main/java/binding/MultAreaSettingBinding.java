/*
 * Declares the data-binding holder for activity_mult_area_setting: fourteen public final fields,
 * one of them a nested binding for an included prompt layout, set once by the constructor of a
 * concrete subclass. Every inflate and bind overload passes this layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result, so the concrete
 * instance comes from the data binding library's mapping for that layout. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones that take it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.RockerView;

public abstract class MultAreaSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addArea;

  /**
   * This is a binding object, not a View; the prompt layout's own views are reached through it.
   */
  @NonNull
  public final MultiAreaSettingPromptBinding areaSettingPromptLayout;

  @NonNull
  public final LinearLayoutCompat backLayout;

  @NonNull
  public final AppCompatImageView deleteArea;

  @NonNull
  public final AppCompatTextView deviceNameTv;

  @NonNull
  public final ImageView landLeftControlDownPressedIv;

  @NonNull
  public final ImageView landLeftControlLeftPressedIv;

  @NonNull
  public final ImageView landLeftControlRightPressedIv;

  @NonNull
  public final ImageView landLeftControlUpPressedIv;

  /**
   * Typed as the module's RockerView, so a subclass must supply that exact class or a subclass of
   * it.
   */
  @NonNull
  public final RockerView landLeftRocker;

  @NonNull
  public final RelativeLayout landLeftRockerRl;

  @NonNull
  public final AppCompatImageView ptzViewSwitch;

  @NonNull
  public final AppCompatTextView saveTv;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Parameter order differs from field order: areaSettingPromptLayout comes after
   * landLeftRockerRl, so subclasses must pass arguments in this sequence. _localFieldCount tells
   * ViewDataBinding how many observable fields it tracks for this binding.
   */
  public MultAreaSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addArea, LinearLayoutCompat backLayout, AppCompatImageView deleteArea,
      AppCompatTextView deviceNameTv, ImageView landLeftControlDownPressedIv,
      ImageView landLeftControlLeftPressedIv, ImageView landLeftControlRightPressedIv,
      ImageView landLeftControlUpPressedIv, RockerView landLeftRocker,
      RelativeLayout landLeftRockerRl, MultiAreaSettingPromptBinding areaSettingPromptLayout,
      AppCompatImageView ptzViewSwitch, AppCompatTextView saveTv, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addArea = addArea;
    this.areaSettingPromptLayout = areaSettingPromptLayout;
    this.backLayout = backLayout;
    this.deleteArea = deleteArea;
    this.deviceNameTv = deviceNameTv;
    this.landLeftControlDownPressedIv = landLeftControlDownPressedIv;
    this.landLeftControlLeftPressedIv = landLeftControlLeftPressedIv;
    this.landLeftControlRightPressedIv = landLeftControlRightPressedIv;
    this.landLeftControlUpPressedIv = landLeftControlUpPressedIv;
    this.landLeftRocker = landLeftRocker;
    this.landLeftRockerRl = landLeftRockerRl;
    this.ptzViewSwitch = ptzViewSwitch;
    this.saveTv = saveTv;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static MultAreaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultAreaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false the returned tree is detached; the caller must add
    // getRoot() to a parent itself.
    return (MultAreaSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mult_area_setting, null, false, bindingComponent);
  }

  @NonNull
  public static MultAreaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultAreaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the tree is added to root, and the binding for the inflated layout
    // is still what comes back.
    return (MultAreaSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mult_area_setting, root, attachToRoot, bindingComponent);
  }

  public static MultAreaSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultAreaSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // ViewDataBinding.bind looks up the binding class for the given layout id and builds it over
    // the existing view; the cast relies on that layout being activity_mult_area_setting.
    return (MultAreaSettingBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_mult_area_setting);
  }
}
