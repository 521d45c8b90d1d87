/*
 * Holds typed references to a ConstraintLayout root and twenty-two child views of
 * bluetooth_permission_apply_layout. They are seven AppCompatImageView, six RelativeLayout, six
 * AppCompatButton, two AppCompatTextView and one plain View. The inflate overloads delegate to
 * bind. bind fetches every child by id in a fixed order and throws an error naming the first one
 * missing; otherwise it passes all of them to the constructor. Fields are final and assigned once,
 * so a binding stays tied to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class BluetoothPermissionApplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addNearbyBluetoothTv;

  @NonNull
  public final AppCompatImageView bluetoothIcon;

  @NonNull
  public final RelativeLayout bluetoothLayout;

  @NonNull
  public final AppCompatImageView bluetoothLinkIcon;

  @NonNull
  public final RelativeLayout bluetoothLinkPermissionLayout;

  @NonNull
  public final AppCompatButton bluetoothLinkPermissionSwitch;

  @NonNull
  public final AppCompatImageView bluetoothSearchIcon;

  @NonNull
  public final RelativeLayout bluetoothSearchPermissionLayout;

  @NonNull
  public final AppCompatButton bluetoothSearchPermissionSwitch;

  @NonNull
  public final AppCompatButton bluetoothSwitch;

  @NonNull
  public final AppCompatImageView closeDialog;

  @NonNull
  public final AppCompatTextView enableFollowingPermissionsTv;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies its lookup, unlike the
   * other fields.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView locationPermissionIcon;

  @NonNull
  public final RelativeLayout locationPermissionLayout;

  @NonNull
  public final AppCompatButton locationPermissionSwitch;

  @NonNull
  public final AppCompatButton systemPositionSwitch;

  @NonNull
  public final RelativeLayout systemPositioning;

  @NonNull
  public final AppCompatImageView systemPositioningIcon;

  @NonNull
  public final AppCompatImageView systemWifiIcon;

  @NonNull
  public final RelativeLayout systemWifiLayout;

  @NonNull
  public final AppCompatButton systemWifiSwitch;

  /**
   * Argument order must match the constructor call in bind exactly. Many neighbours share a type:
   * six AppCompatButton, six RelativeLayout and seven AppCompatImageView. A swapped pair therefore
   * still compiles and silently binds the wrong view.
   */
  public BluetoothPermissionApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addNearbyBluetoothTv, @NonNull AppCompatImageView bluetoothIcon,
      @NonNull RelativeLayout bluetoothLayout, @NonNull AppCompatImageView bluetoothLinkIcon,
      @NonNull RelativeLayout bluetoothLinkPermissionLayout,
      @NonNull AppCompatButton bluetoothLinkPermissionSwitch,
      @NonNull AppCompatImageView bluetoothSearchIcon,
      @NonNull RelativeLayout bluetoothSearchPermissionLayout,
      @NonNull AppCompatButton bluetoothSearchPermissionSwitch,
      @NonNull AppCompatButton bluetoothSwitch, @NonNull AppCompatImageView closeDialog,
      @NonNull AppCompatTextView enableFollowingPermissionsTv, @NonNull View line,
      @NonNull AppCompatImageView locationPermissionIcon,
      @NonNull RelativeLayout locationPermissionLayout,
      @NonNull AppCompatButton locationPermissionSwitch,
      @NonNull AppCompatButton systemPositionSwitch,
      @NonNull RelativeLayout systemPositioning,
      @NonNull AppCompatImageView systemPositioningIcon,
      @NonNull AppCompatImageView systemWifiIcon, @NonNull RelativeLayout systemWifiLayout,
      @NonNull AppCompatButton systemWifiSwitch) {
    // Plain assignments: no view is checked or configured here, so a binding built directly
    // through this constructor skips bind's lookups.
    this.rootView = rootView;
    this.addNearbyBluetoothTv = addNearbyBluetoothTv;
    this.bluetoothIcon = bluetoothIcon;
    this.bluetoothLayout = bluetoothLayout;
    this.bluetoothLinkIcon = bluetoothLinkIcon;
    this.bluetoothLinkPermissionLayout = bluetoothLinkPermissionLayout;
    this.bluetoothLinkPermissionSwitch = bluetoothLinkPermissionSwitch;
    this.bluetoothSearchIcon = bluetoothSearchIcon;
    this.bluetoothSearchPermissionLayout = bluetoothSearchPermissionLayout;
    this.bluetoothSearchPermissionSwitch = bluetoothSearchPermissionSwitch;
    this.bluetoothSwitch = bluetoothSwitch;
    this.closeDialog = closeDialog;
    this.enableFollowingPermissionsTv = enableFollowingPermissionsTv;
    this.line = line;
    this.locationPermissionIcon = locationPermissionIcon;
    this.locationPermissionLayout = locationPermissionLayout;
    this.locationPermissionSwitch = locationPermissionSwitch;
    this.systemPositionSwitch = systemPositionSwitch;
    this.systemPositioning = systemPositioning;
    this.systemPositioningIcon = systemPositioningIcon;
    this.systemWifiIcon = systemWifiIcon;
    this.systemWifiLayout = systemWifiLayout;
    this.systemWifiSwitch = systemWifiSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed in at construction, typed as ConstraintLayout rather than View.
    return rootView;
  }

  @NonNull
  public static BluetoothPermissionApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent means no layout params from a container and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothPermissionApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind needs; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.bluetooth_permission_apply_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, after inflation
      // has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothPermissionApplyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Every lookup first stores its id, then breaks out on null, so the code after this block
    // always knows which view was missing.
    missingId: {
      id = R.id.add_nearby_bluetooth_tv;
      // findChildViewById is generic and the declared variable type fixes the cast, so a view with
      // this id but another class throws ClassCastException instead of returning null.
      AppCompatTextView addNearbyBluetoothTv = ViewBindings.findChildViewById(rootView, id);
      if (addNearbyBluetoothTv == null) {
        break missingId;
      }

      id = R.id.bluetooth_icon;
      AppCompatImageView bluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIcon == null) {
        break missingId;
      }

      id = R.id.bluetooth_layout;
      RelativeLayout bluetoothLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLayout == null) {
        break missingId;
      }

      id = R.id.bluetooth_link_icon;
      AppCompatImageView bluetoothLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLinkIcon == null) {
        break missingId;
      }

      id = R.id.bluetooth_link_permission_layout;
      RelativeLayout bluetoothLinkPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLinkPermissionLayout == null) {
        break missingId;
      }

      id = R.id.bluetooth_link_permission_switch;
      AppCompatButton bluetoothLinkPermissionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLinkPermissionSwitch == null) {
        break missingId;
      }

      id = R.id.bluetooth_search_icon;
      AppCompatImageView bluetoothSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothSearchIcon == null) {
        break missingId;
      }

      id = R.id.bluetooth_search_permission_layout;
      RelativeLayout bluetoothSearchPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothSearchPermissionLayout == null) {
        break missingId;
      }

      id = R.id.bluetooth_search_permission_switch;
      AppCompatButton bluetoothSearchPermissionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothSearchPermissionSwitch == null) {
        break missingId;
      }

      id = R.id.bluetooth_switch;
      AppCompatButton bluetoothSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothSwitch == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      AppCompatImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.enable_following_permissions_tv;
      AppCompatTextView enableFollowingPermissionsTv = ViewBindings.findChildViewById(rootView, id);
      if (enableFollowingPermissionsTv == null) {
        break missingId;
      }

      // This id comes from a separate module's R class rather than the app's own, so this lookup
      // depends on that module's resource.
      id = com.hm.base.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location_permission_icon;
      AppCompatImageView locationPermissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionIcon == null) {
        break missingId;
      }

      id = R.id.location_permission_layout;
      RelativeLayout locationPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionLayout == null) {
        break missingId;
      }

      id = R.id.location_permission_switch;
      AppCompatButton locationPermissionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionSwitch == null) {
        break missingId;
      }

      id = R.id.system_position_switch;
      AppCompatButton systemPositionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (systemPositionSwitch == null) {
        break missingId;
      }

      id = R.id.system_positioning;
      RelativeLayout systemPositioning = ViewBindings.findChildViewById(rootView, id);
      if (systemPositioning == null) {
        break missingId;
      }

      id = R.id.system_positioning_icon;
      AppCompatImageView systemPositioningIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemPositioningIcon == null) {
        break missingId;
      }

      id = R.id.system_wifi_icon;
      AppCompatImageView systemWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemWifiIcon == null) {
        break missingId;
      }

      id = R.id.system_wifi_layout;
      RelativeLayout systemWifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemWifiLayout == null) {
        break missingId;
      }

      id = R.id.system_wifi_switch;
      AppCompatButton systemWifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (systemWifiSwitch == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new BluetoothPermissionApplyBinding((ConstraintLayout) rootView, addNearbyBluetoothTv,
          bluetoothIcon, bluetoothLayout, bluetoothLinkIcon, bluetoothLinkPermissionLayout,
          bluetoothLinkPermissionSwitch, bluetoothSearchIcon, bluetoothSearchPermissionLayout,
          bluetoothSearchPermissionSwitch, bluetoothSwitch, closeDialog, enableFollowingPermissionsTv,
          line, locationPermissionIcon, locationPermissionLayout, locationPermissionSwitch,
          systemPositionSwitch, systemPositioning, systemPositioningIcon, systemWifiIcon,
          systemWifiLayout, systemWifiSwitch);
    }
    // Example: if the first seventeen lookups pass and system_positioning is absent, id still
    // holds R.id.system_positioning, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller that wants to recover from a
    // layout mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
