/*
 * Binds the live video device status strip: a battery charging icon, a BatteryView, a dormancy
 * icon, a network icon and type text, a traffic-and-signals row with its text, a network speed
 * text and a Wi-Fi signal icon. inflate loads live_video_device_status and hands its root to bind.
 * bind finds each of the nine children by id in a fixed order and throws for the first one absent.
 * Otherwise it builds the binding with the root cast to ConstraintLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.BatteryView;
import com.torrelia.hubiotmodule.R;

public final class LiveVideoDeviceStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id batteryCharingIv. The field name and the id differ, so a rename
   * on either side has to keep this pairing in bind.
   */
  @NonNull
  public final ImageView batteryChargingIv;

  /**
   * Filled from the view with id batteryView3, not from an id named batteryView.
   */
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ImageView dormancyIv;

  @NonNull
  public final ImageView netIcon;

  @NonNull
  public final TextView networkType;

  @NonNull
  public final LinearLayout trafficAndSignals;

  @NonNull
  public final TextView trafficTv;

  @NonNull
  public final TextView verticalLandNetworkSpeed;

  @NonNull
  public final ImageView wifiSignalIv;

  public LiveVideoDeviceStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batteryChargingIv, @NonNull BatteryView batteryView,
      @NonNull ImageView dormancyIv, @NonNull ImageView netIcon, @NonNull TextView networkType,
      @NonNull LinearLayout trafficAndSignals, @NonNull TextView trafficTv,
      @NonNull TextView verticalLandNetworkSpeed, @NonNull ImageView wifiSignalIv) {
    this.rootView = rootView;
    this.batteryChargingIv = batteryChargingIv;
    this.batteryView = batteryView;
    this.dormancyIv = dormancyIv;
    this.netIcon = netIcon;
    this.networkType = networkType;
    this.trafficAndSignals = trafficAndSignals;
    this.trafficTv = trafficTv;
    this.verticalLandNetworkSpeed = verticalLandNetworkSpeed;
    this.wifiSignalIv = wifiSignalIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind casts; the parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.live_video_device_status, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoDeviceStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order here decides which id the error names. If dormancy_iv and wifi_signal_iv are
      // both missing, the block is left at dormancy_iv.
      id = R.id.batteryCharingIv;
      ImageView batteryCharingIv = ViewBindings.findChildViewById(rootView, id);
      if (batteryCharingIv == null) {
        break missingId;
      }

      id = R.id.batteryView3;
      BatteryView batteryView3 = ViewBindings.findChildViewById(rootView, id);
      if (batteryView3 == null) {
        break missingId;
      }

      id = R.id.dormancy_iv;
      ImageView dormancyIv = ViewBindings.findChildViewById(rootView, id);
      if (dormancyIv == null) {
        break missingId;
      }

      id = R.id.net_icon;
      ImageView netIcon = ViewBindings.findChildViewById(rootView, id);
      if (netIcon == null) {
        break missingId;
      }

      id = R.id.network_type;
      TextView networkType = ViewBindings.findChildViewById(rootView, id);
      if (networkType == null) {
        break missingId;
      }

      id = R.id.traffic_and_signals;
      LinearLayout trafficAndSignals = ViewBindings.findChildViewById(rootView, id);
      if (trafficAndSignals == null) {
        break missingId;
      }

      id = R.id.traffic_tv;
      TextView trafficTv = ViewBindings.findChildViewById(rootView, id);
      if (trafficTv == null) {
        break missingId;
      }

      id = R.id.vertical_land_network_speed;
      TextView verticalLandNetworkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (verticalLandNetworkSpeed == null) {
        break missingId;
      }

      id = R.id.wifi_signal_iv;
      ImageView wifiSignalIv = ViewBindings.findChildViewById(rootView, id);
      if (wifiSignalIv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. batteryCharingIv fills
      // batteryChargingIv and batteryView3 fills batteryView. Several parameters share the
      // ImageView or TextView type, so a swap among them would still compile.
      return new LiveVideoDeviceStatusBinding((ConstraintLayout) rootView, batteryCharingIv,
          batteryView3, dormancyIv, netIcon, networkType, trafficAndSignals, trafficTv,
          verticalLandNetworkSpeed, wifiSignalIv);
    }
    // Only a break reaches this line, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
