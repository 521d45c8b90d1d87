/*
 * Gives typed access to the views of the network_info_main layout, which shows wired, Wi-Fi and
 * GPRS connection details. inflate creates the layout and passes its root to bind. bind finds each
 * required child by resource id and either builds the binding or throws naming the first missing
 * view. The fields are only set in the constructor and never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * Holds final references only. The only logic is the lookup in bind.
 */
public final class NetworkInfoMainBinding implements ViewBinding {
  /**
   * The layout's top view: getRoot returns it, and bind casts the root it receives to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * These fields, the constructor parameters and the lookups in bind all follow the same order,
   * sorted by field name. Keep the three lists in step when a view is added to or removed from the
   * layout.
   */
  @NonNull
  public final LinearLayout gprsDeviceLayout;

  @NonNull
  public final TextView gprsLinkWayTv;

  @NonNull
  public final TextView gprsMacTv;

  @NonNull
  public final TextView ipAddressTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button selectWifiBtn;

  @NonNull
  public final TextView signalStrengthTv;

  @NonNull
  public final TextView signalTypeTv;

  @NonNull
  public final TextView wifiIpTv;

  @NonNull
  public final TextView wifiLinkWayTv;

  @NonNull
  public final TextView wifiMacTv;

  @NonNull
  public final ImageView wifiSignalLine;

  @NonNull
  public final RelativeLayout wifiSignalRl;

  @NonNull
  public final TextView wifiSignalTv;

  @NonNull
  public final ImageView wifiSsidLine;

  @NonNull
  public final RelativeLayout wifiSsidRl;

  @NonNull
  public final TextView wifiSsidTv;

  @NonNull
  public final TextView wifiStatusTv;

  @NonNull
  public final TextView wiredIpTv;

  @NonNull
  public final TextView wiredMacTv;

  @NonNull
  public final LinearLayout wiredNetwork;

  @NonNull
  public final TextView wiredStatusTv;

  @NonNull
  public final TextView wiredWayTv;

