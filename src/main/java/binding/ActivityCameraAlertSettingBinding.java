/*
 * Holds typed references to the views of the activity_camera_alert_setting layout and one bindable
 * CameraAlertSettingActivity, on top of the data binding base class ViewDataBinding. The
 * non-deprecated inflate and bind overloads only add DataBindingUtil.getDefaultComponent() and
 * pass control to the deprecated overloads that take a component. Those overloads hand the layout
 * id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. Because the class is abstract,
 * any instance is a concrete subclass that implements setActivity. The view fields are final and
 * set once in the constructor; only mActivity can change afterwards.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity;

/**
 * The ActivityCameraAlertSettingBinding class is a DataBinding implementation for the activity_camera_alert_setting.xml layout.
 * It provides access to the views in the layout and holds the bound activity.
 */
public abstract class  ActivityCameraAlertSettingBinding extends ViewDataBinding {

  @NonNull
  public final View firstView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout switchLayout;

  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final RelativeLayout alarmLayout;

  @NonNull
  public final AppCompatTextView alarmLabel;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final AppCompatImageView alarmArrow;

  @NonNull
  public final RelativeLayout motionLayout;

  @NonNull
  public final AppCompatTextView motionLabel;

  @NonNull
  public final AppCompatTextView fifthLabel;

  @NonNull
  public final AppCompatTextView motionHint;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final AppCompatTextView seventhLabel;

  @NonNull
  public final AppCompatTextView emailValue;

  @NonNull
  public final AppCompatTextView emailHint;

  @NonNull
  public final RelativeLayout pushLayout;

  @NonNull
  public final SwitchCompat pushSwitch;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one view's visibility shows or hides that whole set together.
   */
  @NonNull
  public final Group pushGroup;

  @NonNull
  public final AppCompatTextView tenthLabel;

  @NonNull
  public final AppCompatImageView fifthIcon;

  @NonNull
  public final RelativeLayout smsLayout;

  @NonNull
  public final AppCompatTextView smsLabel;

  @NonNull
  public final RelativeLayout seventhLayout;

  @NonNull
  public final RelativeLayout callDetailLayout;

  @NonNull
  public final AppCompatTextView twelfthLabel;

  @NonNull
  public final AppCompatImageView sixthIcon;

  @NonNull
  public final AppCompatTextView callValue;

  /**
   * Behaves like pushGroup: its visibility is applied to each view it references.
   */
  @NonNull
  public final Group callGroup;

  /**
   * A nested binding object rather than a plain view, so the views inside it are reached through
   * its own fields, for example includedToolbar.someField.
   */
  @NonNull
  public final DetectionAlarmLayoutBinding includedToolbar;

  @NonNull
  public final View thirdView;

  @NonNull
  public final View fourthView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final AppCompatImageView seventhIcon;

  @NonNull
  public final SwitchCompat bottomSwitch;

  @Bindable
  public CameraAlertSettingActivity mActivity;

  /**
   * Each view parameter is stored in the final field of the same name, so callers must pass views
   * already found in the inflated hierarchy; nothing is searched or null-checked here.
   */
  public ActivityCameraAlertSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View firstView, ImageView imageView, View divider,
      AppCompatImageView firstIcon, AppCompatTextView title, ConstraintLayout contentLayout,
      TextView textView, RelativeLayout switchLayout, SwitchCompat switchToggle,
      AppCompatImageView secondIcon, RelativeLayout alarmLayout, AppCompatTextView alarmLabel,
      AppCompatTextView thirdLabel, AppCompatImageView alarmArrow, RelativeLayout motionLayout,
      AppCompatTextView motionLabel, AppCompatTextView fifthLabel, AppCompatTextView motionHint,
      LinearLayout linearLayout, AppCompatImageView fourthIcon, RelativeLayout emailLayout,
      AppCompatTextView seventhLabel, AppCompatTextView emailValue, AppCompatTextView emailHint,
      RelativeLayout pushLayout, SwitchCompat pushSwitch, Group pushGroup,
      AppCompatTextView tenthLabel, AppCompatImageView fifthIcon, RelativeLayout smsLayout,
      AppCompatTextView smsLabel, RelativeLayout seventhLayout, RelativeLayout callDetailLayout,
      AppCompatTextView twelfthLabel, AppCompatImageView sixthIcon,
      AppCompatTextView callValue, Group callGroup,
      DetectionAlarmLayoutBinding includedToolbar, View thirdView, View fourthView,
      View footerDivider, RelativeLayout bottomLayout, AppCompatImageView seventhIcon,
      SwitchCompat bottomSwitch) {
    // Java requires this call first. The base class keeps the root view, the binding component and
    // the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.imageView = imageView;
    this.divider = divider;
    this.firstIcon = firstIcon;
    this.title = title;
    this.contentLayout = contentLayout;
    this.textView = textView;
    this.switchLayout = switchLayout;
    this.switchToggle = switchToggle;
    this.secondIcon = secondIcon;
    this.alarmLayout = alarmLayout;
    this.alarmLabel = alarmLabel;
    this.thirdLabel = thirdLabel;
    this.alarmArrow = alarmArrow;
    this.motionLayout = motionLayout;
    this.motionLabel = motionLabel;
    this.fifthLabel = fifthLabel;
    this.motionHint = motionHint;
    this.linearLayout = linearLayout;
    this.fourthIcon = fourthIcon;
    this.emailLayout = emailLayout;
    this.seventhLabel = seventhLabel;
    this.emailValue = emailValue;
    this.emailHint = emailHint;
    this.pushLayout = pushLayout;
    this.pushSwitch = pushSwitch;
    this.pushGroup = pushGroup;
    this.tenthLabel = tenthLabel;
    this.fifthIcon = fifthIcon;
    this.smsLayout = smsLayout;
    this.smsLabel = smsLabel;
    this.seventhLayout = seventhLayout;
    this.callDetailLayout = callDetailLayout;
    this.twelfthLabel = twelfthLabel;
    this.sixthIcon = sixthIcon;
    this.callValue = callValue;
    this.callGroup = callGroup;
    this.includedToolbar = includedToolbar;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.footerDivider = footerDivider;
    this.bottomLayout = bottomLayout;
    this.seventhIcon = seventhIcon;
    this.bottomSwitch = bottomSwitch;
  }

  public abstract void setActivity(@Nullable CameraAlertSettingActivity activity);

  /**
   * Returns the current field value as is; it is null until something assigns mActivity.
   */
  @Nullable
  public CameraAlertSettingActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCameraAlertSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to inflate(inflater, component) below, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCameraAlertSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies the layout params for the inflated root, which
    // is not added to it. With true, the new root is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  @Deprecated
  public static ActivityCameraAlertSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload in this class ends at one of the two inflateInternal calls. That
    // method is generic, so the result comes back as this type without a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_alert_setting, root, attachToRoot, component);
  }

  /**
   * Reached from inflate(inflater). The fixed null parent and false flag in the call below are
   * what make that overload return a detached hierarchy.
   */
  @NonNull
  @Deprecated
  public static ActivityCameraAlertSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params from the XML are not applied until it is
    // placed in a contentLayout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_alert_setting, null, false, component);
  }

  public static ActivityCameraAlertSettingBinding bind(@NonNull View view) {
    // view must be the root of an already inflated activity_camera_alert_setting hierarchy. The
    // default component is added and the deprecated overload does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraAlertSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view against this layout id and casts the result to this class.
    return (ActivityCameraAlertSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_camera_alert_setting);
  }
}
