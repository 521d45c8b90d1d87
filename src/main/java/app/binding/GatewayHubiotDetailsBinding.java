/*
 * Binds the activity_gateway_hubiot_details_layout tree: five views looked up by id plus three
 * included sub-layouts that get their own binding objects. bind walks the ids in a fixed order.
 * For an include, it first finds the include's root view by id and then delegates to that
 * sub-binding's bind. A missing view inside an include therefore fails there, with that binding's
 * error. The layout field is not looked up at all: it is the root itself, so layout and rootView
 * point to the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GatewayHubiotDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Sub-binding for the included message layout, created by GatewayIotMessageLayoutBinding.bind on
   * the view found under gateway_iot_message_layout.
   */
  @NonNull
  public final GatewayIotMessageLayoutBinding gatewayIotMessageLayout;

  @NonNull
  public final GatewayIotTitleBinding gatewayTitleLayout;

  @NonNull
  public final Group iotElectricityLayout;

  @NonNull
  public final ImageView iotElectricityTv;

  @NonNull
  public final TextView iotName;

  @NonNull
  public final TextView iotTypeName;

  /**
   * Holds the same object as rootView, because bind fills it from a cast of the root, not from an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final WaterDetailsBinding waterDetailsLayout;

  public GatewayHubiotDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GatewayIotMessageLayoutBinding gatewayIotMessageLayout,
      @NonNull GatewayIotTitleBinding gatewayTitleLayout, @NonNull Group iotElectricityLayout,
      @NonNull ImageView iotElectricityTv, @NonNull TextView iotName,
      @NonNull TextView iotTypeName, @NonNull ConstraintLayout layout,
      @NonNull WaterDetailsBinding waterDetailsLayout) {
    this.rootView = rootView;
    this.gatewayIotMessageLayout = gatewayIotMessageLayout;
    this.gatewayTitleLayout = gatewayTitleLayout;
    this.iotElectricityLayout = iotElectricityLayout;
    this.iotElectricityTv = iotElectricityTv;
    this.iotName = iotName;
    this.iotTypeName = iotTypeName;
    this.layout = layout;
    this.waterDetailsLayout = waterDetailsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayHubiotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayHubiotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. With attachToParent true, parent must be non-null, and the
    // view is added before bind runs, so it stays added even if bind throws.
    View root = inflater.inflate(R.layout.activity_gateway_hubiot_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayHubiotDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gateway_iot_message_layout;
      View gatewayIotMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (gatewayIotMessageLayout == null) {
        break missingId;
      }
      // Reached only once the include's root exists. This nested bind then checks the included
      // layout's own children and may throw its own missing-view error.
      GatewayIotMessageLayoutBinding binding_gatewayIotMessageLayout = GatewayIotMessageLayoutBinding.bind(gatewayIotMessageLayout);

      id = R.id.gateway_title_layout;
      View gatewayTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (gatewayTitleLayout == null) {
        break missingId;
      }
      GatewayIotTitleBinding binding_gatewayTitleLayout = GatewayIotTitleBinding.bind(gatewayTitleLayout);

      id = R.id.iot_electricity_layout;
      Group iotElectricityLayout = (Group) ViewBindings.findChildViewById(rootView, id);
      if (iotElectricityLayout == null) {
        break missingId;
      }

      id = R.id.iot_electricity_tv;
      ImageView iotElectricityTv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iotElectricityTv == null) {
        break missingId;
      }

      id = R.id.iot_name;
      TextView iotName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iotName == null) {
        break missingId;
      }

      id = R.id.iot_type_name;
      TextView iotTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iotTypeName == null) {
        break missingId;
      }

      // No lookup or null check happens here. A root that is not a ConstraintLayout makes this
      // cast throw ClassCastException before water_details_layout is searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.water_details_layout;
      View waterDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterDetailsLayout == null) {
        break missingId;
      }
      WaterDetailsBinding binding_waterDetailsLayout = WaterDetailsBinding.bind(waterDetailsLayout);

      return new GatewayHubiotDetailsBinding((ConstraintLayout) rootView,
          binding_gatewayIotMessageLayout, binding_gatewayTitleLayout, iotElectricityLayout,
          iotElectricityTv, iotName, iotTypeName, layout, binding_waterDetailsLayout);
    }
    // id still holds the last id assigned before the break, e.g. R.id.iot_name if that is the
    // first absent view. getResourceName expands it into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