  /**
   * Stores each view without checks. The normal way to get an instance is bind, which has already
   * confirmed that each view exists.
   */
  public NetworkInfoMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gprsDeviceLayout, @NonNull TextView gprsLinkWayTv,
      @NonNull TextView gprsMacTv, @NonNull TextView ipAddressTv, @NonNull ScrollView scrollView,
      @NonNull Button selectWifiBtn, @NonNull TextView signalStrengthTv,
      @NonNull TextView signalTypeTv, @NonNull TextView wifiIpTv, @NonNull TextView wifiLinkWayTv,
      @NonNull TextView wifiMacTv, @NonNull ImageView wifiSignalLine,
      @NonNull RelativeLayout wifiSignalRl, @NonNull TextView wifiSignalTv,
      @NonNull ImageView wifiSsidLine, @NonNull RelativeLayout wifiSsidRl,
      @NonNull TextView wifiSsidTv, @NonNull TextView wifiStatusTv, @NonNull TextView wiredIpTv,
      @NonNull TextView wiredMacTv, @NonNull LinearLayout wiredNetwork,
      @NonNull TextView wiredStatusTv, @NonNull TextView wiredWayTv) {
    this.rootView = rootView;
    this.gprsDeviceLayout = gprsDeviceLayout;
    this.gprsLinkWayTv = gprsLinkWayTv;
    this.gprsMacTv = gprsMacTv;
    this.ipAddressTv = ipAddressTv;
    this.scrollView = scrollView;
    this.selectWifiBtn = selectWifiBtn;
    this.signalStrengthTv = signalStrengthTv;
    this.signalTypeTv = signalTypeTv;
    this.wifiIpTv = wifiIpTv;
    this.wifiLinkWayTv = wifiLinkWayTv;
    this.wifiMacTv = wifiMacTv;
    this.wifiSignalLine = wifiSignalLine;
    this.wifiSignalRl = wifiSignalRl;
    this.wifiSignalTv = wifiSignalTv;
    this.wifiSsidLine = wifiSsidLine;
    this.wifiSsidRl = wifiSsidRl;
    this.wifiSsidTv = wifiSsidTv;
    this.wifiStatusTv = wifiStatusTv;
    this.wiredIpTv = wiredIpTv;
    this.wiredMacTv = wiredMacTv;
    this.wiredNetwork = wiredNetwork;
    this.wiredStatusTv = wiredStatusTv;
    this.wiredWayTv = wiredWayTv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached hierarchy with no parent, so the root receives no layout params from a
   * parent.
   */
  @NonNull
  public static NetworkInfoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent while passing false gives the root the parent's layout params without
   * attaching it; attaching is then done explicitly below.
   */
  @NonNull
  public static NetworkInfoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.network_info_main, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child, before the child views are looked up.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only after the root is already in
    // the parent.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not just one created by inflate. The root
   * must be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static NetworkInfoMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it still holds the resource id that was
    // not found.
    missingId: {
      id = R.id.gprs_device_layout;
      LinearLayout gprsDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (gprsDeviceLayout == null) {
        break missingId;
      }

      id = R.id.gprs_link_way_tv;
      TextView gprsLinkWayTv = ViewBindings.findChildViewById(rootView, id);
      if (gprsLinkWayTv == null) {
        break missingId;
      }

      id = R.id.gprs_mac_tv;
      TextView gprsMacTv = ViewBindings.findChildViewById(rootView, id);
      if (gprsMacTv == null) {
        break missingId;
      }

      id = R.id.ip_address_tv;
      TextView ipAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressTv == null) {
        break missingId;
      }

      // The only ScrollView in the list; like every other view here it is required.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The only Button in the layout; callers wire its click handling through this field.
      id = R.id.select_wifi_btn;
      Button selectWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectWifiBtn == null) {
        break missingId;
      }

      id = R.id.signal_strength_tv;
      TextView signalStrengthTv = ViewBindings.findChildViewById(rootView, id);
      if (signalStrengthTv == null) {
        break missingId;
      }

      id = R.id.signal_type_tv;
      TextView signalTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (signalTypeTv == null) {
        break missingId;
      }

      id = R.id.wifi_ip_tv;
      TextView wifiIpTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiIpTv == null) {
        break missingId;
      }

      id = R.id.wifi_link_way_tv;
      TextView wifiLinkWayTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiLinkWayTv == null) {
        break missingId;
      }

      id = R.id.wifi_mac_tv;
      TextView wifiMacTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiMacTv == null) {
        break missingId;
      }

      id = R.id.wifi_signal_line;
      ImageView wifiSignalLine = ViewBindings.findChildViewById(rootView, id);
      if (wifiSignalLine == null) {
        break missingId;
      }

      id = R.id.wifi_signal_rl;
      RelativeLayout wifiSignalRl = ViewBindings.findChildViewById(rootView, id);
      if (wifiSignalRl == null) {
        break missingId;
      }

      id = R.id.wifi_signal_tv;
      TextView wifiSignalTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiSignalTv == null) {
        break missingId;
      }

      id = R.id.wifi_ssid_line;
      ImageView wifiSsidLine = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsidLine == null) {
        break missingId;
      }

      id = R.id.wifi_ssid_rl;
      RelativeLayout wifiSsidRl = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsidRl == null) {
        break missingId;
      }

      id = R.id.wifi_ssid_tv;
      TextView wifiSsidTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsidTv == null) {
        break missingId;
      }

      id = R.id.wifi_status_tv;
      TextView wifiStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiStatusTv == null) {
        break missingId;
      }

      id = R.id.wired_ip_tv;
      TextView wiredIpTv = ViewBindings.findChildViewById(rootView, id);
      if (wiredIpTv == null) {
        break missingId;
      }

      id = R.id.wired_mac_tv;
      TextView wiredMacTv = ViewBindings.findChildViewById(rootView, id);
      if (wiredMacTv == null) {
        break missingId;
      }

      id = R.id.wired_network;
      LinearLayout wiredNetwork = ViewBindings.findChildViewById(rootView, id);
      if (wiredNetwork == null) {
        break missingId;
      }

      id = R.id.wired_status_tv;
      TextView wiredStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (wiredStatusTv == null) {
        break missingId;
      }

      id = R.id.wired_way_tv;
      TextView wiredWayTv = ViewBindings.findChildViewById(rootView, id);
      if (wiredWayTv == null) {
        break missingId;
      }

      // Reached only when all 23 children were found.
      return new NetworkInfoMainBinding((LinearLayout) rootView, gprsDeviceLayout, gprsLinkWayTv,
          gprsMacTv, ipAddressTv, scrollView, selectWifiBtn, signalStrengthTv, signalTypeTv,
          wifiIpTv, wifiLinkWayTv, wifiMacTv, wifiSignalLine, wifiSignalRl, wifiSignalTv,
          wifiSsidLine, wifiSsidRl, wifiSsidTv, wifiStatusTv, wiredIpTv, wiredMacTv, wiredNetwork,
          wiredStatusTv, wiredWayTv);
    }
    // getResourceName turns the id into its full resource name. For example, if wifiSsidTv is
    // missing, id still equals R.id.wifi_ssid_tv and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
