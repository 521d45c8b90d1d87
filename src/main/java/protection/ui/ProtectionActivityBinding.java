/*
 * Declares the data-binding holder for the protection_activity layout. It holds the RecyclerView,
 * a title text and the included title bar binding, plus two bindable variables, an activity and a
 * view model. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id and casts the result to this type. The setters are
 * abstract and implemented in a subclass; the getters here return the fields those setters write.
 */
package protection.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.BasicTitleLayoutBinding;

import com.torrelia.scene_mode.ProtectionActivity;
import com.torrelia.scene_mode.R;

import protection.ProtectionViewModel;

/**
 * 场景模式总页面抽象基类，使用dataBinding绑定视图
 */
public abstract class ProtectionActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView modeTitleTv;

  @NonNull
  public final BasicTitleLayoutBinding titleBar;

  /**
   * Written by the subclass's setActivity and read back by getActivity; reading it triggers no
   * rebind.
   */
  @Bindable
  public ProtectionActivity mActivity;

  @Bindable
  public ProtectionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed to
   * ViewDataBinding unchanged.
   */
  public ProtectionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView modeTitleTv, BasicTitleLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.modeTitleTv = modeTitleTv;
    this.titleBar = titleBar;
  }

  public abstract void setActivity(@Nullable ProtectionActivity activity);

  @Nullable
  public ProtectionActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable ProtectionViewModel viewModel);

  @Nullable
  public ProtectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses whatever default component DataBindingUtil currently holds. The result is not attached to
   * any parent.
   */
  @NonNull
  public static ProtectionActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProtectionActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root gets layout params from the given parent but is not added
    // to it.
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("deprecation")
  @Deprecated
  @NonNull
  public static ProtectionActivityBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ProtectionActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.protection_activity, null, false, bindingComponent);
  }

  @SuppressWarnings("deprecation")
  @Deprecated
  @NonNull
  public static ProtectionActivityBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ProtectionActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.protection_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an already inflated tree instead of inflating one, again with DataBindingUtil's default
   * component.
   */
  public static ProtectionActivityBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("deprecation")
  @Deprecated
  public static ProtectionActivityBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    return (ProtectionActivityBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.protection_activity);
  }
}
