/*
 * Gives typed access to the views of scene_mode_setting_layout: a RelativeLayout root and
 * seventeen children, among them mode selection areas, a mode switch, a list view, status icons
 * and a restore button. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves each child by id once and returns a binding whose fields callers use directly. It stops
 * at the first id it cannot find and throws, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class SceneModeSettingLayoutBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's top element must be one, or the
   * cast throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addExternalSensorIntroTv;

  @NonNull
  public final ImageView addExternalSensorIv;

  @NonNull
  public final TextView addSensorTv;

  @NonNull
  public final TextView alarmStatusTv;

  @NonNull
  public final ImageView awayIconIv;

  @NonNull
  public final View centerPoint;

  @NonNull
  public final RelativeLayout dacListRl;

  /**
   * Only the ListView reference is held here; no adapter is attached by this class.
   */
  @NonNull
  public final ListView dacListView;

  @NonNull
  public final ImageView deviceStatusIv;

  @NonNull
  public final ImageView homeIconIv;

  @NonNull
  public final RelativeLayout modeAwayRl;

  @NonNull
  public final TextView modeDescriptionTv;

  @NonNull
  public final RelativeLayout modeHomeRl;

  @NonNull
  public final RelativeLayout modeSelectRl;

  @NonNull
  public final SwitchCompat modeSwitch;

  @NonNull
  public final Button restoreFactoryBtn;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * The fields are filled in parameter order, which matches the order in which bind passes the
   * views. Swapping two arguments of the same type, such as the several RelativeLayout ones, would
   * still compile and silently bind the wrong views.
   */
  public SceneModeSettingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addExternalSensorIntroTv, @NonNull ImageView addExternalSensorIv,
      @NonNull TextView addSensorTv, @NonNull TextView alarmStatusTv,
      @NonNull ImageView awayIconIv, @NonNull View centerPoint, @NonNull RelativeLayout dacListRl,
      @NonNull ListView dacListView, @NonNull ImageView deviceStatusIv,
      @NonNull ImageView homeIconIv, @NonNull RelativeLayout modeAwayRl,
      @NonNull TextView modeDescriptionTv, @NonNull RelativeLayout modeHomeRl,
      @NonNull RelativeLayout modeSelectRl, @NonNull SwitchCompat modeSwitch,
      @NonNull Button restoreFactoryBtn, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.addExternalSensorIntroTv = addExternalSensorIntroTv;
    this.addExternalSensorIv = addExternalSensorIv;
    this.addSensorTv = addSensorTv;
    this.alarmStatusTv = alarmStatusTv;
    this.awayIconIv = awayIconIv;
    this.centerPoint = centerPoint;
    this.dacListRl = dacListRl;
    this.dacListView = dacListView;
    this.deviceStatusIv = deviceStatusIv;
    this.homeIconIv = homeIconIv;
    this.modeAwayRl = modeAwayRl;
    this.modeDescriptionTv = modeDescriptionTv;
    this.modeHomeRl = modeHomeRl;
    this.modeSelectRl = modeSelectRl;
    this.modeSwitch = modeSwitch;
    this.restoreFactoryBtn = restoreFactoryBtn;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneModeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not apply the root's layout params from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneModeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the parent type
    // without adding the view; attachToParent true then adds it explicitly and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.scene_mode_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneModeSettingLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; when a lookup returns null, the break leaves the
    // block with id still naming that view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the error names the first
      // one, for example add_external_sensor_intro_tv before top_layout.
      id = R.id.add_external_sensor_intro_tv;
      TextView addExternalSensorIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (addExternalSensorIntroTv == null) {
        break missingId;
      }

      id = R.id.add_external_sensor_iv;
      ImageView addExternalSensorIv = ViewBindings.findChildViewById(rootView, id);
      if (addExternalSensorIv == null) {
        break missingId;
      }

      id = R.id.add_sensor_tv;
      TextView addSensorTv = ViewBindings.findChildViewById(rootView, id);
      if (addSensorTv == null) {
        break missingId;
      }

      id = R.id.alarm_status_tv;
      TextView alarmStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmStatusTv == null) {
        break missingId;
      }

      id = R.id.away_icon_iv;
      ImageView awayIconIv = ViewBindings.findChildViewById(rootView, id);
      if (awayIconIv == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any type with this id is accepted.
      id = R.id.center_point;
      View centerPoint = ViewBindings.findChildViewById(rootView, id);
      if (centerPoint == null) {
        break missingId;
      }

      id = R.id.dac_list_rl;
      RelativeLayout dacListRl = ViewBindings.findChildViewById(rootView, id);
      if (dacListRl == null) {
        break missingId;
      }

      id = R.id.dac_list_view;
      ListView dacListView = ViewBindings.findChildViewById(rootView, id);
      if (dacListView == null) {
        break missingId;
      }

      id = R.id.device_status_iv;
      ImageView deviceStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusIv == null) {
        break missingId;
      }

      id = R.id.home_icon_iv;
      ImageView homeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIconIv == null) {
        break missingId;
      }

      id = R.id.mode_away_rl;
      RelativeLayout modeAwayRl = ViewBindings.findChildViewById(rootView, id);
      if (modeAwayRl == null) {
        break missingId;
      }

      id = R.id.mode_description_tv;
      TextView modeDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (modeDescriptionTv == null) {
        break missingId;
      }

      id = R.id.mode_home_rl;
      RelativeLayout modeHomeRl = ViewBindings.findChildViewById(rootView, id);
      if (modeHomeRl == null) {
        break missingId;
      }

      id = R.id.mode_select_rl;
      RelativeLayout modeSelectRl = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectRl == null) {
        break missingId;
      }

      id = R.id.mode_switch;
      // findChildViewById is generic, so the assignment casts the found view; a view of another
      // type under this id throws ClassCastException here instead of returning null.
      SwitchCompat modeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (modeSwitch == null) {
        break missingId;
      }

      id = R.id.restore_factory_btn;
      Button restoreFactoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (restoreFactoryBtn == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups found a view.
      return new SceneModeSettingLayoutBinding((RelativeLayout) rootView, addExternalSensorIntroTv,
          addExternalSensorIv, addSensorTv, alarmStatusTv, awayIconIv, centerPoint, dacListRl,
          dacListView, deviceStatusIv, homeIconIv, modeAwayRl, modeDescriptionTv, modeHomeRl,
          modeSelectRl, modeSwitch, restoreFactoryBtn, topLayout);
    }
    // Converts the failing id to its resource name for the message; getResourceName itself throws
    // if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
