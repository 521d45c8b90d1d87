/*
 * Gives typed references to the views of activity_gateway_hubiot_list_layout, so callers can reach
 * them without repeated lookups. The inflate overloads create the layout and hand its root to
 * bind. bind looks up each required child by id, binds the included title section through
 * GatewayIotTitleBinding, and only then builds the instance. If any view is absent it throws a
 * NullPointerException naming that view. All fields are final and set once in the constructor, and
 * getRoot returns the inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ActivityGatewayHubiotListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addedHubiotButton;

  @NonNull
  public final TextView deviceNum;

  @NonNull
  public final TextView gatewayName;

  /**
   * Nested binding for the included title section, built by GatewayIotTitleBinding.bind from the
   * view found under the gateway_title_layout id.
   */
  @NonNull
  public final GatewayIotTitleBinding gatewayTitle;

  @NonNull
  public final LinearLayout networkWarningLayout;

  @NonNull
  public final TextView networkWarningText;

  @NonNull
  public final TextView onlineDeviceCount;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityGatewayHubiotListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addedHubiotButton, @NonNull TextView deviceNum,
      @NonNull TextView gatewayName, @NonNull GatewayIotTitleBinding gatewayTitle,
      @NonNull LinearLayout networkWarningLayout, @NonNull TextView networkWarningText,
      @NonNull TextView onlineDeviceCount, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.addedHubiotButton = addedHubiotButton;
    this.deviceNum = deviceNum;
    this.gatewayName = gatewayName;
    this.gatewayTitle = gatewayTitle;
    this.networkWarningLayout = networkWarningLayout;
    this.networkWarningText = networkWarningText;
    this.onlineDeviceCount = onlineDeviceCount;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayHubiotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayHubiotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand. With true, LayoutInflater returns the
    // parent instead of the new layout, and bind needs the layout's own root. When attachToParent
    // is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_gateway_hubiot_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayHubiotListBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. When a lookup fails, the break leaves id
    // pointing at the first missing view, so the message after the block names exactly that one.
    int id;
    missingId: {
      id = R.id.added_hubiot_btn;
      Button addedHubiotButton = ViewBindings.findChildViewById(rootView, id);
      if (addedHubiotButton == null) {
        break missingId;
      }

      id = R.id.device_num;
      TextView deviceNum = ViewBindings.findChildViewById(rootView, id);
      if (deviceNum == null) {
        break missingId;
      }

      id = R.id.gateway_name;
      TextView gatewayName = ViewBindings.findChildViewById(rootView, id);
      if (gatewayName == null) {
        break missingId;
      }

      id = R.id.gateway_title_layout;
      View gatewayTitle_ = ViewBindings.findChildViewById(rootView, id);
      if (gatewayTitle_ == null) {
        break missingId;
      }
      // Binding the included view can itself throw, if that included layout lacks one of its own
      // required views.
      GatewayIotTitleBinding gatewayTitle = GatewayIotTitleBinding.bind(gatewayTitle_);

      id = R.id.network_exception_warning_layout;
      LinearLayout networkWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkWarningLayout == null) {
        break missingId;
      }

      id = R.id.network_exception_warning_text;
      TextView networkWarningText = ViewBindings.findChildViewById(rootView, id);
      if (networkWarningText == null) {
        break missingId;
      }

      id = R.id.online_device_count;
      TextView onlineDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (onlineDeviceCount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view is also exposed as its own id field
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // rootView must be a ConstraintLayout, or the cast just above throws ClassCastException
      // before this constructor runs.
      return new ActivityGatewayHubiotListBinding(rootLayout, addedHubiotButton,
          deviceNum, gatewayName, gatewayTitle, networkWarningLayout, networkWarningText,
          onlineDeviceCount, recyclerView, rootLayout);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, which is appended after the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
