/*
 * Connects the ap_list_layout layout to typed view fields through data binding. The static inflate
 * and bind methods pass that layout id and a binding component to ViewDataBinding, which builds
 * the concrete subclass and fills the final view fields through the constructor. Overloads without
 * a component use DataBindingUtil.getDefaultComponent(). mActivity is the one bindable variable,
 * and the abstract setActivity leaves to a subclass how a new value reaches the views.
 */
package app.binding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sqcom.shangqing.R;

public abstract class ApListBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView desc;

  /**
   * This holds the binding of an included layout rather than a single view, so that layout's own
   * views are reached through this object.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  public Activity mActivity;

  public ApListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, TextView desc, ConstraintLayout content, ImageView icon,
      TextView subtitle, HeaderBinding header, Button buttonConfirm, TextView title,
      LinearLayout buttonLayout) {
    // _localFieldCount goes straight to ViewDataBinding. The view arguments arrive in a different
    // order than the fields are declared, so match them by name when editing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.desc = desc;
    this.content = content;
    this.icon = icon;
    this.subtitle = subtitle;
    this.header = header;
    this.buttonConfirm = buttonConfirm;
    this.title = title;
    this.buttonLayout = buttonLayout;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    // This returns whatever mActivity holds at the moment, which is null until something assigns
    // it.
    return mActivity;
  }

  @NonNull
  public static ApListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ApListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and no attachment, the layout_ attributes on the layout's root element
    // produce no layout params until the view is added to a parent.
    return (ApListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ap_list_layout, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ApListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ApListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ap_list_layout, root, attachToRoot, bindingComponent);
  }

  public static ApListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // ViewDataBinding.bind builds the binding for the ap_list_layout id from a view that is
    // already inflated, and this line casts its result to this type.
    return (ApListBinding)bind(bindingComponent, view, R.layout.ap_list_layout);
  }
}
