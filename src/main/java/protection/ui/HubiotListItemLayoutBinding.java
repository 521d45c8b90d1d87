/*
 * Data-binding holder for one hubiot_list_item_layout row: the add-item text, name, status and
 * type texts, an arrow image and a Group. It declares no variables. The factories inflate or bind
 * that layout through ViewDataBinding with DataBindingUtil's default component unless one is
 * passed, and the subclass fills the fields from the inflated tree.
 */
package protection.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.scene_mode.R;

public abstract class HubiotListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addHubIotItem;

  @NonNull
  public final AppCompatTextView hubIotName;

  @NonNull
  public final AppCompatTextView hubIotStatus;

  @NonNull
  public final AppCompatTextView hubIotTypeName;

  @NonNull
  public final AppCompatImageView hubIotItemArrow;

  /**
   * Changing this Group's visibility changes every view it references at once.
   */
  @NonNull
  public final Group itemGroup;

  /**
   * HubiotListItemLayoutBindingImpl's casts follow this argument order: addHubIotItem comes from
   * slot 6 and hubIotTypeName from slot 1.
   */
  public HubiotListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addHubIotItem, AppCompatTextView hubIotName,
      AppCompatTextView hubIotStatus, AppCompatTextView hubIotTypeName,
      AppCompatImageView hubIotItemArrow, Group itemGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addHubIotItem = addHubIotItem;
    this.hubIotName = hubIotName;
    this.hubIotStatus = hubIotStatus;
    this.hubIotTypeName = hubIotTypeName;
    this.hubIotItemArrow = hubIotItemArrow;
    this.itemGroup = itemGroup;
  }

  @NonNull
  public static HubiotListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HubiotListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned row is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.hubiot_list_item_layout, null, false, component);
  }

  @NonNull
  public static HubiotListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HubiotListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and the row joins it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.hubiot_list_item_layout, root, attachToRoot, component);
  }

  public static HubiotListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HubiotListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a hubiot_list_item_layout row.
    return (HubiotListItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.hubiot_list_item_layout);
  }
}
