/*
 * Binds the 23 child views of activity_gateway_and_iot_setting_layout, plus its root, to typed
 * fields. These cover device name and id rows, firmware version and update controls, time-zone
 * rows, dividers and a remove button. inflate creates the layout and passes it to bind. bind finds
 * every child beneath the root in a fixed order and either returns a full binding or throws a
 * NullPointerException naming the first absent view. Callers then read the public final fields or
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GatewayAndIotSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView copyIdIcon;

  /**
   * deviceIdLayout, deviceNameLayout, timeZoneLayout, line1 to line3 and view are typed as plain
   * View, so any view type at those ids satisfies bind.
   */
  @NonNull
  public final View deviceIdLayout;

  @NonNull
  public final AppCompatTextView deviceIdTv;

  @NonNull
  public final View deviceNameLayout;

  @NonNull
  public final AppCompatTextView deviceNameTv;

  @NonNull
  public final ImageView editNameIcon;

  /**
   * firmwareUpdateBtn is a TextView, not a Button; removeDevice is the only Button field.
   */
  @NonNull
  public final TextView firmwareUpdateBtn;

  @NonNull
  public final ImageView firmwareUpdateImg;

  @NonNull
  public final RelativeLayout firmwareUpdateLayout;

  @NonNull
  public final TextView firmwareVersionText;

  @NonNull
  public final TextView firmwareVersionTv;

  @NonNull
  public final TextView itemIdTitleTv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final Button removeDevice;

  /**
   * timeZoneGroup is a ConstraintLayout Group. bind only checks that it exists and does not touch
   * the views it references.
   */
  @NonNull
  public final Group timeZoneGroup;

  @NonNull
  public final ImageView timeZoneIcon;

  @NonNull
  public final View timeZoneLayout;

  @NonNull
  public final TextView timeZoneTitleTv;

  @NonNull
  public final TextView timeZoneTv;

  @NonNull
  public final View view;

  /**
   * The constructor stores its 24 arguments as given, with no lookup or null check. Only bind
   * verifies them, so a direct caller must supply views from this layout itself.
   */
  public GatewayAndIotSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView copyIdIcon, @NonNull View deviceIdLayout,
      @NonNull AppCompatTextView deviceIdTv, @NonNull View deviceNameLayout,
      @NonNull AppCompatTextView deviceNameTv, @NonNull ImageView editNameIcon,
      @NonNull TextView firmwareUpdateBtn, @NonNull ImageView firmwareUpdateImg,
      @NonNull RelativeLayout firmwareUpdateLayout, @NonNull TextView firmwareVersionText,
      @NonNull TextView firmwareVersionTv, @NonNull TextView itemIdTitleTv,
      @NonNull TextView itemTitleTv, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull Button removeDevice, @NonNull Group timeZoneGroup, @NonNull ImageView timeZoneIcon,
      @NonNull View timeZoneLayout, @NonNull TextView timeZoneTitleTv, @NonNull TextView timeZoneTv,
      @NonNull View view) {
    this.rootView = rootView;
    this.copyIdIcon = copyIdIcon;
    this.deviceIdLayout = deviceIdLayout;
    this.deviceIdTv = deviceIdTv;
    this.deviceNameLayout = deviceNameLayout;
    this.deviceNameTv = deviceNameTv;
    this.editNameIcon = editNameIcon;
    this.firmwareUpdateBtn = firmwareUpdateBtn;
    this.firmwareUpdateImg = firmwareUpdateImg;
    this.firmwareUpdateLayout = firmwareUpdateLayout;
    this.firmwareVersionText = firmwareVersionText;
    this.firmwareVersionTv = firmwareVersionTv;
    this.itemIdTitleTv = itemIdTitleTv;
    this.itemTitleTv = itemTitleTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.removeDevice = removeDevice;
    this.timeZoneGroup = timeZoneGroup;
    this.timeZoneIcon = timeZoneIcon;
    this.timeZoneLayout = timeZoneLayout;
    this.timeZoneTitleTv = timeZoneTitleTv;
    this.timeZoneTv = timeZoneTv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayAndIotSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. With attach set to false, the inflater
   * still uses parent for layout params but returns the inflated root, which is added by hand.
   */
  @NonNull
  public static GatewayAndIotSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gateway_and_iot_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayAndIotSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named.
    int id;
    // The 23 lookups run in field order, each setting id first, so the chain stops at the first
    // missing view and later views go unchecked. Example: with device_name_tv absent, the first
    // four lookups succeed, the fifth returns null, and the exception names device_name_tv.
    missingId: {
      id = R.id.copy_id_icon;
      // findChildViewById is generic, so each assignment compiles without a cast. A view of
      // another class at an id fails with ClassCastException at that assignment, not with the
      // missing-view exception.
      ImageView copyIdIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIdIcon == null) {
        break missingId;
      }

      id = R.id.device_id_layout;
      View deviceIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdLayout == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      AppCompatTextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_name_layout;
      View deviceNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLayout == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      AppCompatTextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.edit_name_icon;
      ImageView editNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (editNameIcon == null) {
        break missingId;
      }

      id = R.id.firmware_update_btn;
      TextView firmwareUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateBtn == null) {
        break missingId;
      }

      id = R.id.firmware_update_img;
      ImageView firmwareUpdateImg = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateImg == null) {
        break missingId;
      }

      id = R.id.firmware_update_layout;
      RelativeLayout firmwareUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateLayout == null) {
        break missingId;
      }

      id = R.id.firmware_version_text;
      TextView firmwareVersionText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionText == null) {
        break missingId;
      }

      id = R.id.firmware_version_tv;
      TextView firmwareVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionTv == null) {
        break missingId;
      }

      id = R.id.item_id_title_tv;
      TextView itemIdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemIdTitleTv == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // line2 here and view further down resolve through other modules' R classes, so a failure
      // reports them under that module's package.
      id = com.torrelia.login.R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.remove_device;
      Button removeDevice = ViewBindings.findChildViewById(rootView, id);
      if (removeDevice == null) {
        break missingId;
      }

      id = R.id.time_zone_group;
      Group timeZoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneGroup == null) {
        break missingId;
      }

      id = R.id.time_zone_icon;
      ImageView timeZoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneIcon == null) {
        break missingId;
      }

      id = R.id.time_zone_layout;
      View timeZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneLayout == null) {
        break missingId;
      }

      id = R.id.time_zone_title_tv;
      TextView timeZoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneTitleTv == null) {
        break missingId;
      }

      id = R.id.time_zone_tv;
      TextView timeZoneTv = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneTv == null) {
        break missingId;
      }

      id = com.hm.base.R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new GatewayAndIotSettingBinding((ConstraintLayout) rootView, copyIdIcon, deviceIdLayout,
          deviceIdTv, deviceNameLayout, deviceNameTv, editNameIcon, firmwareUpdateBtn,
          firmwareUpdateImg, firmwareUpdateLayout, firmwareVersionText, firmwareVersionTv,
          itemIdTitleTv, itemTitleTv, line1, line2, line3, removeDevice, timeZoneGroup, timeZoneIcon,
          timeZoneLayout, timeZoneTitleTv, timeZoneTv, view);
    }
    // getResourceName maps the failing id to a package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
