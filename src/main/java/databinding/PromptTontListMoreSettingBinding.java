/*
 * Declares the views of the prompt_tont_list_more_setting row and its two variables, a
 * CalreVelSettingFragment listener and a name string, plus static inflate and bind entry points.
 * Overloads without a component delegate to their component-taking twins using DataBindingUtil's
 * default component, and those twins ask ViewDataBinding to build the binding for the layout id.
 * Variables change through the abstract setters, so the concrete binding can flag and schedule a
 * rebind. The getters only read the stored fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.calrevel.R;

import calrevel.CalreVelSettingFragment;

public abstract class PromptTontListMoreSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTv;

  @NonNull
  public final TextView middleTv;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView valueTv;

  /**
   * Receives clicks on the start, middle and end labels in the concrete binding; while it is null,
   * those clicks are dropped.
   */
  @Bindable
  public CalreVelSettingFragment mListener;

  /**
   * Text pushed into valueTv at the next binding pass.
   */
  @Bindable
  public String mName;

  public PromptTontListMoreSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView endTv, TextView middleTv, TextView startTv,
      LinearLayout selectLayout, TextView valueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTv = endTv;
    this.middleTv = middleTv;
    this.selectLayout = selectLayout;
    this.startTv = startTv;
    // The subclass passes the views in the order end, middle, start, select layout, value, so
    // swapping parameters would silently mismatch same-typed TextViews.
    this.valueTv = valueTv;
  }

  @NonNull
  public static PromptTontListMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromptTontListMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.prompt_tont_list_more_setting, null, false, component);
  }

  @NonNull
  public static PromptTontListMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromptTontListMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.prompt_tont_list_more_setting, root, attachToRoot, component);
  }

  public static PromptTontListMoreSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromptTontListMoreSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (PromptTontListMoreSettingBinding)ViewDataBinding.bind(component, view, R.layout.prompt_tont_list_more_setting);
  }

  /**
   * The concrete setter also marks the listener dirty and requests a rebind; writing mListener
   * directly skips the property-change notification.
   */
  public abstract void setListener(@Nullable CalreVelSettingFragment listener);

  @Nullable
  public CalreVelSettingFragment getListener() {
    return mListener;
  }

  /**
   * The concrete setter updates valueTv on the next pass rather than immediately.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }
}
