/*
 * Holds typed references to the views of the setting_device_owner_layout resource, whose root is a
 * ScrollView. The static inflate methods inflate that layout and pass its root to bind. Bind looks
 * up each required child by id in a fixed order, wraps one included section in a nested
 * SettingCloudServiceBinding, and passes everything to the constructor. If any lookup returns
 * null, bind stops at that id and throws a NullPointerException naming it, so bind never returns a
 * partly filled instance. Once built, an instance only exposes its final fields and getRoot and
 * keeps no other state.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.TelteVikView;

/**
 * Every field is public and final and is set once by the constructor, so a binding keeps pointing
 * at the views of the one tree it was built from. A new inflate or bind call is needed for a new
 * tree.
 */
public final class SettingDeviceOwnerBinding implements ViewBinding {
  /**
   * The layout root itself. Bind gets it by casting the view it was given, not by an id lookup,
   * and getRoot returns it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatImageView addHubiotDeviceIconIv;

  @NonNull
  public final RelativeLayout addHubiotDeviceLayout;

  @NonNull
  public final View alarmSettingEndLine;

  @NonNull
  public final AppCompatTextView alarmSettingStatus;

  @NonNull
  public final AppCompatImageView arrow1;

  @NonNull
  public final AppCompatImageView arrow2;

  @NonNull
  public final AppCompatImageView arrow3;

  @NonNull
  public final RelativeLayout batteryManagementLayout;

  @NonNull
  public final AppCompatImageView callAccountArrow;

  @NonNull
  public final View callAccountBottomLine;

  /**
   * Filled from the id call_account_endline, whose casing does not map letter for letter onto this
   * camel-case field name.
   */
  @NonNull
  public final View callAccountEndLine;

  @NonNull
  public final AppCompatImageView callAccountIv;

  @NonNull
  public final RelativeLayout callAccountLayout;

  @NonNull
  public final AppCompatTextView callAccountTv;

  /**
   * Typed as a plain TextView rather than AppCompatTextView, so the view under delete_device_btn
   * only has to be some TextView for the lookup in bind to succeed.
   */
  @NonNull
  public final TextView deleteDeviceBtn;

  @NonNull
  public final AppCompatTextView deviceSettingContent;

  @NonNull
  public final AppCompatTextView fourGNetworkTv;

  /**
   * Filled from the id intelligent_service_view, not from an id that matches the field name. Bind
   * treats it as required like every other child.
   */
  @NonNull
  public final TelteVikView telteVikView;

  /**
   * line3 through line6 and line32 are typed as plain View, so any view class under those ids
   * satisfies bind. Only their presence is checked.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final View line32;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View noticeSettingBottomLine;

  @NonNull
  public final AppCompatTextView noticeSettingStatus;

  @NonNull
  public final AppCompatTextView remainingElectricityTv;

  @NonNull
  public final AppCompatTextView remainingFlowTv;

  @NonNull
  public final AppCompatImageView setIcVoiceArrow;

  @NonNull
  public final AppCompatImageView setIcVoiceIv;

  @NonNull
  public final AppCompatTextView setIcVoiceTv;

  @NonNull
  public final AppCompatImageView setting4gIconIv;

  @NonNull
  public final RelativeLayout setting4gLayout;

  @NonNull
  public final View settingAlarmNoticeEndLine;

  @NonNull
  public final AppCompatImageView settingAlarmSettingArrow;

  @NonNull
  public final AppCompatImageView settingAlarmSettingIv;

  @NonNull
  public final RelativeLayout settingAlarmSettingLayout;

  @NonNull
  public final AppCompatTextView settingAlarmSettingTv;

  /**
   * Filled from the id setting_battery, which has no line suffix. It is typed as plain View, so
   * callers that need a narrower type must cast it themselves.
   */
  @NonNull
  public final View settingBatteryLine;

  @NonNull
  public final AppCompatImageView settingBatteryArrow;

  @NonNull
  public final AppCompatImageView settingBatteryIconIv;

  @NonNull
  public final AppCompatImageView settingBatteryIv;

  @NonNull
  public final AppCompatTextView settingBatteryManage;

  @NonNull
  public final RelativeLayout settingBatteryManageLayout;

