/*
 * Declares the data-binding contract for the protection_item_layout row. It exposes the icon,
 * three TextViews and the ConstraintLayout root as final fields and holds a bindable SceneDevice
 * and ProtectionViewModel. The inflate variants chain down to inflateInternal and the bind
 * variants to bind. All of them use R.layout.protection_item_layout and the default component
 * unless one is given, and each casts the library's result to this type.
 */
package protection.ui;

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

import app.scene.item.SceneDevice;
import protection.ProtectionViewModel;

import com.torrelia.scene_mode.R;

public abstract class ItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView openTypeTv;

  @NonNull
  public final TextView iotTypeNameTv;

  @NonNull
  public final TextView iotNameTv;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Read on the click path of the implementation; setting it through setViewModel also registers
   * it for change callbacks.
   */
  @Bindable
  public SceneDevice viewModel;

  @Bindable
  public ProtectionViewModel handler;

  /**
   * The subclass passes the views from its mapped bindings array in the order icon, open type, IoT
   * type name, IoT name, root.
   */
  public ItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView openTypeTv, TextView iotTypeNameTv, TextView iotNameTv,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.openTypeTv = openTypeTv;
    this.iotTypeNameTv = iotTypeNameTv;
    this.iotNameTv = iotNameTv;
    this.root = root;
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
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing attachToParent true lets the inflater add the row to the given parent.
    return (ItemLayoutBinding) inflateInternal(inflater, R.layout.protection_item_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemLayoutBinding) inflateInternal(inflater, R.layout.protection_item_layout, null, false, component
    );
  }

  public static ItemLayoutBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding registered for this layout ID being an ItemLayoutBinding.
    return (ItemLayoutBinding)bind(component, view, R.layout.protection_item_layout
    );
  }
}
