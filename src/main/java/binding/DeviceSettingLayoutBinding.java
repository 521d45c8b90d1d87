/*
 * Binds the device-setting screen, a ScrollView root holding four included sub-layouts and a
 * divider. bind looks each child up by id in a fixed order, wraps each included layout in its own
 * binding through that binding's bind, and stops at the first missing id with a
 * NullPointerException naming it. The inflate overloads build the view unattached, optionally add
 * it to a parent and then call bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * Device setting layout binding
 */
    public final class DeviceSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Included layouts are exposed as their own binding objects, so their child views are reached
   * through these fields rather than as raw views.
   */
  @NonNull
  public final SettingDeviceOfflineBinding offlineLayout;

  @NonNull
  public final DeviceSettingTitleBinding titleLayout;

  @NonNull
  public final View line2;

  @NonNull
  public final SettingDeviceOwnerBinding ownerDeviceLayout;

  @NonNull
  public final DeviceShareSettingBinding shareDeviceLayout;

  public DeviceSettingLayoutBinding(@NonNull ScrollView rootView,
      @NonNull SettingDeviceOfflineBinding offlineLayout,
      @NonNull DeviceSettingTitleBinding titleLayout, @NonNull View line2,
      @NonNull SettingDeviceOwnerBinding ownerDeviceLayout,
      @NonNull DeviceShareSettingBinding shareDeviceLayout) {
    this.rootView = rootView;
    this.offlineLayout = offlineLayout;
    this.titleLayout = titleLayout;
    this.line2 = line2;
    this.ownerDeviceLayout = ownerDeviceLayout;
    this.shareDeviceLayout = shareDeviceLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.device_setting_layout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in layout order, and each nested binding is built as soon as its view is found,
    // so any exception from a nested bind surfaces before later ids are checked.
    missingId: {
      id = R.id.device_offline_layout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      // The included layout's root view is handed to the nested binding, which resolves that
      // layout's own children.
      SettingDeviceOfflineBinding binding_offlineLayout = SettingDeviceOfflineBinding.bind(offlineLayout);

      id = R.id.device_settign_title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      DeviceSettingTitleBinding binding_titleLayout = DeviceSettingTitleBinding.bind(titleLayout);

      // line2 is a plain divider view and needs no nested binding.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.owner_device_layout;
      View ownerDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerDeviceLayout == null) {
        break missingId;
      }
      SettingDeviceOwnerBinding binding_ownerDeviceLayout = SettingDeviceOwnerBinding.bind(ownerDeviceLayout);

      id = R.id.share_device_layout;
      View shareDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareDeviceLayout == null) {
        break missingId;
      }
      DeviceShareSettingBinding binding_shareDeviceLayout = DeviceShareSettingBinding.bind(shareDeviceLayout);

      // The cast requires the layout's root to be a ScrollView.
      return new DeviceSettingLayoutBinding((ScrollView) rootView, binding_offlineLayout,
          binding_titleLayout, line2, binding_ownerDeviceLayout, binding_shareDeviceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id left by the last failed lookup is turned into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