  @NonNull
  public final AppCompatTextView settingBatteryModeTv;

  /**
   * Not a View but a nested binding that bind builds from the view found under
   * setting_cloud_ixvito_layout. Reach that section's children through this object.
   */
  @NonNull
  public final SettingCloudServiceBinding cloudServiceLayout;

  /**
   * Filled from the id setting_device_setting, which lacks the layout suffix the field name
   * carries.
   */
  @NonNull
  public final RelativeLayout settingDeviceSettingLayout;

  @NonNull
  public final AppCompatImageView settingDeviceSettingArrow;

  @NonNull
  public final AppCompatImageView settingDeviceSettingIv;

  @NonNull
  public final AppCompatTextView settingDeviceSettingTv;

  @NonNull
  public final RelativeLayout settingDeviceShareLayout;

  @NonNull
  public final AppCompatImageView settingNoticeSettingArrow;

  @NonNull
  public final AppCompatImageView settingNoticeSettingIv;

  @NonNull
  public final RelativeLayout settingNoticeSettingLayout;

  @NonNull
  public final AppCompatTextView settingNoticeSettingTv;

  @NonNull
  public final AppCompatImageView settingOtherArrow;

  @NonNull
  public final AppCompatImageView settingOtherIv;

  @NonNull
  public final RelativeLayout settingOtherLayout;

  @NonNull
  public final AppCompatTextView settingOtherTv;

  @NonNull
  public final AppCompatImageView shareIconIv;

  @NonNull
  public final AppCompatTextView shareTv;

  @NonNull
  public final View voiceAssistantBottomLine;

  @NonNull
  public final RelativeLayout voiceAssistantLayout;

