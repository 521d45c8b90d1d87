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
  public final View secondView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout switchLayout;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final RelativeLayout alarmLayout;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final RelativeLayout motionLayout;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final AppCompatTextView fifthLabel;

  @NonNull
  public final AppCompatTextView sixthLabel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final AppCompatTextView seventhLabel;

  @NonNull
  public final AppCompatTextView eighthLabel;

  @NonNull
  public final AppCompatTextView ninthLabel;

  @NonNull
  public final RelativeLayout fifthLayout;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final AppCompatTextView tenthLabel;

  @NonNull
  public final AppCompatImageView fifthIcon;

  @NonNull
  public final RelativeLayout smsLayout;

  @NonNull
  public final AppCompatTextView eleventhLabel;

  @NonNull
  public final RelativeLayout seventhLayout;

  @NonNull
  public final RelativeLayout callDetailLayout;

  @NonNull
  public final AppCompatTextView twelfthLabel;

  @NonNull
  public final AppCompatImageView sixthIcon;

  @NonNull
  public final AppCompatTextView thirteenthLabel;

  @NonNull
  public final Group secondGroup;

  /**
   * A nested binding for an included layout, so its views are reached through it rather than as
   * fields here.
   */
  @NonNull
  public final DetectionAlarmLayoutBinding includedToolbar;

  @NonNull
  public final View thirdView;

  @NonNull
  public final View fourthView;

  @NonNull
  public final View fifthView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final AppCompatImageView seventhIcon;

  @NonNull
  public final SwitchCompat thirdSwitch;

  /**
   * Holds the activity last given to setActivity; it starts null, so getActivity returns null
   * until a subclass sets it.
   */
  @Bindable
  public CameraAlertSettingActivity mActivity;

  public ActivityCameraAlertSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View firstView, ImageView imageView, View secondView,
      AppCompatImageView firstIcon, AppCompatTextView firstLabel, ConstraintLayout container,
      TextView textView, RelativeLayout switchLayout, SwitchCompat firstSwitch,
      AppCompatImageView secondIcon, RelativeLayout alarmLayout, AppCompatTextView secondLabel,
      AppCompatTextView thirdLabel, AppCompatImageView thirdIcon, RelativeLayout motionLayout,
      AppCompatTextView fourthLabel, AppCompatTextView fifthLabel, AppCompatTextView sixthLabel,
      LinearLayout linearLayout, AppCompatImageView fourthIcon, RelativeLayout emailLayout,
      AppCompatTextView seventhLabel, AppCompatTextView eighthLabel, AppCompatTextView ninthLabel,
      RelativeLayout fifthLayout, SwitchCompat secondSwitch, Group firstGroup,
      AppCompatTextView tenthLabel, AppCompatImageView fifthIcon, RelativeLayout smsLayout,
      AppCompatTextView eleventhLabel, RelativeLayout seventhLayout, RelativeLayout callDetailLayout,
      AppCompatTextView twelfthLabel, AppCompatImageView sixthIcon,
      AppCompatTextView thirteenthLabel, Group secondGroup,
      DetectionAlarmLayoutBinding includedToolbar, View thirdView, View fourthView,
      View fifthView, RelativeLayout bottomLayout, AppCompatImageView seventhIcon,
      SwitchCompat thirdSwitch) {
    // The parent keeps the root and the component, and uses the local field count to size its
    // tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.imageView = imageView;
    this.secondView = secondView;
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.container = container;
    this.textView = textView;
    this.switchLayout = switchLayout;
    this.firstSwitch = firstSwitch;
    this.secondIcon = secondIcon;
    this.alarmLayout = alarmLayout;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.thirdIcon = thirdIcon;
    this.motionLayout = motionLayout;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.linearLayout = linearLayout;
    this.fourthIcon = fourthIcon;
    this.emailLayout = emailLayout;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.fifthLayout = fifthLayout;
    this.secondSwitch = secondSwitch;
    this.firstGroup = firstGroup;
    this.tenthLabel = tenthLabel;
    this.fifthIcon = fifthIcon;
    this.smsLayout = smsLayout;
    this.eleventhLabel = eleventhLabel;
    this.seventhLayout = seventhLayout;
    this.callDetailLayout = callDetailLayout;
    this.twelfthLabel = twelfthLabel;
    this.sixthIcon = sixthIcon;
    this.thirteenthLabel = thirteenthLabel;
    this.secondGroup = secondGroup;
    this.includedToolbar = includedToolbar;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.fifthView = fifthView;
    this.bottomLayout = bottomLayout;
    this.seventhIcon = seventhIcon;
    this.thirdSwitch = thirdSwitch;
  }

  /**
   * Implemented by the data binding subclass for this layout, which stores the activity and
   * schedules the bound expressions to refresh.
   */
  public abstract void setActivity(@Nullable CameraAlertSettingActivity activity);

  @Nullable
  public CameraAlertSettingActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCameraAlertSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which may be null when none has been
    // registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCameraAlertSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  @Deprecated
  public static ActivityCameraAlertSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root still supplies layout params but the
    // view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_alert_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCameraAlertSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params from the XML are not applied until it is
    // placed in a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_alert_setting, null, false, component);
  }

  /**
   * Assumes the view was inflated from activity_camera_alert_setting; a view from another layout
   * fails inside the parent bind.
   */
  public static ActivityCameraAlertSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraAlertSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only while the generated subclass for this layout extends this class.
    return (ActivityCameraAlertSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_camera_alert_setting);
  }
}
