/*
 * Holds typed references to the views of the live_video_device_dog_status layout: a
 * ConstraintLayout root plus ten children, made up of image views, text views, a LinearLayout, a
 * BatteryView and a ConstraintLayout Group. inflate loads the layout and hands the root to bind,
 * and bind can also be used on a view that is already in place. bind resolves the ten ids one by
 * one and constructs the binding only when all of them are found. Otherwise it throws, naming the
 * first missing id. The fields are final and are not reassigned after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.BatteryView;
import com.torrelia.hubiotmodule.R;

public final class LiveVideoDeviceDogStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView batteryCharingDogIv;

  @NonNull
  public final BatteryView batteryView3Dog;

  /**
   * 休眠标识
   */
  @NonNull
  public final ImageView dormancyDogIv;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so changing its
   * visibility affects several views at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView netIconDog;

  @NonNull
  public final TextView networkTypeDog;

  @NonNull
  public final LinearLayout trafficAndSignalsDog;

  @NonNull
  public final TextView trafficDogTv;

  @NonNull
  public final TextView verticalLandNetworkSpeedDog;

  @NonNull
  public final ImageView wifiSignalDogIv;

  public LiveVideoDeviceDogStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batteryCharingDogIv, @NonNull BatteryView batteryView3Dog,
      @NonNull ImageView dormancyDogIv, @NonNull Group group, @NonNull ImageView netIconDog,
      @NonNull TextView networkTypeDog, @NonNull LinearLayout trafficAndSignalsDog,
      @NonNull TextView trafficDogTv, @NonNull TextView verticalLandNetworkSpeedDog,
      @NonNull ImageView wifiSignalDogIv) {
    this.rootView = rootView;
    this.batteryCharingDogIv = batteryCharingDogIv;
    this.batteryView3Dog = batteryView3Dog;
    this.dormancyDogIv = dormancyDogIv;
    this.group = group;
    this.netIconDog = netIconDog;
    this.networkTypeDog = networkTypeDog;
    this.trafficAndSignalsDog = trafficAndSignalsDog;
    this.trafficDogTv = trafficDogTv;
    this.verticalLandNetworkSpeedDog = verticalLandNetworkSpeedDog;
    this.wifiSignalDogIv = wifiSignalDogIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoDeviceDogStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is built without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoDeviceDogStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets the inflater use parent for layout params while the code below decides on
    // attaching, so the result is always the inflated root.
    View root = inflater.inflate(R.layout.live_video_device_dog_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoDeviceDogStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it identifies the view that was not
    // found.
    missingId: {
      id = R.id.batteryCharingDogIv;
      ImageView batteryCharingDogIv = ViewBindings.findChildViewById(rootView, id);
      if (batteryCharingDogIv == null) {
        break missingId;
      }

      id = R.id.batteryView3Dog;
      BatteryView batteryView3Dog = ViewBindings.findChildViewById(rootView, id);
      if (batteryView3Dog == null) {
        break missingId;
      }

      id = R.id.dormancy_dog_iv;
      ImageView dormancyDogIv = ViewBindings.findChildViewById(rootView, id);
      if (dormancyDogIv == null) {
        break missingId;
      }

      // R.id.group is looked up like any other child; a layout without it makes bind throw even if
      // every other view exists.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.net_icon_dog;
      ImageView netIconDog = ViewBindings.findChildViewById(rootView, id);
      if (netIconDog == null) {
        break missingId;
      }

      id = R.id.network_type_dog;
      TextView networkTypeDog = ViewBindings.findChildViewById(rootView, id);
      if (networkTypeDog == null) {
        break missingId;
      }

      id = R.id.traffic_and_signals_dog;
      LinearLayout trafficAndSignalsDog = ViewBindings.findChildViewById(rootView, id);
      if (trafficAndSignalsDog == null) {
        break missingId;
      }

      id = R.id.traffic_dog_tv;
      TextView trafficDogTv = ViewBindings.findChildViewById(rootView, id);
      if (trafficDogTv == null) {
        break missingId;
      }

      id = R.id.vertical_land_network_speed_dog;
      TextView verticalLandNetworkSpeedDog = ViewBindings.findChildViewById(rootView, id);
      if (verticalLandNetworkSpeedDog == null) {
        break missingId;
      }

      id = R.id.wifi_signal_dog_iv;
      ImageView wifiSignalDogIv = ViewBindings.findChildViewById(rootView, id);
      if (wifiSignalDogIv == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. Several share a type (four
      // ImageView, three TextView), so a swap would still compile and bind the wrong views.
      return new LiveVideoDeviceDogStatusBinding((ConstraintLayout) rootView, batteryCharingDogIv,
          batteryView3Dog, dormancyDogIv, group, netIconDog, networkTypeDog, trafficAndSignalsDog,
          trafficDogTv, verticalLandNetworkSpeedDog, wifiSignalDogIv);
    }
    // This is reached only through a break; if, for example, only wifi_signal_dog_iv is absent,
    // the message is the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
