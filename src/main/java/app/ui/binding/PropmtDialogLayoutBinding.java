/*
 * Abstract data-binding base for propmt_dialog_layout, holding thirteen view fields plus two
 * bindable variables: a DialogCallback2 presenter and a DialogContentBean. Callers inflate or bind
 * through ViewDataBinding, which produces the concrete class registered for this layout. They then
 * supply both variables through the abstract setters that class implements.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import callback.DialogCallback2;

import com.torrelia.framwork.R;
import com.torrelia.framwork.bean.DialogContentBean;

public abstract class PropmtDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EditText input;

  @Bindable
  public DialogCallback2 presenter;

  /**
   * Null until a value is supplied; getDialogContent returns the field as it stands.
   */
  @Bindable
  public DialogContentBean dialogContent;

  public PropmtDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RelativeLayout contentLayout, RelativeLayout buttonLayout,
      TextView titleText, TextView messageText, TextView confirmText, TextView cancelText,
      RelativeLayout leftLayout, RelativeLayout rightLayout, View topDivider, View bottomDivider,
      ProgressBar progress, EditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.progress = progress;
    this.input = input;
  }

  /**
   * Implemented by the concrete binding. getPresenter reads the field directly, so it reflects a
   * value only if that implementation stores it there.
   */
  public abstract void setPresenter(@Nullable DialogCallback2 presenter);

  @Nullable
  public DialogCallback2 getPresenter() {
    return presenter;
  }

  /**
   * Same arrangement as setPresenter: getDialogContent reads only the field, whatever this
   * override does with the value.
   */
  public abstract void setDialogContent(@Nullable DialogContentBean dialogContent);

  @Nullable
  public DialogContentBean getDialogContent() {
    return dialogContent;
  }

  @NonNull
  public static PropmtDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PropmtDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropmtDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the class registered for propmt_dialog_layout extends this one;
    // any other result throws ClassCastException.
    return (PropmtDialogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.propmt_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PropmtDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PropmtDialogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.propmt_dialog_layout, null, false, component);
  }

  public static PropmtDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropmtDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree from this layout instead of inflating; bind(view) calls this
    // with the default component.
    return (PropmtDialogLayoutBinding)ViewDataBinding.bind(component, view, R.layout.propmt_dialog_layout);
  }
}
