/*
 * Holds direct references to fourteen views of a title layout, a ConstraintLayout root and
 * thirteen children, with no variables or change tracking. Every entry point ends in bind, which
 * looks up each child by id and builds the holder only when all thirteen are found. Otherwise it
 * throws with the name of the first id it could not find. inflate adds the view to a parent only
 * after inflation and then hands it to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.component.settingCloud.DeviceSettingCloudCardView;
import com.torrelia.hubiotmodule.view.FollowTextChangesLinearLayout;

/**
 * Every field is final and set once by the constructor, which does no checks of its own.
 */
public final class DeviceSettingTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkedUpdateArrow;

  @NonNull
  public final DeviceSettingCloudCardView cloudView;

  @NonNull
  public final AppCompatImageView deviceEditInfo;

  @NonNull
  public final AppCompatTextView deviceIdTv;

  @NonNull
  public final AppCompatTextView deviceTypeTv;

  @NonNull
  public final AppCompatTextView firmwareVersionTv;

  @NonNull
  public final AppCompatImageView icCopyIcon;

  @NonNull
  public final AppCompatTextView sdkVersionTv;

  @NonNull
  public final FollowTextChangesLinearLayout settingCameraClayout;

  @NonNull
  public final AppCompatImageView settingCameraTypeIv;

  @NonNull
  public final AppCompatTextView settingDeviceName;

  @NonNull
  public final Button updateBtn;

  @NonNull
  public final View updateDeviceView;

  public DeviceSettingTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkedUpdateArrow, @NonNull DeviceSettingCloudCardView cloudView,
      @NonNull AppCompatImageView deviceEditInfo, @NonNull AppCompatTextView deviceIdTv,
      @NonNull AppCompatTextView deviceTypeTv, @NonNull AppCompatTextView firmwareVersionTv,
      @NonNull AppCompatImageView icCopyIcon, @NonNull AppCompatTextView sdkVersionTv,
      @NonNull FollowTextChangesLinearLayout settingCameraClayout,
      @NonNull AppCompatImageView settingCameraTypeIv, @NonNull AppCompatTextView settingDeviceName,
      @NonNull Button updateBtn, @NonNull View updateDeviceView) {
    this.rootView = rootView;
    this.checkedUpdateArrow = checkedUpdateArrow;
    this.cloudView = cloudView;
    this.deviceEditInfo = deviceEditInfo;
    this.deviceIdTv = deviceIdTv;
    this.deviceTypeTv = deviceTypeTv;
    this.firmwareVersionTv = firmwareVersionTv;
    this.icCopyIcon = icCopyIcon;
    this.sdkVersionTv = sdkVersionTv;
    this.settingCameraClayout = settingCameraClayout;
    this.settingCameraTypeIv = settingCameraTypeIv;
    this.settingDeviceName = settingDeviceName;
    this.updateBtn = updateBtn;
    this.updateDeviceView = updateDeviceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout because bind casts the root to that type.
    return rootView;
  }

  @NonNull
  public static DeviceSettingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false here so the call returns the layout's own root, not the parent, and bind
    // searches the right tree; the parent still supplies layout params. Attaching happens on the
    // next line.
    View root = inflater.inflate(R.layout.device_settign_title_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingTitleBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // on the first child not found. Lookups run in field order: if the cloud view and later views
    // are all absent, the cloud view is reported.
    missingId: {
      id = R.id.checked_update_arrow;
      AppCompatImageView checkedUpdateArrow = ViewBindings.findChildViewById(rootView, id);
      if (checkedUpdateArrow == null) {
        break missingId;
      }

      id = R.id.cloud_view;
      DeviceSettingCloudCardView cloudView = ViewBindings.findChildViewById(rootView, id);
      if (cloudView == null) {
        break missingId;
      }

      id = R.id.device_edit_info;
      AppCompatImageView deviceEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditInfo == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      AppCompatTextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_type_tv;
      AppCompatTextView deviceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTv == null) {
        break missingId;
      }

      id = R.id.firmware_version_tv;
      AppCompatTextView firmwareVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionTv == null) {
        break missingId;
      }

      id = R.id.ic_copy_icon;
      AppCompatImageView icCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (icCopyIcon == null) {
        break missingId;
      }

      id = R.id.sdk_version_tv;
      AppCompatTextView sdkVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (sdkVersionTv == null) {
        break missingId;
      }

      id = R.id.setting_camera_clayout;
      FollowTextChangesLinearLayout settingCameraClayout = ViewBindings.findChildViewById(rootView, id);
      if (settingCameraClayout == null) {
        break missingId;
      }

      id = R.id.setting_camera_type_iv;
      AppCompatImageView settingCameraTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (settingCameraTypeIv == null) {
        break missingId;
      }

      id = R.id.setting_device_name;
      AppCompatTextView settingDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceName == null) {
        break missingId;
      }

      id = R.id.update_btn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.update_device_view;
      View updateDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (updateDeviceView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DeviceSettingTitleBinding((ConstraintLayout) rootView, checkedUpdateArrow,
          cloudView, deviceEditInfo, deviceIdTv, deviceTypeTv, firmwareVersionTv, icCopyIcon,
          sdkVersionTv, settingCameraClayout, settingCameraTypeIv, settingDeviceName, updateBtn,
          updateDeviceView);
    }
    // Turns the numeric id into its full resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
