package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c.n0_2;
import c.p0_2;

import com.torrelia.calrevel.R;

/**
 * Binding for R.layout.prompy_tone_activity with a single FrameLayout container as its root.
 */
public abstract class PromyToneActivityBinding extends ViewDataBinding {
  @n0_2
  public final FrameLayout container;

  public PromyToneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    // This is the root view itself, not a child.
    this.container = container;
  }

  @n0_2
  public static PromyToneActivityBinding inflate(@n0_2 LayoutInflater inflater) {
    // Inflates detached using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @n0_2
  public static PromyToneActivityBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 Object component) {
    // With no parent, layout params from a parent are not applied to the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.prompy_tone_activity, null, false, component);
  }

  @n0_2
  public static PromyToneActivityBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @n0_2
  public static PromyToneActivityBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup root, boolean attachToRoot, @p0_2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.prompy_tone_activity, root, attachToRoot, component);
  }

  public static PromyToneActivityBinding bind(@n0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromyToneActivityBinding bind(@n0_2 View view, @p0_2 Object component) {
    // The view must be the root of prompy_tone_activity.
    return (PromyToneActivityBinding)ViewDataBinding.bind(component, view, R.layout.prompy_tone_activity);
  }
}
