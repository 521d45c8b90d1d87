/*
 * Declares the data-binding holder for not_ap_direct_connect_layout: three view fields plus two
 * @Bindable variables, a MineZaConnectViewModel and a MineZaActionHandler. The setters are
 * abstract, so storing a value and scheduling a rebind is left to the concrete subclass, while the
 * getters return whatever the fields hold, null until something is assigned. The inflate and bind
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(), and all of them
 * pass this layout id to ViewDataBinding and cast the result.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.mineza.MineZaActionHandler;
import ap.direct.MineZaConnectViewModel;
import com.torrelia.hubiotmodule.R;

public abstract class NotMineZaConnectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton connectButton;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatImageView iconIv;

  /**
   * Public and non-final: assigning it directly skips setViewModel and whatever the subclass does
   * there.
   */
  @Bindable
  public MineZaConnectViewModel viewModel;

  /**
   * Same pattern as viewModel, paired with setStateModel.
   */
  @Bindable
  public MineZaActionHandler stateModel;

  public NotMineZaConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton connectButton, AppCompatTextView titleTv, AppCompatImageView iconIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectButton = connectButton;
    this.titleTv = titleTv;
    this.iconIv = iconIv;
  }

  /**
   * Abstract so the concrete binding decides how a new value reaches the views.
   */
  public abstract void setViewModel(@Nullable MineZaConnectViewModel viewModel);

  @Nullable
  public MineZaConnectViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setStateModel(@Nullable MineZaActionHandler stateModel);

  @Nullable
  public MineZaActionHandler getStateModel() {
    return stateModel;
  }

  @NonNull
  public static NotMineZaConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotMineZaConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns a detached tree; the caller attaches getRoot() where needed.
    return (NotMineZaConnectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.not_ap_direct_connect_layout, null, false, bindingComponent);
  }

  @NonNull
  public static NotMineZaConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotMineZaConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the tree joins root, and the layout's binding is returned, not root.
    return (NotMineZaConnectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.not_ap_direct_connect_layout, root, attachToRoot, bindingComponent);
  }

  public static NotMineZaConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotMineZaConnectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Builds the binding over a view already inflated from this layout, without inflating again.
    return (NotMineZaConnectBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.not_ap_direct_connect_layout);
  }
}
