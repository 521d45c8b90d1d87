/*
 * Abstract data binding for more_select_dialog_layout, with two bindable variables (a cruise model
 * and a preset fragment) and seven views: title, description, cancel, confirm and three dividers.
 * Every static inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id and casts the result to this type. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The getters read the variable
 * fields directly, and the setters are left to a subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;
import com.sqcom.shangqing.R;

public abstract class MoreSelectDialogBinding extends ViewDataBinding {
  /**
   * Public and not final, and null until set; getCruiseModel returns it as stored.
   */
  @Bindable public IntelligentCruiseModel mCruiseModel;

  @Bindable public PresetFragment mPresetData;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final AppCompatTextView descriptionTv;

  @NonNull
  public final View dividerBottomView;

  @NonNull
  public final View dividerTopView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * The parameter order puts titleTv before the three dividers, unlike the field order, so
   * positional callers must follow this order; _localFieldCount is passed through to
   * ViewDataBinding unchanged.
   */
  public MoreSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelTv, TextView confirmTv, AppCompatTextView descriptionTv,
      AppCompatTextView titleTv, View dividerBottomView, View dividerTopView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.descriptionTv = descriptionTv;
    this.titleTv = titleTv;
    this.dividerBottomView = dividerBottomView;
    this.dividerTopView = dividerTopView;
    this.dividerView = dividerView;
  }

  @NonNull
  public static MoreSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoreSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if the binding created for this layout id is a subclass of this type.
    return (MoreSelectDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.more_select_dialog_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MoreSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoreSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // hierarchy itself.
    return (MoreSelectDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.more_select_dialog_layout, null, false, bindingComponent);
  }

  public static MoreSelectDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreSelectDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (MoreSelectDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.more_select_dialog_layout);
  }

  @Nullable
  public IntelligentCruiseModel getCruiseModel() {
    // Returns the field as stored, so the result is null until a cruise model has been set.
    return mCruiseModel;
  }

  @Nullable
  public PresetFragment getPresetData() {
    return mPresetData;
  }

  public abstract void setCruiseModel(@Nullable IntelligentCruiseModel cruiseModel);

  public abstract void setPresetData(@Nullable PresetFragment presetData);
}
