/*
 * Declares typed view fields for preset_rename_dialog_layout on top of ViewDataBinding, which
 * performs the inflation and binding itself. The class is abstract, so every inflate or bind call
 * returns an instance of a subclass that ViewDataBinding creates for this layout ID. The overloads
 * without a component parameter pass DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sqcom.shangqing.R;

public abstract class PresetRenameDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final AppCompatTextView titleText;

  public PresetRenameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon, EditText nameEdit, View divider1, View divider2,
      AppCompatTextView titleText, TextView hintText, TextView confirmText) {
    // The base class receives the component, the root and the count of observed local fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are positional, and their order differs from the field order. divider1 and
    // divider2 share a type, as do hintText and confirmText, so a swapped argument compiles and
    // binds the wrong view.
    this.closeIcon = closeIcon;
    this.nameEdit = nameEdit;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.titleText = titleText;
    this.hintText = hintText;
    this.confirmText = confirmText;
  }

  @NonNull
  public static PresetRenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever component was set globally, or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PresetRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the root gets no layout parameters from a container and is
    // not added anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.preset_rename_dialog_layout, null, false, component);
  }

  @NonNull
  public static PresetRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PresetRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed straight to inflateInternal, unlike the view-binding classes in
    // this package, which inflate detached and call addView themselves.
    return ViewDataBinding.inflateInternal(inflater, R.layout.preset_rename_dialog_layout, parent, attachToParent, component);
  }

  public static PresetRenameDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresetRenameDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the base class which binding to build for view, and the result is cast
    // to this type. Unlike inflate, bind carries no @NonNull.
    return (PresetRenameDialogBinding)ViewDataBinding.bind(component, view, R.layout.preset_rename_dialog_layout);
  }
}
