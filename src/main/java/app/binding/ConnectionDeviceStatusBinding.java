/*
 * Holds typed references to the views of the connection_device_status_activity layout, so callers
 * use fields instead of repeated lookups. A caller gets an instance from inflate, which builds the
 * layout and hands its root to bind, or from bind on a view tree it already has. bind resolves
 * each child id in a fixed order, stops at the first one it cannot find, and throws a
 * NullPointerException naming that id. It returns an instance only when all 22 child views were
 * found. The title_layout child is kept as its own BasicTitleLayoutBinding rather than as a plain
 * View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.BasicTitleLayoutBinding;

import com.sqcom.shangqing.R;

public final class ConnectionDeviceStatusBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addDeviceFaildPrompt;

  @NonNull
  public final RelativeLayout animatorLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomLayout;

  @NonNull
  public final RelativeLayout cameraConnectingLayout;

  @NonNull
  public final TextView cameraConnectingTv;

  @NonNull
  public final ImageView cloudImg;

  @NonNull
  public final TextView connectPrompt;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final ImageView deviceConnectWifi;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ImageView gprsCloudImg;

  @NonNull
  public final RelativeLayout gprsDeviceAnimatorLayout;

  @NonNull
  public final ImageView gprsDeviceImg;

  @NonNull
  public final ImageView gprsWifiToCloud;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final RelativeLayout serverLayout;

  @NonNull
  public final TextView selectOtherTv;

  @NonNull
  public final ImageView countdownDotImg;

  /**
   * Holds a nested binding, not a view; reach the title's own children through this object.
   */
  @NonNull
  public final BasicTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView serverTv;

  @NonNull
  public final ImageView wifiImg;

  @NonNull
  public final ImageView wifiToCloudImg;

  public ConnectionDeviceStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addDeviceFaildPrompt, @NonNull RelativeLayout animatorLayout,
      @NonNull View bottomLayout, @NonNull RelativeLayout cameraConnectingLayout,
      @NonNull TextView cameraConnectingTv, @NonNull ImageView cloudImg,
      @NonNull TextView connectPrompt, @NonNull TextView countdown,
      @NonNull ImageView deviceConnectWifi, @NonNull ImageView deviceImg,
      @NonNull ImageView gprsCloudImg, @NonNull RelativeLayout gprsDeviceAnimatorLayout,
      @NonNull ImageView gprsDeviceImg, @NonNull ImageView gprsWifiToCloud,
      @NonNull Button retryBtn, @NonNull RelativeLayout serverLayout,
      @NonNull TextView selectOtherTv, @NonNull ImageView countdownDotImg,
      @NonNull BasicTitleLayoutBinding titleLayout, @NonNull TextView serverTv,
      @NonNull ImageView wifiImg, @NonNull ImageView wifiToCloudImg) {
    this.rootView = rootView;
    this.addDeviceFaildPrompt = addDeviceFaildPrompt;
    this.animatorLayout = animatorLayout;
    this.bottomLayout = bottomLayout;
    this.cameraConnectingLayout = cameraConnectingLayout;
    this.cameraConnectingTv = cameraConnectingTv;
    this.cloudImg = cloudImg;
    this.connectPrompt = connectPrompt;
    this.countdown = countdown;
    this.deviceConnectWifi = deviceConnectWifi;
    this.deviceImg = deviceImg;
    this.gprsCloudImg = gprsCloudImg;
    this.gprsDeviceAnimatorLayout = gprsDeviceAnimatorLayout;
    this.gprsDeviceImg = gprsDeviceImg;
    this.gprsWifiToCloud = gprsWifiToCloud;
    this.retryBtn = retryBtn;
    this.serverLayout = serverLayout;
    this.selectOtherTv = selectOtherTv;
    this.countdownDotImg = countdownDotImg;
    this.titleLayout = titleLayout;
    this.serverTv = serverTv;
    this.wifiImg = wifiImg;
    this.wifiToCloudImg = wifiToCloudImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params until the view is
    // added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.connection_device_status_activity, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so inflate fails the same way; if attachToParent was
    // true the root is already added to parent by then.
    return bind(root);
  }

  @NonNull
  public static ConnectionDeviceStatusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's id.
    int id;
    // Example: if cameraConnectingLayout is found but cameraConnectingTv is not, id holds
    // R.id.camera_connecting_tv at the break, none of the later ids are looked up, and the
    // exception names camera_connecting_tv.
    missingId: {
      id = R.id.add_device_faild_propmt;
      // findChildViewById searches all descendants of rootView, so views inside nested layouts are
      // found as well as direct children.
      TextView addDeviceFaildPrompt = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceFaildPrompt == null) {
        break missingId;
      }

      id = R.id.animator_layout;
      RelativeLayout animatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (animatorLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.camera_connecting_layout;
      RelativeLayout cameraConnectingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraConnectingLayout == null) {
        break missingId;
      }

      id = R.id.camera_connecting_tv;
      TextView cameraConnectingTv = ViewBindings.findChildViewById(rootView, id);
      if (cameraConnectingTv == null) {
        break missingId;
      }

      id = R.id.cloud_img;
      ImageView cloudImg = ViewBindings.findChildViewById(rootView, id);
      if (cloudImg == null) {
        break missingId;
      }

      id = R.id.connect_prompt;
      TextView connectPrompt = ViewBindings.findChildViewById(rootView, id);
      if (connectPrompt == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.device_connect_wifi;
      ImageView deviceConnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectWifi == null) {
        break missingId;
      }

      id = R.id.device_img;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.gprs_cloud_img;
      ImageView gprsCloudImg = ViewBindings.findChildViewById(rootView, id);
      if (gprsCloudImg == null) {
        break missingId;
      }

      id = R.id.gprs_device_animator_layout;
      RelativeLayout gprsDeviceAnimatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (gprsDeviceAnimatorLayout == null) {
        break missingId;
      }

      id = R.id.gprs_device_img;
      ImageView gprsDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (gprsDeviceImg == null) {
        break missingId;
      }

      id = R.id.gprs_wifi_to_cloud;
      ImageView gprsWifiToCloud = ViewBindings.findChildViewById(rootView, id);
      if (gprsWifiToCloud == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // The serverLayout field is bound to the id rlServer, and serverTv further down to tvServer,
      // so the field names do not match the ids.
      id = R.id.rlServer;
      RelativeLayout serverLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverLayout == null) {
        break missingId;
      }

      id = R.id.select_other_tv;
      TextView selectOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherTv == null) {
        break missingId;
      }

      // The countdownDotImg field is bound to the id sountdwn_img.
      id = R.id.sountdwn_img;
      ImageView countdownDotImg = ViewBindings.findChildViewById(rootView, id);
      if (countdownDotImg == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as title_layout is found, before serverTv, wifiImg and
      // wifiToCloudImg are checked.
      BasicTitleLayoutBinding binding_titleLayout = BasicTitleLayoutBinding.bind(titleLayout);

      id = R.id.tvServer;
      TextView serverTv = ViewBindings.findChildViewById(rootView, id);
      if (serverTv == null) {
        break missingId;
      }

      id = R.id.wifi_img;
      ImageView wifiImg = ViewBindings.findChildViewById(rootView, id);
      if (wifiImg == null) {
        break missingId;
      }

      id = R.id.wifi_to_cloud;
      // The wifiToCloudImg field is bound to the id wifi_to_cloud.
      ImageView wifiToCloudImg = ViewBindings.findChildViewById(rootView, id);
      if (wifiToCloudImg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has passed.
      return new ConnectionDeviceStatusBinding((ConstraintLayout) rootView, addDeviceFaildPrompt,
          animatorLayout, bottomLayout, cameraConnectingLayout, cameraConnectingTv, cloudImg,
          connectPrompt, countdown, deviceConnectWifi, deviceImg, gprsCloudImg,
          gprsDeviceAnimatorLayout, gprsDeviceImg, gprsWifiToCloud, retryBtn, serverLayout,
          selectOtherTv, countdownDotImg, binding_titleLayout, serverTv, wifiImg, wifiToCloudImg);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, so the message shows an id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
