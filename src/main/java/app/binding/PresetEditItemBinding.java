/*
 * Declares the typed view fields and two bindable variables, an adapter and a preset model, for a
 * preset list item. The item's expressions are evaluated in a subclass that implements setAdapter
 * and setModel. Each inflate and bind overload goes through the data-binding library with the
 * preset edit item layout and casts the result to this type. They use the default component unless
 * one is passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.preset.adapter.PresetEditListAdapter;
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel;
import com.sqcom.shangqing.R;

public abstract class PresetEditItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView directionIcon;

  @NonNull
  public final AppCompatImageView presetIcon;

  @NonNull
  public final AppCompatImageView editIcon;

  @Bindable
  public PresetEditListAdapter mAdapter;

  @Bindable
  public PresetModel mModel;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView presetNameText;

  @NonNull
  public final AppCompatImageView deleteIcon;

  public PresetEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView directionIcon, AppCompatImageView presetIcon, View topDivider,
      View bottomDivider, AppCompatImageView editIcon, AppCompatTextView presetNameText,
      AppCompatImageView deleteIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directionIcon = directionIcon;
    this.presetIcon = presetIcon;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.editIcon = editIcon;
    this.presetNameText = presetNameText;
    this.deleteIcon = deleteIcon;
  }

  /**
   * Abstract, so only the concrete subclass for this layout defines what assigning an adapter
   * does.
   */
  public abstract void setAdapter(@Nullable PresetEditListAdapter adapter);

  @Nullable
  public PresetEditListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setModel(@Nullable PresetModel model);

  /**
   * Returns the mModel field as it stands, which is null until something assigns it.
   */
  @Nullable
  public PresetModel getModel() {
    return mModel;
  }

  @NonNull
  public static PresetEditItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and without attaching, so the item gets no layout params from a
      // container.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PresetEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
      // inflateInternal returns the binding the library creates for this layout id, and the cast
      // assumes it is a subclass of this type.
      return (PresetEditItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preset_edit_item_layout,
        null, false, component);
  }

  @NonNull
  public static PresetEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PresetEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With a root and attachToRoot true, the view is added to root, but the binding returned is
      // still the item's own.
      return (PresetEditItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preset_edit_item_layout, root, attachToRoot, component);
  }

  public static PresetEditItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresetEditItemBinding bind(@NonNull View view, @Nullable Object component) {
      // Binds a view that is already inflated instead of inflating one; the view is expected to be
      // the root of the preset edit item layout.
      return (PresetEditItemBinding)ViewDataBinding.bind(component, view, R.layout.preset_edit_item_layout);
  }
}
