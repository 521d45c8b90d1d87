/*
 * Gives typed access to six views of the care_viewerpro_link_amazon layout, plus a bindable
 * activity variable. Every inflate overload ends in ViewDataBinding.inflateInternal, and every
 * bind overload ends in ViewDataBinding.bind. The data binding library's mapper therefore creates
 * the concrete subclass; callers never call a constructor here. Callers read views through the
 * final fields and supply the activity through the abstract setter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.R;
import com.torrelia.framwork.activity.alexa.AlexaGemagtigActivity;

public abstract class AlexaAuthBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textFourth;

  /**
   * Stays null until setActivity or a direct write assigns it; getActivity returns it as is.
   */
  @Bindable
  public AlexaGemagtigActivity activity;

  /**
   * The subclass passes the view arguments already cast to their types. _localFieldCount goes
   * straight to ViewDataBinding, which uses it for observable-field tracking.
   */
  public AlexaAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tipText, AppCompatImageView iconImage, AppCompatButton actionButton,
      AppCompatTextView textSecond, AppCompatTextView textThird, AppCompatTextView textFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipText = tipText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  public abstract void setActivity(@Nullable AlexaGemagtigActivity activity);

  @Nullable
  public AlexaGemagtigActivity getActivity() {
    return activity;
  }

  /**
   * Uses the library's default binding component and inflates with no parent, without attaching.
   */
  @NonNull
  public static AlexaAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlexaAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AlexaAuthBinding>inflateInternal(inflater, R.layout.care_viewerpro_link_amazon, null, false, _bindingComponent);
  }

  /**
   * When root is given, LayoutInflater takes layout parameters for the new view from it, even if
   * attachToRoot is false.
   */
  @NonNull
  public static AlexaAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlexaAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AlexaAuthBinding>inflateInternal(inflater, R.layout.care_viewerpro_link_amazon, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from care_viewerpro_link_amazon, using the default binding
   * component.
   */
  public static AlexaAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlexaAuthBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The layout id tells the library's mapper which binding class to build for this view.
    return (AlexaAuthBinding)bind(_bindingComponent, view, R.layout.care_viewerpro_link_amazon);
  }
}
