package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.mineza.MineZaActionHandler;
import ap.direct.MineZaConnectViewModel;
import com.torrelia.hubiotmodule.R;

/**
 * Data binding base class for the AP direct connect screen; setters are abstract because the
 * generated implementation wires the bindable fields into the layout expressions.
 */
public abstract class MineZaConnectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deviceList;

  @Bindable
  public MineZaActionHandler mListener;

  @Bindable
  public MineZaConnectViewModel mViewModel;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its per-field observer
   * tracking from it; it must match the number of observable fields the layout expressions use.
   */
  public MineZaConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceList, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Setting null is allowed, and expressions that read the listener then see null.
   */
  public abstract void setListener(@Nullable MineZaActionHandler listener);

  @Nullable
  public MineZaActionHandler getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable MineZaConnectViewModel viewModel);

  @Nullable
  public MineZaConnectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MineZaConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component so that callers not using a
    // custom binding component get the same layout and behaviour.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineZaConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineZaConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ap_direct_connect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineZaConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ap_direct_connect, null, false, component);
  }

  /**
   * Returns whatever binding ViewDataBinding.bind produces for this layout; the view must have
   * been inflated from activity_ap_direct_connect for the cast to hold.
   */
  public static MineZaConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineZaConnectBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineZaConnectBinding)ViewDataBinding.bind(component, view, R.layout.activity_ap_direct_connect);
  }
}
