/*
 * Wraps the inflated alarm settings screen and exposes its root ConstraintLayout and nine child
 * views as final fields. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up every required child by resource id in a fixed order and stops at the first one that is
 * absent, throwing an exception that names that id. A binding object therefore exists only when
 * all ten views were found, and callers use getRoot as the content view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * Holds direct references to the views, so callers avoid repeated findViewById lookups; the fields
 * are set once in the constructor and never reassigned.
 */
public final class ActivityOneKeyAlarmSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout alarmLightLayout;

  @NonNull
  public final SwitchCompat alarmLightSwitch;

  @NonNull
  public final AppCompatTextView alarmLightTitle;

  @NonNull
  public final AppCompatImageView alarmTimeArrow;

  @NonNull
  public final RelativeLayout alarmTimeLayout;

  @NonNull
  public final AppCompatTextView alarmTimeResult;

  @NonNull
  public final AppCompatImageView alarmToneArrow;

  @NonNull
  public final RelativeLayout alarmToneLayout;

  @NonNull
  public final AppCompatTextView toneName;

  public ActivityOneKeyAlarmSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout alarmLightLayout, @NonNull SwitchCompat alarmLightSwitch,
      @NonNull AppCompatTextView alarmLightTitle, @NonNull AppCompatImageView alarmTimeArrow,
      @NonNull RelativeLayout alarmTimeLayout, @NonNull AppCompatTextView alarmTimeResult,
      @NonNull AppCompatImageView alarmToneArrow, @NonNull RelativeLayout alarmToneLayout,
      @NonNull AppCompatTextView toneName) {
    this.rootView = rootView;
    this.alarmLightLayout = alarmLightLayout;
    this.alarmLightSwitch = alarmLightSwitch;
    this.alarmLightTitle = alarmLightTitle;
    this.alarmTimeArrow = alarmTimeArrow;
    this.alarmTimeLayout = alarmTimeLayout;
    this.alarmTimeResult = alarmTimeResult;
    this.alarmToneArrow = alarmToneArrow;
    this.alarmToneLayout = alarmToneLayout;
    this.toneName = toneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the result is the layout's own
    // root rather than the parent. The root is then added by hand when requested. With
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_one_key_alarm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyAlarmSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single error path below, with id still
    // holding the id that failed. For example, if alarm_time_arrow_iv is absent, the three earlier
    // lookups succeed, id holds that arrow's id at the break, and the exception names it.
    missingId: {
      id = R.id.alarm_light_layout;
      RelativeLayout alarmLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmLightLayout == null) {
        break missingId;
      }

      id = R.id.alarm_light_switch;
      SwitchCompat alarmLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmLightSwitch == null) {
        break missingId;
      }

      id = R.id.alarm_light_title;
      AppCompatTextView alarmLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmLightTitle == null) {
        break missingId;
      }

      id = R.id.alarm_time_arrow_iv;
      AppCompatImageView alarmTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeArrow == null) {
        break missingId;
      }

      id = R.id.alarm_time_layout;
      RelativeLayout alarmTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeLayout == null) {
        break missingId;
      }

      id = R.id.alarm_time_result;
      AppCompatTextView alarmTimeResult = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeResult == null) {
        break missingId;
      }

      id = R.id.alarm_tone_arrow_iv;
      AppCompatImageView alarmToneArrow = ViewBindings.findChildViewById(rootView, id);
      if (alarmToneArrow == null) {
        break missingId;
      }

      id = R.id.alarm_tone_layout;
      RelativeLayout alarmToneLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmToneLayout == null) {
        break missingId;
      }

      id = R.id.tone_name;
      AppCompatTextView toneName = ViewBindings.findChildViewById(rootView, id);
      if (toneName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityOneKeyAlarmSettingBinding((ConstraintLayout) rootView, alarmLightLayout,
          alarmLightSwitch, alarmLightTitle, alarmTimeArrow, alarmTimeLayout, alarmTimeResult,
          alarmToneArrow, alarmToneLayout, toneName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
