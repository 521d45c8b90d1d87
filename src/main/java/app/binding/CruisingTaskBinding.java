/*
 * Declares the abstract binding for cruising_task_layout, which exposes one radio button and two
 * bindable variables, an IntelligentCruiseModel and a CruisingTaskViewModel. Their setters are
 * implemented by a concrete subclass. The overloads without a component argument fill in
 * DataBindingUtil's default component and hand off to deprecated overloads, which inflate or bind
 * through ViewDataBinding and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel;
import com.sqcom.shangqing.R;

public abstract class CruisingTaskBinding extends ViewDataBinding {
  @Nullable
  public IntelligentCruiseModel getModel() {
    return model;
  }

  /**
   * Abstract so the concrete binding can store the model and request a rebind; the getter only
   * returns the field.
   */
  public abstract void setModel(@Nullable IntelligentCruiseModel model);

  @Nullable
  public CruisingTaskViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable CruisingTaskViewModel viewModel);

  @Bindable
  public IntelligentCruiseModel model;

  /**
   * A second bindable variable held alongside model; layout expressions can read both, and each
   * has its own abstract setter.
   */
  @Bindable
  public CruisingTaskViewModel viewModel;

  @NonNull
  public final RadioButton radioButton;

  public CruisingTaskBinding(Object bindingComponent, View root, int localFieldCount,
                             RadioButton radioButton) {
    super(bindingComponent, root, localFieldCount);
    // The radio button is the only view kept as a field here; the root itself is held by
    // ViewDataBinding.
    this.radioButton = radioButton;
  }

  public static CruisingTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CruisingTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from cruising_task_layout.
    return (CruisingTaskBinding)bind(component, view, R.layout.cruising_task_layout);
  }

  @NonNull
  public static CruisingTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CruisingTaskBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CruisingTaskBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CruisingTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cruising_task_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CruisingTaskBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
    // Passes a null parent with attach false, so the returned root stays detached until the caller
    // adds it.
    return (CruisingTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cruising_task_layout, null, false, component);
  }
}
