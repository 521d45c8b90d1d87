/*
 * Gives typed access to the FrameLayout container of the prompy_tone_activity layout, along with
 * static entry points that inflate that layout or bind an existing view tree built from it.
 * Overloads without a component forward to their component-taking twins with DataBindingUtil's
 * default component. The twins pass the layout id to ViewDataBinding, which builds the concrete
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.calrevel.R;

public abstract class PromyToneActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  public PromyToneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes the layout's root view here, so container and the binding root are the
    // same view.
    this.container = container;
  }

  @NonNull
  public static PromyToneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromyToneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must attach,
    // for example with setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.prompy_tone_activity, null, false, component);
  }

  @NonNull
  public static PromyToneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromyToneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.prompy_tone_activity, root, attachToRoot, component);
  }

  public static PromyToneActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromyToneActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from prompy_tone_activity.
    return (PromyToneActivityBinding)ViewDataBinding.bind(component, view, R.layout.prompy_tone_activity);
  }
}
