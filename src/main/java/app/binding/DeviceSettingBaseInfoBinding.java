/*
 * Holds typed references to the views of the device_setting_base_info layout, whose root is a
 * RelativeLayout. inflate builds the layout without attaching it, adds it to the parent by hand
 * when asked, and passes the root to bind. bind looks up ten child ids in a fixed order and stops
 * at the first missing one. It then throws a NullPointerException that names the missing id, so a
 * returned instance has every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * The type Device setting base info binding.
 */
public final class DeviceSettingBaseInfoBinding implements ViewBinding {
  /**
   * Same object bind received, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView deviceDskText;

  @NonNull
  public final RelativeLayout deviceEditInfo;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView deviceVersionText;

  @NonNull
  public final LinearLayout iconLayout;

  /**
   * Bound to the id line, which comes from com.hm.base.R rather than the app's own R.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button updateButton;

  /**
   * Stores references as given with no null checks; bind is the path that guarantees all ten
   * children exist.
   */
  public DeviceSettingBaseInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView deviceDskText,
      @NonNull RelativeLayout deviceEditInfo, @NonNull ImageView deviceIcon,
      @NonNull TextView deviceIdText, @NonNull TextView deviceNameText,
      @NonNull TextView deviceVersionText, @NonNull LinearLayout iconLayout,
      @NonNull View divider, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.deviceDskText = deviceDskText;
    this.deviceEditInfo = deviceEditInfo;
    this.deviceIcon = deviceIcon;
    this.deviceIdText = deviceIdText;
    this.deviceNameText = deviceNameText;
    this.deviceVersionText = deviceVersionText;
    this.iconLayout = iconLayout;
    this.divider = divider;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate device setting base info binding.
   *
   * @param inflater the inflater
   * @return the device setting base info binding
   */
  @NonNull
  public static DeviceSettingBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate device setting base info binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the device setting base info binding
   */
  @NonNull
  public static DeviceSettingBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.device_setting_base_info, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind device setting base info binding.
   *
   * @param rootView the root view
   * @return the device setting base info binding
   */
  @NonNull
  public static DeviceSettingBaseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's id.
    int id;
    // Example: if arrow, device_dsk_tv and device_edit_info are found but device_icon_iv is not,
    // id is R.id.device_icon_iv when the block is left, and the message names device_icon_iv.
    missingId: {
      id = R.id.arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // Field names differ from ids: deviceDskText is device_dsk_tv, arrowIcon is arrow, and
      // deviceIcon is device_icon_iv.
      id = R.id.device_dsk_tv;
      TextView deviceDskText = ViewBindings.findChildViewById(rootView, id);
      if (deviceDskText == null) {
        break missingId;
      }

      id = R.id.device_edit_info;
      RelativeLayout deviceEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditInfo == null) {
        break missingId;
      }

      id = R.id.device_icon_iv;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      TextView deviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdText == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.device_version_tv;
      TextView deviceVersionText = ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionText == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // The layout must carry the line view with that module's id; a view with the same name from
      // another R class would not match.
      id = com.hm.base.R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.update_btn;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new DeviceSettingBaseInfoBinding((RelativeLayout) rootView, arrowIcon, deviceDskText,
          deviceEditInfo, deviceIcon, deviceIdText, deviceNameText, deviceVersionText, iconLayout,
          divider, updateButton);
    }
    // Runs only after a break, so id always names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
