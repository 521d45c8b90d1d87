package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c.n0_2;
import c.p0_2;

import com.torrelia.calrevel.R;

import calrevel.CalreVelSettingFragment;

/**
 * Binding for R.layout.prompt_tont_list_more_setting with two bindable variables, a click listener
 * fragment and a display name.
 */
public abstract class PromptTontListMoreSettingBinding extends ViewDataBinding {
  @n0_2
  public final TextView endTv;

  @n0_2
  public final TextView middleTv;

  @n0_2
  public final LinearLayout selectLayout;

  @n0_2
  public final TextView startTv;

  @n0_2
  public final TextView valueTv;

  /**
   * Written only through setListener in the subclass so the dirty flag and rebind happen together.
   */
  @Bindable
  public CalreVelSettingFragment mListener;

  /**
   * Shown in valueTv on the next binding pass; null is passed through as is.
   */
  @Bindable
  public String mName;

  /**
   * Parameter order differs from field declaration order; the subclass passes views in this
   * parameter order.
   */
  public PromptTontListMoreSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView endTv, TextView middleTv, TextView startTv,
      LinearLayout selectLayout, TextView valueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTv = endTv;
    this.middleTv = middleTv;
    this.selectLayout = selectLayout;
    this.startTv = startTv;
    this.valueTv = valueTv;
  }

  @n0_2
  public static PromptTontListMoreSettingBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @n0_2
  public static PromptTontListMoreSettingBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 Object component) {
    // Inflates detached with no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.prompt_tont_list_more_setting, null, false, component);
  }

  @n0_2
  public static PromptTontListMoreSettingBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup root, boolean attachToRoot) {
    // attachToRoot true requires a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @n0_2
  public static PromptTontListMoreSettingBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup root, boolean attachToRoot, @p0_2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.prompt_tont_list_more_setting, root, attachToRoot, component);
  }

  public static PromptTontListMoreSettingBinding bind(@n0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromptTontListMoreSettingBinding bind(@n0_2 View view, @p0_2 Object component) {
    return (PromptTontListMoreSettingBinding)ViewDataBinding.bind(component, view, R.layout.prompt_tont_list_more_setting);
  }

  /**
   * The implementation marks the binding dirty and schedules a rebind, so set it rather than
   * writing mListener.
   */
  public abstract void setListener(@p0_2 CalreVelSettingFragment listener);

  @p0_2
  public CalreVelSettingFragment getListener() {
    return mListener;
  }

  /**
   * Takes effect on valueTv after the scheduled rebind, not immediately.
   */
  public abstract void setName(@p0_2 String name);

  @p0_2
  public String getName() {
    return mName;
  }
}
