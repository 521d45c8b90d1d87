/*
 * Data-binding class for the intelligent cruise dialog layout. It holds the dialog's button and
 * text view plus two bindable variables, a model and the preset fragment. Callers set the
 * variables through the abstract setters and read them back through the getters. Inflation and
 * binding all go through ViewDataBinding with in_cruise_dilog_layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;
import com.sqcom.shangqing.R;

public abstract class IntelligentCruiseDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton button;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Backing field for the model variable. getModel returns it directly, and it stays null until a
   * value is stored.
   */
  @Bindable
  public IntelligentCruiseModel mModel;

  @Bindable
  public PresetFragment mPreset;

  public IntelligentCruiseDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton button, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.textView = textView;
  }

  /**
   * Left abstract, so the concrete binding decides how the value is stored and applied. null is
   * allowed, as the annotation says.
   */
  public abstract void setModel(@Nullable IntelligentCruiseModel model);

  @Nullable
  public IntelligentCruiseModel getModel() {
    return mModel;
  }

  public abstract void setPreset(@Nullable PresetFragment preset);

  @Nullable
  public PresetFragment getPreset() {
    return mPreset;
  }

  @NonNull
  public static IntelligentCruiseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntelligentCruiseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to take layout params from.
    return ViewDataBinding.inflateInternal(inflater, R.layout.in_cruise_dilog_layout, null, false, component);
  }

  @NonNull
  public static IntelligentCruiseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntelligentCruiseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.in_cruise_dilog_layout, root, attachToRoot, component);
  }

  public static IntelligentCruiseDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntelligentCruiseDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from in_cruise_dilog_layout, the layout id passed to
    // ViewDataBinding.bind.
    return (IntelligentCruiseDialogBinding) ViewDataBinding.bind(component, view, R.layout.in_cruise_dilog_layout);
  }
}
