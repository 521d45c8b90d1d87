/*
 * Base data-binding class for added_group_fragment. It exposes the laid-out views, four of them as
 * nested bindings of included sections, and holds two bindable variables: a group model and a
 * group handler. The setters are abstract, so an implementation decides how each value is stored
 * and applied. The getters only read the public fields mGroupModel and mGroupHandler. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout,
 * using the default binding component unless one is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sqcom.shangqing.R;
import devicegroup.AddedGroupFragment;
import devicegroup.GroupViewModel;

public abstract class AddedGroupFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AddedGroupImage1Binding topBar;

  @NonNull
  public final AddedGroupImage2LayoutBinding bottomBar;

  @NonNull
  public final View divider;

  @NonNull
  public final AddedGroupImage4Binding listHeader;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final TextView groupTitle;

  /**
   * Returned by getGroupModel; it stays null unless an implementation of setGroupModel assigns it.
   */
  @Bindable
  public AddedGroupFragment mGroupModel;

  /**
   * Returned by getGroupHandler; like mGroupModel, it is only filled by an implementation of the
   * abstract setter.
   */
  @Bindable
  public GroupViewModel mGroupHandler;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final AddedGroupImage3Binding emptyState;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable local fields it tracks for
   * change callbacks.
   */
  public AddedGroupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddedGroupImage1Binding topBar, AddedGroupImage2LayoutBinding bottomBar,
      AddedGroupImage3Binding emptyState, AddedGroupImage4Binding listHeader,
      RelativeLayout rootLayout, TextView groupTitle, View divider, View separator,
      LinearLayout lineLayout, RecyclerView memberList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.emptyState = emptyState;
    this.listHeader = listHeader;
    this.rootLayout = rootLayout;
    this.groupTitle = groupTitle;
    this.divider = divider;
    this.separator = separator;
    this.lineLayout = lineLayout;
    this.memberList = memberList;
  }

  public abstract void setGroupModel(@Nullable AddedGroupFragment groupModel);

  @Nullable
  public AddedGroupFragment getGroupModel() {
    return mGroupModel;
  }

  public abstract void setGroupHandler(@Nullable GroupViewModel groupHandler);

  @Nullable
  public GroupViewModel getGroupHandler() {
    return mGroupHandler;
  }

  @NonNull
  public static AddedGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, with the default binding component taken from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddedGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddedGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Shared path for the inflate overloads. The result is typed as this class, so the layout id
    // passed here must be the one this binding belongs to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.added_group_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AddedGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.added_group_fragment, null, false, component);
  }

  public static AddedGroupFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddedGroupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the runtime resolves for the view. The view must come from
    // added_group_fragment, or the cast fails with ClassCastException.
    return (AddedGroupFragmentBinding)bind(component, view, R.layout.added_group_fragment);
  }
}
