/*
 * Declares the data-binding contract for the empty-preset layout: an empty image and text view
 * plus two bindable variables, a PresetFragment handler and a PresetPositionViewModle. Subclasses
 * supply the two setters, and the getters only return the stored fields. Static inflate and bind
 * entry points pass the not_preset_layout id to ViewDataBinding, with the default binding
 * component or an explicit one, and return the resulting binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle;
import com.sqcom.shangqing.R;

public abstract class NotPresetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @Bindable
  public PresetFragment mPresetHandler;

  @Bindable
  public PresetPositionViewModle mPresetViewModel;

  /**
   * Only the two views are stored here; the binding component, root and local field count go to
   * ViewDataBinding.
   */
  public NotPresetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
  }

  /**
   * Implemented by a concrete subclass; getPresetHandler returns mPresetHandler, so it reflects
   * this call only if the subclass assigns that field.
   */
  public abstract void setPresetHandler(@Nullable PresetFragment presetHandler);

  @Nullable
  public PresetFragment getPresetHandler() {
    return mPresetHandler;
  }

  public abstract void setPresetViewModel(@Nullable PresetPositionViewModle presetViewModel);

  @Nullable
  public PresetPositionViewModle getPresetViewModel() {
    return mPresetViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil; the layout is inflated with no parent and is
   * not attached.
   */
  @NonNull
  public static NotPresetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotPresetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.not_preset_layout, null, false, component);
  }

  @NonNull
  public static NotPresetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotPresetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.not_preset_layout, root, attachToRoot, component);
  }

  /**
   * The view must belong to not_preset_layout, since the result is cast to this type.
   */
  public static NotPresetLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotPresetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotPresetLayoutBinding)ViewDataBinding.bind(component, view, R.layout.not_preset_layout);
  }
}
