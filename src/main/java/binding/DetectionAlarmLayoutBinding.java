/*
 * Declares the data-binding holder for the detection alarm layout: twenty typed view references
 * plus a bindable activity variable. The class is abstract, so setActivity is implemented by the
 * concrete binding that the data-binding runtime creates for R.layout.detection_alarm_layout.
 * Every inflate overload funnels into ViewDataBinding.inflateInternal, and both bind overloads go
 * through ViewDataBinding.bind. The shorter forms fill in DataBindingUtil's default component. The
 * view fields are set once in the constructor; only mActivity can change afterwards.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity;

public abstract class DetectionAlarmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout fenceTraceGroup;

  @NonNull
  public final RelativeLayout alarmLayout2;

  @NonNull
  public final RelativeLayout humanTraceLayout;

  @NonNull
  public final RelativeLayout humanLayout;

  @NonNull
  public final RelativeLayout detectAreaLayout;

  @NonNull
  public final RelativeLayout motionTraceLayout;

  @NonNull
  public final SwitchCompat areaIntoSwitch;

  @NonNull
  public final SwitchCompat faceSwitch;

  @NonNull
  public final SwitchCompat humanTraceLabelSwitch;

  @NonNull
  public final SwitchCompat humanSwitch;

  @NonNull
  public final SwitchCompat motionSwitch;

  @NonNull
  public final SwitchCompat motionTraceSwitch;

  @NonNull
  public final AppCompatTextView alarmText1;

  @NonNull
  public final AppCompatTextView alarmText2;

  @NonNull
  public final AppCompatTextView alarmText3;

  @NonNull
  public final AppCompatTextView alarmText4;

  @NonNull
  public final AppCompatTextView alarmText5;

  @NonNull
  public final AppCompatTextView alarmText6;

  @NonNull
  public final View alarmDivider;

  @NonNull
  public final ConstraintLayout alarmRootLayout;

  /**
   * Read by getActivity and written by the subclass's setActivity; assigning it directly bypasses
   * that setter.
   */
  @Bindable
  public CameraAlertSettingActivity mActivity;

  /**
   * Parameter order differs from field declaration order and views are passed positionally.
   * Swapping two same-typed arguments, for example two of the RelativeLayouts or two of the
   * switches, compiles but binds the wrong views.
   */
  public DetectionAlarmLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout fenceTraceGroup, SwitchCompat areaIntoSwitch, AppCompatTextView alarmText1,
      AppCompatTextView alarmText2, RelativeLayout alarmLayout2, SwitchCompat faceSwitch,
      AppCompatTextView alarmText3, RelativeLayout humanTraceLayout, SwitchCompat humanTraceLabelSwitch,
      AppCompatTextView alarmText4, RelativeLayout humanLayout, SwitchCompat humanSwitch,
      View alarmDivider, RelativeLayout detectAreaLayout, SwitchCompat motionSwitch,
      AppCompatTextView alarmText5, RelativeLayout motionTraceLayout, SwitchCompat motionTraceSwitch,
      AppCompatTextView alarmText6, ConstraintLayout alarmRootLayout) {
    // _localFieldCount tells the base class how many observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.fenceTraceGroup = fenceTraceGroup;
    this.areaIntoSwitch = areaIntoSwitch;
    this.alarmText1 = alarmText1;
    this.alarmText2 = alarmText2;
    this.alarmLayout2 = alarmLayout2;
    this.faceSwitch = faceSwitch;
    this.alarmText3 = alarmText3;
    this.humanTraceLayout = humanTraceLayout;
    this.humanTraceLabelSwitch = humanTraceLabelSwitch;
    this.alarmText4 = alarmText4;
    this.humanLayout = humanLayout;
    this.humanSwitch = humanSwitch;
    this.alarmDivider = alarmDivider;
    this.detectAreaLayout = detectAreaLayout;
    this.motionSwitch = motionSwitch;
    this.alarmText5 = alarmText5;
    this.motionTraceLayout = motionTraceLayout;
    this.motionTraceSwitch = motionTraceSwitch;
    this.alarmText6 = alarmText6;
    this.alarmRootLayout = alarmRootLayout;
  }

  /**
   * Abstract here, so the concrete binding provides the body; null is an accepted value.
   */
  public abstract void setActivity(@Nullable CameraAlertSettingActivity activity);

  @Nullable
  public CameraAlertSettingActivity getActivity() {
    // Null until setActivity has been called with an activity, and null again if it is called with
    // null.
    return mActivity;
  }

  @NonNull
  public static DetectionAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil, which is null unless the app has set
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetectionAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // When attachToParent is true, root must be the parent the view is added to; when false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetectionAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.detection_alarm_layout and returns the binding the data-binding runtime
    // created for it, typed as this abstract class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.detection_alarm_layout, root, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DetectionAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so the root is neither attached nor given
    // parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.detection_alarm_layout, null, false, component);
  }

  public static DetectionAlarmLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated R.layout.detection_alarm_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetectionAlarmLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding to bind view as R.layout.detection_alarm_layout and casts the result to
    // this type.
    return (DetectionAlarmLayoutBinding)ViewDataBinding.bind(component, view, R.layout.detection_alarm_layout);
  }
}
