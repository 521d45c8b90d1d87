/*
 * Resolves this module's data-bound layouts to their binding classes for the data binding runtime.
 * A static table gives each layout resource id a small code, and a second table maps each
 * root-view tag back to its layout id. getDataBinder looks up the code, checks that the inflated
 * view's tag names the same layout, then switches on the code to construct the binding.
 * getLayoutId answers the reverse lookup from a tag. Layouts outside this module get null or 0.
 */
package com.torrelia.hubiotmodule;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ActivityCheckFirmwareUpdataBinding2;
import binding.AddedNewDeviceConfigBinding;
import binding.CameraAlertSettingBinding;
import binding.CameraAlertSettingBinding2;
import binding.CameraNameInputBinding;
import binding.ChannelSelectorDialogBinding;
import binding.DeviceSettingCloudCardViewBinding;
import binding.DoorbellSettingBinding3;
import binding.EventTypeSettingBinding2;
import binding.InfraredModeBinding;
import binding.ItemDeviceStateBinding;
import binding.MotionDetectSettingBinding;
import binding.OpenedServiceBinding;
import binding.SettingTimeSelectBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's data-bound layouts, by layout resource id and root view tag, to their
 * binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to its switch code. It is sized for the fourteen layouts it
   * holds.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(14);
  /**
   * Maps each root-view tag, in the form "layout/<name>_0", to its layout resource id. It covers
   * the same fourteen layouts as layoutCodes.
   */
  private static final HashMap<String, Integer> tags = new HashMap<>(14);

  static {
    // Codes start at 1: SparseIntArray.get answers 0 for a layout that is not this module's.
    layoutCodes.put(R.layout.activity_check_firmware_updata, 1);
    layoutCodes.put(R.layout.alert_setting_activity, 2);
    layoutCodes.put(R.layout.activity_notice_time_layout, 3);
    layoutCodes.put(R.layout.device_cloud_card_view_layout, 4);
    layoutCodes.put(R.layout.doorbell_setting_fragment, 5);
    layoutCodes.put(R.layout.activity_camera_alert_setting, 6);
    layoutCodes.put(R.layout.detection_alarm_layout, 7);
    layoutCodes.put(R.layout.activity_device_add_naming_layout, 8);
    layoutCodes.put(R.layout.channel_select_dialog_layout, 9);
    layoutCodes.put(R.layout.sub_device_item_layout, 10);
    layoutCodes.put(R.layout.activity_new_added_device_config, 11);
    layoutCodes.put(R.layout.setting_intelligent_service_layout, 12);
    layoutCodes.put(R.layout.activity_event_type_setting, 13);
    layoutCodes.put(R.layout.activity_infrared_mode_setting, 14);
    tags.put("layout/activity_check_firmware_updata_0", R.layout.activity_check_firmware_updata);
    tags.put("layout/alert_setting_activity_0", R.layout.alert_setting_activity);
    tags.put("layout/activity_notice_time_layout_0", R.layout.activity_notice_time_layout);
    tags.put("layout/device_cloud_card_view_layout_0", R.layout.device_cloud_card_view_layout);
    tags.put("layout/doorbell_setting_fragment_0", R.layout.doorbell_setting_fragment);
    tags.put("layout/activity_camera_alert_setting_0", R.layout.activity_camera_alert_setting);
    tags.put("layout/detection_alarm_layout_0", R.layout.detection_alarm_layout);
    tags.put("layout/activity_device_add_naming_layout_0", R.layout.activity_device_add_naming_layout);
    tags.put("layout/channel_select_dialog_layout_0", R.layout.channel_select_dialog_layout);
    tags.put("layout/sub_device_item_layout_0", R.layout.sub_device_item_layout);
    tags.put("layout/activity_new_added_device_config_0", R.layout.activity_new_added_device_config);
    tags.put("layout/setting_intelligent_service_layout_0", R.layout.setting_intelligent_service_layout);
    tags.put("layout/activity_event_type_setting_0", R.layout.activity_event_type_setting);
    tags.put("layout/activity_infrared_mode_setting_0", R.layout.activity_infrared_mode_setting);
  }

  /**
   * Checks run in a fixed order: the code, then that a tag is present, then that the tag matches.
   * Only this module's own layouts can therefore reach the two throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout this module did not register gives code 0, and the method returns no binding for
    // it.
    int code = layoutCodes.get(layoutId);
    if (code == 0) {
      return null;
    }
    // The tag on the root view names the layout it was inflated from. A view without one cannot be
    // matched to a binding.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // An unknown tag, or one that is not a String, makes tags.get return null. Null never equals
    // the boxed id, so that also throws. For example, detection_alarm_layout has code 7, and its
    // view must carry "layout/detection_alarm_layout_0" to get a CameraAlertSettingBinding.
    if (!Integer.valueOf(layoutId).equals(tags.get(tag))) {
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    // Binding class names do not follow the layout names, so the code is the only link between
    // them. Code 10, sub_device_item_layout, has no case of its own and reaches default,
    // ItemDeviceStateBinding.
    switch (code) {
      case 1:
        return new ActivityCheckFirmwareUpdataBinding2(component, view);
      case 2:
        return new MotionDetectSettingBinding(component, view);
      case 3:
        return new SettingTimeSelectBindingImpl(component, view);
      case 4:
        return new DeviceSettingCloudCardViewBinding(component, view);
      case 5:
        return new DoorbellSettingBinding3(component, view);
      case 6:
        return new CameraAlertSettingBinding2(component, view);
      case 7:
        return new CameraAlertSettingBinding(component, view);
      case 8:
        return new CameraNameInputBinding(component, view);
      case 9:
        return new ChannelSelectorDialogBinding(component, view);
      case 11:
        return new AddedNewDeviceConfigBinding(component, view);
      case 12:
        return new OpenedServiceBinding(component, view);
      case 13:
        return new EventTypeSettingBinding2(component, view);
      case 14:
        return new InfraredModeBinding(component, view);
      default:
        return new ItemDeviceStateBinding(component, view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of this module's layouts has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one not in tags, returns 0, the value for no layout.
    Integer id = tag == null ? null : tags.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are mapped here, so every id converts to null.
    return null;
  }
}
