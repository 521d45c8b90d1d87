/*
 * Binds the device list item layout: a ConstraintLayout root holding eleven child views, namely
 * two text views, three RelativeLayouts, five image views and a motion detection switch. inflate
 * inflates that layout and passes the root to bind. bind looks up every child by id in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id. Instances only hold references, so after binding the views are read straight from the public
 * fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeviceListItemMoveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deviceNameTv;

  @NonNull
  public final RelativeLayout deviceSettingLayout;

  @NonNull
  public final AppCompatImageView deviceSwitchIconTv;

  @NonNull
  public final AppCompatImageView deviceSwitchIconTv2;

  @NonNull
  public final AppCompatImageView deviceSwitchIconTv3;

  @NonNull
  public final RelativeLayout deviceSwitchLayout;

  @NonNull
  public final AppCompatImageView doorbellSettingArrow;

  @NonNull
  public final AppCompatImageView doorbellSettingArrow2;

  @NonNull
  public final RelativeLayout fortificationLayout;

  @NonNull
  public final SwitchCompat motionDetectSwitch;

  @NonNull
  public final AppCompatTextView protectionTypeName;

  /**
   * Performs no checking, so building an instance directly skips the existence and type checks
   * that bind performs.
   */
  public DeviceListItemMoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deviceNameTv, @NonNull RelativeLayout deviceSettingLayout,
      @NonNull AppCompatImageView deviceSwitchIconTv,
      @NonNull AppCompatImageView deviceSwitchIconTv2,
      @NonNull AppCompatImageView deviceSwitchIconTv3,
      @NonNull RelativeLayout deviceSwitchLayout, @NonNull AppCompatImageView doorbellSettingArrow,
      @NonNull AppCompatImageView doorbellSettingArrow2,
      @NonNull RelativeLayout fortificationLayout, @NonNull SwitchCompat motionDetectSwitch,
      @NonNull AppCompatTextView protectionTypeName) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.deviceSettingLayout = deviceSettingLayout;
    this.deviceSwitchIconTv = deviceSwitchIconTv;
    this.deviceSwitchIconTv2 = deviceSwitchIconTv2;
    this.deviceSwitchIconTv3 = deviceSwitchIconTv3;
    this.deviceSwitchLayout = deviceSwitchLayout;
    this.doorbellSettingArrow = doorbellSettingArrow;
    this.doorbellSettingArrow2 = doorbellSettingArrow2;
    this.fortificationLayout = fortificationLayout;
    this.motionDetectSwitch = motionDetectSwitch;
    this.protectionTypeName = protectionTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static DeviceListItemMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params, since attach is false; addView below does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.device_list_item_move_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemMoveBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break out of this block carries the id that failed.
    // For example, if device_switch_icon_tv2 is missing, the first three lookups pass, id stays at
    // R.id.device_switch_icon_tv2, and the message names that resource.
    missingId: {
      id = R.id.device_name_tv;
      // findChildViewById searches the descendants of rootView. The result type comes from the
      // variable, so a view with this id but a different class throws ClassCastException instead
      // of reaching the null check.
      AppCompatTextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_setting_layout;
      RelativeLayout deviceSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_icon_tv;
      AppCompatImageView deviceSwitchIconTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitchIconTv == null) {
        break missingId;
      }

      id = R.id.device_switch_icon_tv2;
      AppCompatImageView deviceSwitchIconTv2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitchIconTv2 == null) {
        break missingId;
      }

      id = R.id.device_switch_icon_tv3;
      AppCompatImageView deviceSwitchIconTv3 = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitchIconTv3 == null) {
        break missingId;
      }

      id = R.id.device_switch_layout;
      RelativeLayout deviceSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitchLayout == null) {
        break missingId;
      }

      id = R.id.doorbell_setting_arrow;
      AppCompatImageView doorbellSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (doorbellSettingArrow == null) {
        break missingId;
      }

      id = R.id.doorbell_setting_arrow2;
      AppCompatImageView doorbellSettingArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (doorbellSettingArrow2 == null) {
        break missingId;
      }

      id = R.id.fortification_layout;
      RelativeLayout fortificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (fortificationLayout == null) {
        break missingId;
      }

      // The view must be a SwitchCompat; any other switch class with this id fails the cast on
      // assignment.
      id = R.id.motion_detect_switch;
      SwitchCompat motionDetectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (motionDetectSwitch == null) {
        break missingId;
      }

      id = R.id.protection_type_name;
      AppCompatTextView protectionTypeName = ViewBindings.findChildViewById(rootView, id);
      if (protectionTypeName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new DeviceListItemMoveBinding((ConstraintLayout) rootView, deviceNameTv,
          deviceSettingLayout, deviceSwitchIconTv, deviceSwitchIconTv2, deviceSwitchIconTv3,
          deviceSwitchLayout, doorbellSettingArrow, doorbellSettingArrow2, fortificationLayout,
          motionDetectSwitch, protectionTypeName);
    }
    // getResourceName turns the numeric id into its full package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