  public SettingDeviceOwnerBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView addHubiotDeviceIconIv,
      @NonNull RelativeLayout addHubiotDeviceLayout, @NonNull View alarmSettingEndLine,
      @NonNull AppCompatTextView alarmSettingStatus, @NonNull AppCompatImageView arrow1,
      @NonNull AppCompatImageView arrow2, @NonNull AppCompatImageView arrow3,
      @NonNull RelativeLayout batteryManagementLayout, @NonNull AppCompatImageView callAccountArrow,
      @NonNull View callAccountBottomLine, @NonNull View callAccountEndLine,
      @NonNull AppCompatImageView callAccountIv, @NonNull RelativeLayout callAccountLayout,
      @NonNull AppCompatTextView callAccountTv, @NonNull TextView deleteDeviceBtn,
      @NonNull AppCompatTextView deviceSettingContent, @NonNull AppCompatTextView fourGNetworkTv,
      @NonNull TelteVikView telteVikView, @NonNull View line3,
      @NonNull View line32, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull View noticeSettingBottomLine, @NonNull AppCompatTextView noticeSettingStatus,
      @NonNull AppCompatTextView remainingElectricityTv,
      @NonNull AppCompatTextView remainingFlowTv, @NonNull AppCompatImageView setIcVoiceArrow,
      @NonNull AppCompatImageView setIcVoiceIv, @NonNull AppCompatTextView setIcVoiceTv,
      @NonNull AppCompatImageView setting4gIconIv, @NonNull RelativeLayout setting4gLayout,
      @NonNull View settingAlarmNoticeEndLine,
      @NonNull AppCompatImageView settingAlarmSettingArrow,
      @NonNull AppCompatImageView settingAlarmSettingIv,
      @NonNull RelativeLayout settingAlarmSettingLayout,
      @NonNull AppCompatTextView settingAlarmSettingTv, @NonNull View settingBatteryLine,
      @NonNull AppCompatImageView settingBatteryArrow,
      @NonNull AppCompatImageView settingBatteryIconIv, @NonNull AppCompatImageView settingBatteryIv,
      @NonNull AppCompatTextView settingBatteryManage,
      @NonNull RelativeLayout settingBatteryManageLayout,
      @NonNull AppCompatTextView settingBatteryModeTv,
      @NonNull SettingCloudServiceBinding cloudServiceLayout,
      @NonNull RelativeLayout settingDeviceSettingLayout,
      @NonNull AppCompatImageView settingDeviceSettingArrow,
      @NonNull AppCompatImageView settingDeviceSettingIv,
      @NonNull AppCompatTextView settingDeviceSettingTv,
      @NonNull RelativeLayout settingDeviceShareLayout,
      @NonNull AppCompatImageView settingNoticeSettingArrow,
      @NonNull AppCompatImageView settingNoticeSettingIv,
      @NonNull RelativeLayout settingNoticeSettingLayout,
      @NonNull AppCompatTextView settingNoticeSettingTv,
      @NonNull AppCompatImageView settingOtherArrow, @NonNull AppCompatImageView settingOtherIv,
      @NonNull RelativeLayout settingOtherLayout, @NonNull AppCompatTextView settingOtherTv,
      @NonNull AppCompatImageView shareIconIv, @NonNull AppCompatTextView shareTv,
      @NonNull View voiceAssistantBottomLine, @NonNull RelativeLayout voiceAssistantLayout) {
    this.rootView = rootView;
    this.addHubiotDeviceIconIv = addHubiotDeviceIconIv;
    this.addHubiotDeviceLayout = addHubiotDeviceLayout;
    this.alarmSettingEndLine = alarmSettingEndLine;
    this.alarmSettingStatus = alarmSettingStatus;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.batteryManagementLayout = batteryManagementLayout;
    this.callAccountArrow = callAccountArrow;
    this.callAccountBottomLine = callAccountBottomLine;
    this.callAccountEndLine = callAccountEndLine;
    this.callAccountIv = callAccountIv;
    this.callAccountLayout = callAccountLayout;
    this.callAccountTv = callAccountTv;
    this.deleteDeviceBtn = deleteDeviceBtn;
    this.deviceSettingContent = deviceSettingContent;
    this.fourGNetworkTv = fourGNetworkTv;
    this.telteVikView = telteVikView;
    this.line3 = line3;
    this.line32 = line32;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.noticeSettingBottomLine = noticeSettingBottomLine;
    this.noticeSettingStatus = noticeSettingStatus;
    this.remainingElectricityTv = remainingElectricityTv;
    this.remainingFlowTv = remainingFlowTv;
    this.setIcVoiceArrow = setIcVoiceArrow;
    this.setIcVoiceIv = setIcVoiceIv;
    this.setIcVoiceTv = setIcVoiceTv;
    this.setting4gIconIv = setting4gIconIv;
    this.setting4gLayout = setting4gLayout;
    this.settingAlarmNoticeEndLine = settingAlarmNoticeEndLine;
    this.settingAlarmSettingArrow = settingAlarmSettingArrow;
    this.settingAlarmSettingIv = settingAlarmSettingIv;
    this.settingAlarmSettingLayout = settingAlarmSettingLayout;
    this.settingAlarmSettingTv = settingAlarmSettingTv;
    this.settingBatteryLine = settingBatteryLine;
    this.settingBatteryArrow = settingBatteryArrow;
    this.settingBatteryIconIv = settingBatteryIconIv;
    this.settingBatteryIv = settingBatteryIv;
    this.settingBatteryManage = settingBatteryManage;
    this.settingBatteryManageLayout = settingBatteryManageLayout;
    this.settingBatteryModeTv = settingBatteryModeTv;
    // Keeps the nested binding object, so this field's type differs from the raw View that bind
    // found under the include id.
    this.cloudServiceLayout = cloudServiceLayout;
    this.settingDeviceSettingLayout = settingDeviceSettingLayout;
    this.settingDeviceSettingArrow = settingDeviceSettingArrow;
    this.settingDeviceSettingIv = settingDeviceSettingIv;
    this.settingDeviceSettingTv = settingDeviceSettingTv;
    this.settingDeviceShareLayout = settingDeviceShareLayout;
    this.settingNoticeSettingArrow = settingNoticeSettingArrow;
    this.settingNoticeSettingIv = settingNoticeSettingIv;
    this.settingNoticeSettingLayout = settingNoticeSettingLayout;
    this.settingNoticeSettingTv = settingNoticeSettingTv;
    this.settingOtherArrow = settingOtherArrow;
    this.settingOtherIv = settingOtherIv;
    this.settingOtherLayout = settingOtherLayout;
    this.settingOtherTv = settingOtherTv;
    this.shareIconIv = shareIconIv;
    this.shareTv = shareTv;
    this.voiceAssistantBottomLine = voiceAssistantBottomLine;
    this.voiceAssistantLayout = voiceAssistantLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers can use ScrollView
   * methods on the root without a cast. It returns the same object on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent to build LayoutParams from and drops
   * the root's layout_ attributes. The result is not attached to anything.
   */
  @NonNull
  public static SettingDeviceOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent, optionally adds it there, then binds it. When
   * attachToParent is true, parent must be non-null because addView is called on it. When false,
   * parent may be null and is only used for layout parameters.
   */
  @NonNull
  public static SettingDeviceOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. Passing parent
    // still lets LayoutInflater turn the root's layout_ attributes into LayoutParams for that
    // parent. It also returns the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.setting_device_owner_layout, parent, false);
    if (attachToParent) {
      // Attaching is done by hand so the view handed to bind is always the ScrollView root.
      // addView without params reuses the LayoutParams already set during inflation.
      parent.addView(root);
    }
    // Binding runs after the attach, so if bind throws, the root has already been added to parent
    // whenever attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ScrollView with every required id below it. It does no
   * inflating itself, so it can also wrap a tree that was inflated elsewhere.
   */
  @NonNull
  public static SettingDeviceOwnerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // The block ends normally only through the return at its end. Every break leaves id holding
    // the one id that failed and jumps to the error code after the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both
      // add_hubiot_device_icon_iv and share_tv were absent, only add_hubiot_device_icon_iv would
      // be reported.
      id = R.id.add_hubiot_device_icon_iv;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches. The result is cast to the declared type, so a view
      // of the wrong class under this id throws ClassCastException rather than being reported as
      // missing.
      AppCompatImageView addHubiotDeviceIconIv = ViewBindings.findChildViewById(rootView, id);
      if (addHubiotDeviceIconIv == null) {
        break missingId;
      }

      id = R.id.add_hubiot_device_layout;
      RelativeLayout addHubiotDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (addHubiotDeviceLayout == null) {
        break missingId;
      }

      id = R.id.alarm_setting_endLine;
      View alarmSettingEndLine = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingEndLine == null) {
        break missingId;
      }

      id = R.id.alarm_setting_status;
      AppCompatTextView alarmSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingStatus == null) {
        break missingId;
      }

      id = R.id.arrow1;
      AppCompatImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      AppCompatImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      AppCompatImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.battery_management_layout;
      RelativeLayout batteryManagementLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryManagementLayout == null) {
        break missingId;
      }

      id = R.id.call_account_arrow;
      AppCompatImageView callAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (callAccountArrow == null) {
        break missingId;
      }

      id = R.id.call_account_bottom_line;
      View callAccountBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (callAccountBottomLine == null) {
        break missingId;
      }

      id = R.id.call_account_endline;
      View callAccountEndLine = ViewBindings.findChildViewById(rootView, id);
      if (callAccountEndLine == null) {
        break missingId;
      }

      id = R.id.call_account_iv;
      AppCompatImageView callAccountIv = ViewBindings.findChildViewById(rootView, id);
      if (callAccountIv == null) {
        break missingId;
      }

      id = R.id.call_account_layout;
      RelativeLayout callAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (callAccountLayout == null) {
        break missingId;
      }

      id = R.id.call_account_tv;
      AppCompatTextView callAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (callAccountTv == null) {
        break missingId;
      }

      id = R.id.delete_device_btn;
      TextView deleteDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteDeviceBtn == null) {
        break missingId;
      }

      id = R.id.device_setting_content;
      AppCompatTextView deviceSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingContent == null) {
        break missingId;
      }

      id = R.id.four_g_network_tv;
      AppCompatTextView fourGNetworkTv = ViewBindings.findChildViewById(rootView, id);
      if (fourGNetworkTv == null) {
        break missingId;
      }

      id = R.id.intelligent_service_view;
      // TelteVikView is a custom class. The XML tag for this id must be that class or a
      // subclass of it for the cast to hold.
      TelteVikView telteVikView = ViewBindings.findChildViewById(rootView, id);
      if (telteVikView == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line32;
      View line32 = ViewBindings.findChildViewById(rootView, id);
      if (line32 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.notice_setting_bottom_line;
      View noticeSettingBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (noticeSettingBottomLine == null) {
        break missingId;
      }

      id = R.id.notice_setting_status;
      AppCompatTextView noticeSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (noticeSettingStatus == null) {
        break missingId;
      }

      id = R.id.remaining_electricity_tv;
      AppCompatTextView remainingElectricityTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingElectricityTv == null) {
        break missingId;
      }

      id = R.id.remaining_flow_tv;
      AppCompatTextView remainingFlowTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingFlowTv == null) {
        break missingId;
      }

      id = R.id.set_ic_voice_arrow;
      AppCompatImageView setIcVoiceArrow = ViewBindings.findChildViewById(rootView, id);
      if (setIcVoiceArrow == null) {
        break missingId;
      }

      id = R.id.set_ic_voice_iv;
      AppCompatImageView setIcVoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (setIcVoiceIv == null) {
        break missingId;
      }

      id = R.id.set_ic_voice_tv;
      AppCompatTextView setIcVoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (setIcVoiceTv == null) {
        break missingId;
      }

      id = R.id.setting_4g_icon_iv;
      AppCompatImageView setting4gIconIv = ViewBindings.findChildViewById(rootView, id);
      if (setting4gIconIv == null) {
        break missingId;
      }

      id = R.id.setting_4g_layout;
      RelativeLayout setting4gLayout = ViewBindings.findChildViewById(rootView, id);
      if (setting4gLayout == null) {
        break missingId;
      }

      id = R.id.setting_alarm_notice_endLine;
      View settingAlarmNoticeEndLine = ViewBindings.findChildViewById(rootView, id);
      if (settingAlarmNoticeEndLine == null) {
        break missingId;
      }

      id = R.id.setting_alarm_setting_arrow;
      AppCompatImageView settingAlarmSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingAlarmSettingArrow == null) {
        break missingId;
      }

      id = R.id.setting_alarm_setting_iv;
      AppCompatImageView settingAlarmSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingAlarmSettingIv == null) {
        break missingId;
      }

      id = R.id.setting_alarm_setting_layout;
      RelativeLayout settingAlarmSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingAlarmSettingLayout == null) {
        break missingId;
      }

      id = R.id.setting_alarm_setting_tv;
      AppCompatTextView settingAlarmSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (settingAlarmSettingTv == null) {
        break missingId;
      }

      // The key here is the id setting_battery. A view of any class with that id passes, because
      // the local is typed only as View.
      id = R.id.setting_battery;
      View settingBatteryLine = ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryLine == null) {
        break missingId;
      }

      id = R.id.setting_battery_arrow;
      AppCompatImageView settingBatteryArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryArrow == null) {
        break missingId;
      }

      id = R.id.setting_battery_icon_iv;
      AppCompatImageView settingBatteryIconIv = ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryIconIv == null) {
        break missingId;
      }

      id = R.id.setting_battery_iv;
      AppCompatImageView settingBatteryIv = ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryIv == null) {
        break missingId;
      }

      id = R.id.setting_battery_manage;
      AppCompatTextView settingBatteryManage = ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryManage == null) {
        break missingId;
      }

      id = R.id.setting_battery_manage_layout;
      RelativeLayout settingBatteryManageLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryManageLayout == null) {
        break missingId;
      }

      id = R.id.setting_battery_mode_tv;
      AppCompatTextView settingBatteryModeTv = ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryModeTv == null) {
        break missingId;
      }

      // The included section is found by the id setting_cloud_ixvito_layout as a plain View, and
      // only its presence is checked before it is wrapped.
      id = R.id.setting_cloud_ixvito_layout;
      View cloudServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceLayout == null) {
        break missingId;
      }
      // The found view becomes the root passed to the nested bind. That call runs before the
      // remaining lookups, so any exception it raises ends this bind before the later ids are
      // checked.
      SettingCloudServiceBinding binding_cloudServiceLayout = SettingCloudServiceBinding.bind(cloudServiceLayout);

      id = R.id.setting_device_setting;
      RelativeLayout settingDeviceSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSettingLayout == null) {
        break missingId;
      }

      id = R.id.setting_device_setting_arrow;
      AppCompatImageView settingDeviceSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSettingArrow == null) {
        break missingId;
      }

      id = R.id.setting_device_setting_iv;
      AppCompatImageView settingDeviceSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSettingIv == null) {
        break missingId;
      }

      id = R.id.setting_device_setting_tv;
      AppCompatTextView settingDeviceSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSettingTv == null) {
        break missingId;
      }

      id = R.id.setting_device_share_layout;
      RelativeLayout settingDeviceShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceShareLayout == null) {
        break missingId;
      }

      id = R.id.setting_notice_setting_arrow;
      AppCompatImageView settingNoticeSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingNoticeSettingArrow == null) {
        break missingId;
      }

      id = R.id.setting_notice_setting_iv;
      AppCompatImageView settingNoticeSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingNoticeSettingIv == null) {
        break missingId;
      }

      id = R.id.setting_notice_setting_layout;
      RelativeLayout settingNoticeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingNoticeSettingLayout == null) {
        break missingId;
      }

      id = R.id.setting_notice_setting_tv;
      AppCompatTextView settingNoticeSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (settingNoticeSettingTv == null) {
        break missingId;
      }

      id = R.id.setting_other_arrow;
      AppCompatImageView settingOtherArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingOtherArrow == null) {
        break missingId;
      }

      id = R.id.setting_other_iv;
      AppCompatImageView settingOtherIv = ViewBindings.findChildViewById(rootView, id);
      if (settingOtherIv == null) {
        break missingId;
      }

      id = R.id.setting_other_layout;
      RelativeLayout settingOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingOtherLayout == null) {
        break missingId;
      }

      id = R.id.setting_other_tv;
      AppCompatTextView settingOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (settingOtherTv == null) {
        break missingId;
      }

      id = R.id.share_icon_iv;
      AppCompatImageView shareIconIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIconIv == null) {
        break missingId;
      }

      id = R.id.share_tv;
      AppCompatTextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.voice_assistant_bottom_line;
      View voiceAssistantBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (voiceAssistantBottomLine == null) {
        break missingId;
      }

      // This is the last required child, so reaching the return below means every lookup in the
      // block succeeded.
      id = R.id.voice_assistant_layout;
      RelativeLayout voiceAssistantLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceAssistantLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a tree whose top view is not a ScrollView
      // throws ClassCastException here, after all children were found. Arguments follow the
      // constructor's parameter order, with the nested binding, not the raw include view, in the
      // cloudServiceLayout slot.
      return new SettingDeviceOwnerBinding((ScrollView) rootView, addHubiotDeviceIconIv,
          addHubiotDeviceLayout, alarmSettingEndLine, alarmSettingStatus, arrow1, arrow2, arrow3,
          batteryManagementLayout, callAccountArrow, callAccountBottomLine, callAccountEndLine,
          callAccountIv, callAccountLayout, callAccountTv, deleteDeviceBtn, deviceSettingContent,
          fourGNetworkTv, telteVikView, line3, line32, line4, line5, line6,
          noticeSettingBottomLine, noticeSettingStatus, remainingElectricityTv, remainingFlowTv,
          setIcVoiceArrow, setIcVoiceIv, setIcVoiceTv, setting4gIconIv, setting4gLayout,
          settingAlarmNoticeEndLine, settingAlarmSettingArrow, settingAlarmSettingIv,
          settingAlarmSettingLayout, settingAlarmSettingTv, settingBatteryLine, settingBatteryArrow,
          settingBatteryIconIv, settingBatteryIv, settingBatteryManage,
          settingBatteryManageLayout, settingBatteryModeTv, binding_cloudServiceLayout,
          settingDeviceSettingLayout, settingDeviceSettingArrow, settingDeviceSettingIv,
          settingDeviceSettingTv, settingDeviceShareLayout, settingNoticeSettingArrow,
          settingNoticeSettingIv, settingNoticeSettingLayout, settingNoticeSettingTv,
          settingOtherArrow, settingOtherIv, settingOtherLayout, settingOtherTv, shareIconIv,
          shareTv, voiceAssistantBottomLine, voiceAssistantLayout);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full package:type/entry form, so the message ends in something like id/share_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a null
    // result. They must instead expect this exception whenever the inflated layout lacks one of
    // the ids bind requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
