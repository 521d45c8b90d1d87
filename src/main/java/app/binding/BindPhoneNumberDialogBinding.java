/*
 * Declares the abstract binding for the bind_phone_number_dialog layout, which holds four text
 * views and a divider plus a bindable user reference. The setter for that reference is left to a
 * concrete subclass. Each bind or inflate overload without a component argument fills in
 * DataBindingUtil's default component and forwards to a deprecated overload. That overload does
 * the work through ViewDataBinding and casts the result back to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.main.UserFragment;
import com.sqcom.shangqing.R;

public abstract class BindPhoneNumberDialogBinding extends ViewDataBinding {
  @Nullable
  public UserFragment getUser() {
    return user;
  }

  /**
   * Left abstract so the concrete binding can store the value and schedule a rebind; getUser only
   * reads the field.
   */
  public abstract void setUser(@Nullable UserFragment user);

  /**
   * Marked bindable so layout expressions can read it; assigning the public field directly does
   * not go through setUser.
   */
  @Bindable
  public UserFragment user;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  public BindPhoneNumberDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                      TextView firstText, TextView secondText, View divider, TextView thirdText,
                                      TextView fourthText) {
    // The superclass keeps the component and root and sizes its observer slots by localFieldCount
    // before the view fields are stored.
    super(bindingComponent, root, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.divider = divider;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public static BindPhoneNumberDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindPhoneNumberDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from bind_phone_number_dialog, whose id is passed so
    // the matching binding is produced.
    return (BindPhoneNumberDialogBinding)bind(component, view, R.layout.bind_phone_number_dialog);
  }

  @NonNull
  public static BindPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path ends here, with the given parent and attach flag passed through to the
    // inflater.
    return (BindPhoneNumberDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bind_phone_number_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BindPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return (BindPhoneNumberDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bind_phone_number_dialog, null, false, component);
  }
}
