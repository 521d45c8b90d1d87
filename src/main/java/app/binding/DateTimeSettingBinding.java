/*
 * Gives typed access to the views of the date and time settings screen, which has a LinearLayout
 * root. inflate always inflates without attaching and adds the view to the parent itself when
 * asked, then passes the root to bind. bind looks up each required child by id, in a fixed order,
 * and builds the binding only if all twelve are present. If any child is missing, bind throws a
 * NullPointerException that names the resource of the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class DateTimeSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final RelativeLayout autoSyncRl;

  @NonNull
  public final RelativeLayout linlayoutSetdate;

  @NonNull
  public final RelativeLayout linlayoutSettimes;

  @NonNull
  public final RelativeLayout linlayoutSettimezone;

  @NonNull
  public final LinearLayout linlayoutShowDate;

  @NonNull
  public final TextView setDate;

  @NonNull
  public final TextView setTime;

  @NonNull
  public final TextView setTimezone;

  @NonNull
  public final SwitchCompat timesettingSwitch;

  @NonNull
  public final SwitchCompat useHourSystemSc;

  @NonNull
  public final RelativeLayout useHourSystemScLayout;

  /**
   * Stores the root and the twelve child views exactly as passed. No lookup or check happens here,
   * so callers outside bind must supply matching views.
   */
  public DateTimeSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull RelativeLayout autoSyncRl, @NonNull RelativeLayout linlayoutSetdate,
      @NonNull RelativeLayout linlayoutSettimes, @NonNull RelativeLayout linlayoutSettimezone,
      @NonNull LinearLayout linlayoutShowDate, @NonNull TextView setDate,
      @NonNull TextView setTime, @NonNull TextView setTimezone, @NonNull SwitchCompat timesettingSwitch,
      @NonNull SwitchCompat useHourSystemSc, @NonNull RelativeLayout useHourSystemScLayout) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.autoSyncRl = autoSyncRl;
    this.linlayoutSetdate = linlayoutSetdate;
    this.linlayoutSettimes = linlayoutSettimes;
    this.linlayoutSettimezone = linlayoutSettimezone;
    this.linlayoutShowDate = linlayoutShowDate;
    this.setDate = setDate;
    this.setTime = setTime;
    this.setTimezone = setTimezone;
    this.timesettingSwitch = timesettingSwitch;
    this.useHourSystemSc = useHourSystemSc;
    this.useHourSystemScLayout = useHourSystemScLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static DateTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A parent is still used to build layout params,
    // and the attachment is done explicitly below.
    View root = inflater.inflate(R.layout.date_time_setting, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimeSettingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step sets id before it searches, so when a break happens, id holds that view's id and
    // the later views are never searched. For example, if set_time is missing, the block exits
    // with id equal to R.id.set_time.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.auto_sync_rl;
      RelativeLayout autoSyncRl = ViewBindings.findChildViewById(rootView, id);
      if (autoSyncRl == null) {
        break missingId;
      }

      id = R.id.linlayout_setdate;
      RelativeLayout linlayoutSetdate = ViewBindings.findChildViewById(rootView, id);
      if (linlayoutSetdate == null) {
        break missingId;
      }

      id = R.id.linlayout_settimes;
      RelativeLayout linlayoutSettimes = ViewBindings.findChildViewById(rootView, id);
      if (linlayoutSettimes == null) {
        break missingId;
      }

      id = R.id.linlayout_settimezone;
      RelativeLayout linlayoutSettimezone = ViewBindings.findChildViewById(rootView, id);
      if (linlayoutSettimezone == null) {
        break missingId;
      }

      id = R.id.linlayout_showDate;
      LinearLayout linlayoutShowDate = ViewBindings.findChildViewById(rootView, id);
      if (linlayoutShowDate == null) {
        break missingId;
      }

      id = R.id.set_date;
      TextView setDate = ViewBindings.findChildViewById(rootView, id);
      if (setDate == null) {
        break missingId;
      }

      id = R.id.set_time;
      TextView setTime = ViewBindings.findChildViewById(rootView, id);
      if (setTime == null) {
        break missingId;
      }

      id = R.id.set_timezone;
      TextView setTimezone = ViewBindings.findChildViewById(rootView, id);
      if (setTimezone == null) {
        break missingId;
      }

      id = R.id.timesetting_switch;
      SwitchCompat timesettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timesettingSwitch == null) {
        break missingId;
      }

      id = R.id.use_hour_system_sc;
      SwitchCompat useHourSystemSc = ViewBindings.findChildViewById(rootView, id);
      if (useHourSystemSc == null) {
        break missingId;
      }

      id = R.id.use_hour_system_sc_layout;
      RelativeLayout useHourSystemScLayout = ViewBindings.findChildViewById(rootView, id);
      if (useHourSystemScLayout == null) {
        break missingId;
      }

      // The root cast needs the layout's root to be a LinearLayout. Any other view type raises a
      // ClassCastException here.
      return new DateTimeSettingBinding((LinearLayout) rootView, arrowIv, autoSyncRl,
          linlayoutSetdate, linlayoutSettimes, linlayoutSettimezone, linlayoutShowDate, setDate,
          setTime, setTimezone, timesettingSwitch, useHourSystemSc, useHourSystemScLayout);
    }
    // getResourceName returns the full "package:id/name" form. A missing set_time therefore
    // produces a message ending in id/set_time, prefixed by the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
