/*
 * Binds the other_setting_activity layout, whose ConstraintLayout root holds thirteen required
 * child views: RelativeLayout rows, AppCompat images, text views and a plain View. inflate creates
 * the view tree and passes its root to bind, and bind can also take a root created elsewhere. bind
 * looks each id up in a fixed order, keeping the current id in a local. It either returns a fully
 * populated binding or throws NullPointerException naming the first id it could not resolve. Every
 * field is final and non-null once constructed, so callers need no null checks.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class OtherSettingActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View line4;

  @NonNull
  public final RelativeLayout lowPowerTimeZoneLayout;

  @NonNull
  public final AppCompatImageView networkSettingArrow;

  @NonNull
  public final RelativeLayout networkSettingLayout;

  @NonNull
  public final AppCompatTextView restartDevice;

  @NonNull
  public final RelativeLayout sendLogcatLayout;

  @NonNull
  public final AppCompatImageView timeAndDateArrow;

  @NonNull
  public final AppCompatImageView timeAndDateArrow2;

  @NonNull
  public final RelativeLayout timeAndDateLayout;

  @NonNull
  public final AppCompatImageView timeArrow;

  @NonNull
  public final TextView timeZoneTv;

  @NonNull
  public final AppCompatImageView transferEquipmentArrow;

  @NonNull
  public final RelativeLayout transferEquipmentLayout;

  public OtherSettingActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View line4,
      @NonNull RelativeLayout lowPowerTimeZoneLayout,
      @NonNull AppCompatImageView networkSettingArrow,
      @NonNull RelativeLayout networkSettingLayout, @NonNull AppCompatTextView restartDevice,
      @NonNull RelativeLayout sendLogcatLayout, @NonNull AppCompatImageView timeAndDateArrow,
      @NonNull AppCompatImageView timeAndDateArrow2,
      @NonNull RelativeLayout timeAndDateLayout, @NonNull AppCompatImageView timeArrow,
      @NonNull TextView timeZoneTv, @NonNull AppCompatImageView transferEquipmentArrow,
      @NonNull RelativeLayout transferEquipmentLayout) {
    this.rootView = rootView;
    this.line4 = line4;
    this.lowPowerTimeZoneLayout = lowPowerTimeZoneLayout;
    this.networkSettingArrow = networkSettingArrow;
    this.networkSettingLayout = networkSettingLayout;
    this.restartDevice = restartDevice;
    this.sendLogcatLayout = sendLogcatLayout;
    this.timeAndDateArrow = timeAndDateArrow;
    this.timeAndDateArrow2 = timeAndDateArrow2;
    this.timeAndDateLayout = timeAndDateLayout;
    this.timeArrow = timeArrow;
    this.timeZoneTv = timeZoneTv;
    this.transferEquipmentArrow = transferEquipmentArrow;
    this.transferEquipmentLayout = transferEquipmentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root held in rootView, typed as ConstraintLayout through a covariant
    // override of ViewBinding's getRoot.
    return rootView;
  }

  @NonNull
  public static OtherSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): without a parent, the root gets no parent
    // layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params but attach is false, so the inflater returns root
    // itself rather than parent.
    View root = inflater.inflate(R.layout.other_setting_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break as soon as a lookup returns null, which skips the
    // constructor and lands on the throw below.
    missingId: {
      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.lowPowerTimeZoneLayout;
      RelativeLayout lowPowerTimeZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerTimeZoneLayout == null) {
        break missingId;
      }

      id = R.id.network_setting_arrow;
      AppCompatImageView networkSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (networkSettingArrow == null) {
        break missingId;
      }

      id = R.id.network_setting_layout;
      RelativeLayout networkSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkSettingLayout == null) {
        break missingId;
      }

      id = R.id.restart_device;
      AppCompatTextView restartDevice = ViewBindings.findChildViewById(rootView, id);
      if (restartDevice == null) {
        break missingId;
      }

      id = R.id.send_logcat_layout;
      RelativeLayout sendLogcatLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLogcatLayout == null) {
        break missingId;
      }

      // time_and_date_arrow and time_and_date_arrow2 are distinct ids, each checked on its own,
      // and both must exist.
      id = R.id.time_and_date_arrow;
      AppCompatImageView timeAndDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (timeAndDateArrow == null) {
        break missingId;
      }

      id = R.id.time_and_date_arrow2;
      AppCompatImageView timeAndDateArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (timeAndDateArrow2 == null) {
        break missingId;
      }

      id = R.id.time_and_date_layout;
      RelativeLayout timeAndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeAndDateLayout == null) {
        break missingId;
      }

      id = R.id.timeArrow;
      AppCompatImageView timeArrow = ViewBindings.findChildViewById(rootView, id);
      if (timeArrow == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so the assignment casts implicitly; a view of
      // another type under this id would fail here with ClassCastException.
      id = R.id.timeZoneTv;
      TextView timeZoneTv = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneTv == null) {
        break missingId;
      }

      id = R.id.transfer_equipment_arrow;
      AppCompatImageView transferEquipmentArrow = ViewBindings.findChildViewById(rootView, id);
      if (transferEquipmentArrow == null) {
        break missingId;
      }

      id = R.id.transfer_equipment_layout;
      RelativeLayout transferEquipmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferEquipmentLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Many share a type (five
      // AppCompatImageView, five RelativeLayout), so a reordering would compile and silently bind
      // the wrong views.
      return new OtherSettingActivityBinding((ConstraintLayout) rootView, line4,
          lowPowerTimeZoneLayout, networkSettingArrow, networkSettingLayout, restartDevice,
          sendLogcatLayout, timeAndDateArrow, timeAndDateArrow2, timeAndDateLayout, timeArrow,
          timeZoneTv, transferEquipmentArrow, transferEquipmentLayout);
    }
    // For example, with every view present except transfer_equipment_layout, id still holds
    // R.id.transfer_equipment_layout here and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
