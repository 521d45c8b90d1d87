/*
 * Gives typed access to the views of the qrcode_network_configuration layout: status texts, a
 * countdown, a retry button and an image. inflate creates the layout and hands its root to bind.
 * bind finds the seven required children and either builds the binding or throws naming the first
 * one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class QrcodeConnectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView connectFailTips;

  @NonNull
  public final TextView connectingDevice;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextView deviceConnectStatus;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final ImageView searchWifiIv;

  @NonNull
  public final TextView selectOtherTv;

  /**
   * Stores the views without checks; bind is the usual caller and has already checked that each
   * one exists.
   */
  public QrcodeConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView connectFailTips, @NonNull TextView connectingDevice,
      @NonNull TextView countdown, @NonNull TextView deviceConnectStatus, @NonNull Button retryBtn,
      @NonNull ImageView searchWifiIv, @NonNull TextView selectOtherTv) {
    this.rootView = rootView;
    this.connectFailTips = connectFailTips;
    this.connectingDevice = connectingDevice;
    this.countdown = countdown;
    this.deviceConnectStatus = deviceConnectStatus;
    this.retryBtn = retryBtn;
    this.searchWifiIv = searchWifiIv;
    this.selectOtherTv = selectOtherTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name here differs from the class name; if this layout is renamed, this line
    // must change with it.
    View root = inflater.inflate(R.layout.qrcode_network_configuration, parent, false);
    // Attaching manually after inflating with false keeps the parent's layout params on the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeConnectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups run in field-name order, and id always holds the id currently being looked up, so a
    // break leaves the failing id in it.
    missingId: {
      id = R.id.connect_fail_tips;
      TextView connectFailTips = ViewBindings.findChildViewById(rootView, id);
      if (connectFailTips == null) {
        break missingId;
      }

      id = R.id.connecting_device;
      TextView connectingDevice = ViewBindings.findChildViewById(rootView, id);
      if (connectingDevice == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.device_connect_status;
      TextView deviceConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectStatus == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.search_wifi_iv;
      ImageView searchWifiIv = ViewBindings.findChildViewById(rootView, id);
      if (searchWifiIv == null) {
        break missingId;
      }

      id = R.id.select_other_tv;
      TextView selectOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new QrcodeConnectBinding((ConstraintLayout) rootView, connectFailTips, connectingDevice,
          countdown, deviceConnectStatus, retryBtn, searchWifiIv, selectOtherTv);
    }
    // Turns the missing id into its resource name for the message; only the first absent view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
