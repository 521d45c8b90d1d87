/*
 * Binding base class for the account-deletion screen that exposes the left and right buttons and a
 * bindable activity reference, which a subclass stores through setActivity. Every inflate overload
 * ends in inflateInternal with the delete_account_activity layout. bind wraps an existing root of
 * that layout. The overloads without a component use the DataBindingUtil default.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.user.DeleteAccountActivity;
import com.sqcom.shangqing.R;

public abstract class DeleteAccountActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @Bindable
  public DeleteAccountActivity mActivity;

  public DeleteAccountActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, Button rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  public abstract void setActivity(@Nullable DeleteAccountActivity activity);

  @Nullable
  public DeleteAccountActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds only the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.delete_account_activity, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.delete_account_activity, null, false, _bindingComponent);
  }

  public static DeleteAccountActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteAccountActivityBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Resolves the binding against the delete_account_activity layout id, so the view should be
    // that layout's root.
    return (DeleteAccountActivityBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.delete_account_activity);
  }
}
