/*
 * Abstract data-binding base for the preset_item_layout item. It holds final references to six
 * views and six @Bindable variable fields: the adapter, the watched flag, the preset model, the
 * position, the view model and an editable flag. Subclasses implement the abstract setters for
 * five of those variables; setIsEditable is concrete and only stores its value. The getters return
 * the fields as stored, so they are null until set. Every inflate overload goes through
 * ViewDataBinding.inflateInternal with preset_item_layout, using DataBindingUtil's default
 * component when none is given. Both bind overloads resolve the binding for an already-inflated
 * view of that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.preset.adapter.PresetAdapter;
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle;
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel;
import com.sqcom.shangqing.R;

public abstract class PresetItemBinding2 extends ViewDataBinding {
  @NonNull
  public final View performingView;

  @NonNull
  public final View presetContainer;

  @NonNull
  public final AppCompatImageView presetImge;

  @NonNull
  public final TextView presetName;

  @NonNull
  public final View topView;

  @NonNull
  public final ImageView watchedStatus;

  /**
   * The adapter is set through setAdapter and read through getPresetAdapter.
   */
  @Bindable
  public PresetAdapter mPresetAdapter;

  /**
   * Set through setSwitchState and read through getWatched.
   */
  @Bindable
  public Boolean mWatched;

  /**
   * Set through setModel and read through getPresetModel.
   */
  @Bindable
  public PresetModel mPresetModel;

  @Bindable
  public Integer mPosition;

  @Bindable
  public PresetPositionViewModle mPresetViewModel;
  @Bindable
  public Boolean mIsEditable;

  /**
   * Parameters come in the order performingView, presetContainer, topView, presetImge, which
   * differs from the field order above, so callers must follow this signature. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  public PresetItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View performingView, View presetContainer, View topView, AppCompatImageView presetImge,
      TextView presetName, ImageView watchedStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.performingView = performingView;
    this.presetContainer = presetContainer;
    this.topView = topView;
    this.presetImge = presetImge;
    this.presetName = presetName;
    this.watchedStatus = watchedStatus;
  }

  public abstract void setAdapter(@Nullable PresetAdapter presetAdapter);

  @Nullable
  public PresetAdapter getPresetAdapter() {
    return mPresetAdapter;
  }

  public abstract void setSwitchState(@Nullable Boolean watched);

  @Nullable
  public Boolean getWatched() {
    return mWatched;
  }

  public abstract void setModel(@Nullable PresetModel presetModel);

  @Nullable
  public PresetModel getPresetModel() {
    return mPresetModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * mIsEditable has no getter here; subclasses or generated code read the field directly.
   */
  public void setIsEditable(@Nullable Boolean isEditable) {
    mIsEditable = isEditable;
  }
  public abstract void setViewModel(@Nullable PresetPositionViewModle presetViewModel);

  @Nullable
  public PresetPositionViewModle getPresetViewModel() {
    return mPresetViewModel;
  }

  @NonNull
  public static PresetItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PresetItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PresetItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is attached to root and the returned binding still refers
    // to the item's own root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.preset_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PresetItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.preset_item_layout, null, false, component);
  }

  public static PresetItemBinding2 bind(@NonNull View view) {
    // Looks up the binding for a view already inflated from preset_item_layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresetItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type; the cast narrows it to this class.
    return (PresetItemBinding2) bind(component, view, R.layout.preset_item_layout);
  }
}
