/*
 * Holds the views of the devices_list_fragment layout: a RecyclerView, a SmartRefreshLayout and
 * three included sub-layouts, each wrapped in its own binding. bind looks up every id in turn
 * under the root and hands the included sections to their bindings' bind methods. It then either
 * builds the binding or throws, naming the first id it could not find. The inflate overloads only
 * create the tree and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DevicesListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView deviceListRv;

  /**
   * Nested binding for an included layout; that layout's own views are reached through it, not
   * through this class.
   */
  @NonNull
  public final DeviceListTitleLayoutBinding deviceListTitle;

  @NonNull
  public final DeviceListNoticeMessageBinding deviceNoticeLayout;

  @NonNull
  public final NoneDeviceLayoutBinding noneDeviceView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public DevicesListBinding(@NonNull LinearLayout root, @NonNull RecyclerView deviceListRv,
      @NonNull DeviceListTitleLayoutBinding deviceListTitle,
      @NonNull DeviceListNoticeMessageBinding deviceNoticeLayout,
      @NonNull NoneDeviceLayoutBinding noneDeviceView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.root = root;
    this.deviceListRv = deviceListRv;
    this.deviceListTitle = deviceListTitle;
    this.deviceNoticeLayout = deviceNoticeLayout;
    this.noneDeviceView = noneDeviceView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.devices_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // Each failed lookup breaks out with id still set to that view, so the error names the first
    // missing id in lookup order.
    missingId: {
      id = R.id.device_list_rv;
      RecyclerView deviceListRv = ViewBindings.findChildViewById(rootView, id);
      if (deviceListRv == null) {
        break missingId;
      }

      id = R.id.device_list_title;
      View deviceListTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceListTitle == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws with its own missing
      // id. A failure can therefore come from inside a sub-layout even though device_list_title
      // itself was found.
      DeviceListTitleLayoutBinding binding_deviceListTitle = DeviceListTitleLayoutBinding.bind(deviceListTitle);

      id = R.id.device_notice_layout;
      View deviceNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceNoticeLayout == null) {
        break missingId;
      }
      DeviceListNoticeMessageBinding binding_deviceNoticeLayout = DeviceListNoticeMessageBinding.bind(deviceNoticeLayout);

      id = R.id.none_device_view;
      View noneDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (noneDeviceView == null) {
        break missingId;
      }
      NoneDeviceLayoutBinding binding_noneDeviceView = NoneDeviceLayoutBinding.bind(noneDeviceView);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so any other root type throws
      // ClassCastException here.
      return new DevicesListBinding((LinearLayout) rootView, deviceListRv,
          binding_deviceListTitle, binding_deviceNoticeLayout, binding_noneDeviceView,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
