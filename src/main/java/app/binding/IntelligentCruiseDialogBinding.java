package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c.n0_2;
import c.p0_2;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;
import com.sqcom.shangqing.R;

/**
 * Data binding for the cruise dialog layout with two bindable variables, model and preset; the
 * generated subclass implements the setters.
 */
public abstract class IntelligentCruiseDialogBinding extends ViewDataBinding {
  @n0_2
  public final AppCompatImageButton button;

  @n0_2
  public final AppCompatTextView textView;

  /**
   * Read through getModel; written only by the subclass setter, which also drives the layout's
   * expressions.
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
   * Abstract because the generated subclass must also schedule the binding refresh; assigning
   * mModel directly would skip it.
   */
  public abstract void setModel(@p0_2 IntelligentCruiseModel model);

  @p0_2
  public IntelligentCruiseModel getModel() {
    return mModel;
  }

  /**
   * Accepts null, which leaves expressions that reference preset without a target.
   */
  public abstract void setPreset(@p0_2 PresetFragment preset);

  @p0_2
  public PresetFragment getPreset() {
    return mPreset;
  }

  @n0_2
  public static IntelligentCruiseDialogBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @n0_2
  public static IntelligentCruiseDialogBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 Object component) {
    // Inflates detached with the given component; null root means no container layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.in_cruise_dilog_layout, null, false, component);
  }

  @n0_2
  public static IntelligentCruiseDialogBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @n0_2
  public static IntelligentCruiseDialogBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup root, boolean attachToRoot, @p0_2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.in_cruise_dilog_layout, root, attachToRoot, component);
  }

  public static IntelligentCruiseDialogBinding bind(@n0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntelligentCruiseDialogBinding bind(@n0_2 View view, @p0_2 Object component) {
    // The view must come from in_cruise_dilog_layout, otherwise the cast or the lookup fails.
    return (IntelligentCruiseDialogBinding) ViewDataBinding.bind(component, view, R.layout.in_cruise_dilog_layout);
  }
}
