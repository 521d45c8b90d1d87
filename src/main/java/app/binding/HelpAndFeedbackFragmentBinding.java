/*
 * Data-binding base for help_and_feedback_fragment, exposing a root view, a feedback row, a
 * contact row and one bindable ClickAction named helper. The subclass that performs the binding
 * implements setHelper. Each inflate and bind overload resolves to ViewDataBinding's generic
 * inflate or bind with this layout's ID. The default binding component is used unless the caller
 * passes one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import helpfeedback.ClickAction;
import com.sqcom.shangqing.R;

public abstract class HelpAndFeedbackFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View helpRoot;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final RelativeLayout contactLayout;

  /**
   * The bindable helper is returned by getHelper. It stays null until something assigns it, so any
   * click wiring that reads it must allow for null.
   */
  @Bindable
  public ClickAction mHelper;

  /**
   * The three view references are fixed at construction, and the base class keeps track of the
   * root and the count of observed fields.
   */
  public HelpAndFeedbackFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View helpRoot, RelativeLayout feedbackLayout,
      RelativeLayout contactLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpRoot = helpRoot;
    this.feedbackLayout = feedbackLayout;
    this.contactLayout = contactLayout;
  }

  public abstract void setHelper(@Nullable ClickAction helper);

  @Nullable
  public ClickAction getHelper() {
    return mHelper;
  }

  @NonNull
  public static HelpAndFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with DataBindingUtil's default component, so a component registered globally
    // reaches the binding without the caller naming it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpAndFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflation adds the layout to root, and the returned binding still
    // describes the fragment layout rather than the container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.help_and_feedback_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HelpAndFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpAndFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent, so the fragment must attach getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.help_and_feedback_fragment, null, false, component);
  }

  public static HelpAndFeedbackFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpAndFeedbackFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base binding that ViewDataBinding.bind returns; a view from a different
    // layout makes it throw.
    return (HelpAndFeedbackFragmentBinding)bind(component, view, R.layout.help_and_feedback_fragment);
  }
}
