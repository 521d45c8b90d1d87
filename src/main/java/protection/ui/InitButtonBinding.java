/*
 * Declares the data-binding contract for the protection_init_button layout. It holds the cancel
 * and confirm TextViews plus two bindable variables, a SceneDevice and a ProtectionViewModel.
 * Static factories inflate or bind that layout, and every factory funnels into inflateInternal or
 * bind with R.layout.protection_init_button. Each one then casts the object the data-binding
 * library creates for that layout to this type.
 */
package protection.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.scene.item.SceneDevice;
import protection.ProtectionViewModel;

import com.torrelia.scene_mode.R;

public abstract class InitButtonBinding extends ViewDataBinding {
  /**
   * Written by setViewModel in the concrete binding, which also registers it and marks it dirty;
   * assigning the field directly skips both steps.
   */
  @Bindable
  public SceneDevice viewModel;

  @Bindable
  public ProtectionViewModel handler;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  public InitButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton) {
    // The local field count sizes the observable registrations; the implementation uses slot 0 for
    // the SceneDevice.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Nullable
  public SceneDevice getViewModel() {
    return viewModel;
  }

  @Nullable
  public ProtectionViewModel getHandler() {
    return handler;
  }

  public abstract void setViewModel(@Nullable SceneDevice viewModel);

  public abstract void setHandler(@Nullable ProtectionViewModel handler);

  @NonNull
  public static InitButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the inflated root stays detached.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InitButtonBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InitButtonBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout ID.
    return (InitButtonBinding) inflateInternal(inflater, R.layout.protection_init_button, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static InitButtonBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InitButtonBinding) inflateInternal(inflater, R.layout.protection_init_button, null, false, component
    );
  }

  public static InitButtonBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InitButtonBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, so its root must come from protection_init_button for the
    // cast to succeed.
    return (InitButtonBinding)bind(component, view, R.layout.protection_init_button
    );
  }
}
