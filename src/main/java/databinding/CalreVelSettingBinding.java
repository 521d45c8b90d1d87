package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import c.n0_2;
import c.p0_2;

import com.torrelia.calrevel.R;

/**
 * Binding for R.layout.prompt_tone_setting_layout, exposing only its RecyclerView.
 */
public abstract class CalreVelSettingBinding extends ViewDataBinding {
  @n0_2
  public final RecyclerView recyclerView;

  public CalreVelSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @n0_2
  public static CalreVelSettingBinding inflate(@n0_2 LayoutInflater inflater) {
    // Uses the default binding component and inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @n0_2
  public static CalreVelSettingBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 Object component) {
    // With no parent, layout params the root would get from one are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.prompt_tone_setting_layout, null, false, component);
  }

  @n0_2
  public static CalreVelSettingBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root, which then must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @n0_2
  public static CalreVelSettingBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup root, boolean attachToRoot, @p0_2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.prompt_tone_setting_layout, root, attachToRoot, component);
  }

  public static CalreVelSettingBinding bind(@n0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalreVelSettingBinding bind(@n0_2 View view, @p0_2 Object component) {
    // The view must be the root of prompt_tone_setting_layout, otherwise binding fails.
    return (CalreVelSettingBinding)ViewDataBinding.bind(component, view, R.layout.prompt_tone_setting_layout);
  }
}
