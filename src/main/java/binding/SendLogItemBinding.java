/*
 * Defines the abstract binding for one send-log list item: a checkbox, a content layout and three
 * text views under a root layout, plus a list model and an activity as bindable variables. The
 * static inflate and bind methods pass the layout resource and a binding component to the data
 * binding library and cast the result to this type. The overloads without a component use the
 * default component. Subclasses implement setModel and setActivity; the getters just return the
 * stored fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.model.SendLogListModel;
import com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog.SendLogActivity;

public abstract class SendLogItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  /**
   * Read back by getModel and getActivity; the abstract setters are where a subclass assigns them.
   */
  @Bindable
  public SendLogListModel mModel;

  @Bindable
  public SendLogActivity mActivity;

  /**
   * The parameter order differs from the field order: titleView comes first and sizeView last.
   * Three parameters share the TextView type, so swapping them would compile but bind the wrong
   * views.
   */
  public SendLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ConstraintLayout rootLayout, TextView timeView, CheckBox selectCheckBox,
      RelativeLayout contentLayout, TextView sizeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.selectCheckBox = selectCheckBox;
    this.contentLayout = contentLayout;
    this.sizeView = sizeView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable SendLogListModel model);

  @Nullable
  public SendLogListModel getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable SendLogActivity activity);

  @Nullable
  public SendLogActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static SendLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, set through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SendLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // inflateInternal returns a general ViewDataBinding for the layout; the cast assumes that
    // layout's binding is a SendLogItemBinding.
    return (SendLogItemBinding)inflateInternal(inflater, R.layout.send_log_item_layout, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SendLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SendLogItemBinding)inflateInternal(inflater, R.layout.send_log_item_layout, null, false, bindingComponent);
  }

  public static SendLogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendLogItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view tree that already exists instead of inflating a new one; the same cast
    // assumption applies.
    return (SendLogItemBinding)bind(bindingComponent, view, R.layout.send_log_item_layout);
  }
}
