/*
 * Data-binding class for a prompt layout with a label and close, look and share LinearLayouts,
 * exposing an activity variable of type GroupLiveVideoActivity1. Its inflate and bind overloads
 * delegate to ViewDataBinding and DataBindingUtil with either the default binding component or one
 * passed in, and cast the result to this type. Writing the activity variable is left to
 * setActivity, which is abstract, while getActivity reads the field directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.sqcom.shangqing.R;

/**
 DataBinding类
 供layout/record_or_capture_prompt_live_layout.xml使用
 */
public abstract class RecordOrCapturePromptLiveBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout look;

  @NonNull
  public final LinearLayout share;

  @Bindable
  public GroupLiveVideoActivity1 activity;

  public RecordOrCapturePromptLiveBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, LinearLayout close,
                                          TextView label, LinearLayout look,
                                          LinearLayout share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.label = label;
    this.look = look;
    this.share = share;
  }

  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    return activity;
  }

  @NonNull
  public static RecordOrCapturePromptLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordOrCapturePromptLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned binding's root is the layout
    // root alone.
    return ViewDataBinding.inflateInternal(inflater, R.layout.record_or_capture_prompt_live_layout, null, false, component);
  }

  @NonNull
  public static RecordOrCapturePromptLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordOrCapturePromptLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.record_or_capture_prompt_live_layout, root, attachToRoot, component);
  }

  public static RecordOrCapturePromptLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordOrCapturePromptLiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's binding belongs to this layout. Unlike the inflate overloads,
    // the result is not marked @NonNull.
    return (RecordOrCapturePromptLiveBinding)ViewDataBinding.bind(component, view, R.layout.record_or_capture_prompt_live_layout);
  }
}
