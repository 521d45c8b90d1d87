/*
 * Binds a gateway device list row: a ConstraintLayout with a name, a running status, a status
 * icon, a type name and a CheckBox. Rows are created through inflate, which always calls bind.
 * bind checks the five children in declaration order, and one that is not found aborts the whole
 * bind with a NullPointerException carrying its resource name. A caller such as a list adapter can
 * keep one instance per row and update its views through the final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class GatewayDeviceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatTextView deviceRunningStatus;

  @NonNull
  public final ImageView deviceStatusIcon;

  @NonNull
  public final AppCompatTextView deviceTypeName;

  @NonNull
  public final CheckBox docIcon;

  public GatewayDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deviceName, @NonNull AppCompatTextView deviceRunningStatus,
      @NonNull ImageView deviceStatusIcon, @NonNull AppCompatTextView deviceTypeName,
      @NonNull CheckBox docIcon) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.deviceRunningStatus = deviceRunningStatus;
    this.deviceStatusIcon = deviceStatusIcon;
    this.deviceTypeName = deviceTypeName;
    this.docIcon = docIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent; the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params; the row joins the parent only through addView
    // below, so a list container that adds rows itself should pass false.
    View root = inflater.inflate(R.layout.gateway_device_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayDeviceItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookup order is name, running status, status icon, type name, then the CheckBox. When one
    // returns null, control leaves the block with id naming that view and none of the later
    // children are searched.
    missingId: {
      id = R.id.device_name;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_running_status;
      AppCompatTextView deviceRunningStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceRunningStatus == null) {
        break missingId;
      }

      id = R.id.device_status;
      ImageView deviceStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusIcon == null) {
        break missingId;
      }

      id = R.id.device_type_name;
      AppCompatTextView deviceTypeName = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeName == null) {
        break missingId;
      }

      id = R.id.doc_icon;
      CheckBox docIcon = ViewBindings.findChildViewById(rootView, id);
      if (docIcon == null) {
        break missingId;
      }

      // Every child was found, so the binding is built; a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new GatewayDeviceItemBinding((ConstraintLayout) rootView, deviceName,
          deviceRunningStatus, deviceStatusIcon, deviceTypeName, docIcon);
    }
    // Resolves the failing ID to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
