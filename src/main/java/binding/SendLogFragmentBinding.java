/*
 * Declares the abstract data binding holder for the send-log fragment layout, which exposes a
 * single RecyclerView. Each inflate and bind overload without a component fetches
 * DataBindingUtil's default component. It then delegates to a deprecated overload, which passes
 * that component and this layout id to ViewDataBinding to build the concrete binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

public abstract class SendLogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the RecyclerView is stored here; the other three arguments go to ViewDataBinding.
   */
  public SendLogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SendLogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendLogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent and attachToRoot is false, so the binding's root comes back detached, to
    // be added by the caller.
    return ViewDataBinding.<SendLogFragmentBinding>inflateInternal(inflater, R.layout.send_log_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static SendLogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendLogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SendLogFragmentBinding>inflateInternal(inflater, R.layout.send_log_fragment, root, attachToRoot, bindingComponent);
  }

  public static SendLogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendLogFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result of ViewDataBinding's static bind for this layout id is cast to this type.
    return (SendLogFragmentBinding)bind(bindingComponent, view, R.layout.send_log_fragment);
  }
}
