/*
 * Abstract data-binding class for the create_name_fragment layout. It exposes a title, a name
 * input, a hint, a content container and a confirm button, plus a bindable GroupNameFragment view
 * model. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. These use the default binding component unless one is
 * passed in, and the concrete subclass supplies setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import devicegroup.GroupNameFragment;

import com.sqcom.shangqing.R;

public abstract class CreateNameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button confirmBtn;

  @Bindable
  public GroupNameFragment mViewModel;

  public CreateNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, EditText nameEt, TextView hintTv, LinearLayout contentLayout,
      Button confirmBtn) {
    // _localFieldCount is passed through to ViewDataBinding unchanged; the view fields below are
    // only stored, not looked up.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.nameEt = nameEt;
    this.hintTv = hintTv;
    this.contentLayout = contentLayout;
    this.confirmBtn = confirmBtn;
  }

  /**
   * Abstract: the concrete class for this layout decides how the view model is stored and when the
   * views rebind.
   */
  public abstract void setViewModel(@Nullable GroupNameFragment viewModel);

  @Nullable
  public GroupNameFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CreateNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout is mapped to a CreateNameFragmentBinding subclass. The
    // attachToRoot handling is left entirely to inflateInternal.
    return (CreateNameFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.create_name_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreateNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CreateNameFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.create_name_fragment, null, false, component);
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one, using the default
   * component.
   */
  public static CreateNameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateNameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CreateNameFragmentBinding)ViewDataBinding.bind(component, view, R.layout.create_name_fragment);
  }
}
