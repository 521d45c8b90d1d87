/*
 * Gives typed access to the RecyclerView of the prompt_tone_setting_layout layout, along with
 * static entry points that inflate that layout or bind an existing view tree built from it. Each
 * overload without a component argument forwards to its twin that takes one, passing
 * DataBindingUtil's default component. Those twins call ViewDataBinding, which builds the concrete
 * binding for the layout id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.calrevel.R;

public abstract class CalreVelSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public CalreVelSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and never reassigned; the subclass passes in the RecyclerView it located in
    // the inflated tree.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CalreVelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalreVelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, so its root gets
    // no layout params from any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.prompt_tone_setting_layout, null, false, component);
  }

  @NonNull
  public static CalreVelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalreVelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.prompt_tone_setting_layout, root, attachToRoot, component);
  }

  public static CalreVelSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalreVelSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from prompt_tone_setting_layout, since
    // ViewDataBinding picks the binding class by that layout id.
    return (CalreVelSettingBinding)ViewDataBinding.bind(component, view, R.layout.prompt_tone_setting_layout);
  }
}
