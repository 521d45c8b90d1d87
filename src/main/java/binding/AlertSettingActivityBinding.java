/*
 * Exposes the views of the alert_setting_activity layout as final fields of a ViewDataBinding. It
 * declares no bindable variable, so unlike the two activity bindings above it has no setActivity
 * or getActivity. The inflate and bind overloads without a component add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those overloads
 * pass R.layout.alert_setting_activity to ViewDataBinding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

/**
 * The AlertSettingActivityBinding class is a DataBinding implementation for the alert_setting_activity.xml layout.
 * It provides access to the views in the layout.
 */
public abstract class AlertSettingActivityBinding extends ViewDataBinding {

  @NonNull
  public final TextView alertSummary;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final AppCompatTextView fifthLabel;

  @NonNull
  public final AppCompatTextView seventhLabel;

  @NonNull
  public final AppCompatTextView sixthLabel;

  @NonNull
  public final RelativeLayout fifthLayout;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View firstDivider;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to all the views it
   * references at once.
   */
  @NonNull
  public final Group alertGroup;

  @NonNull
  public final SwitchCompat fifthSwitch;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final SwitchCompat fourthSwitch;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout fourthLayout;

  @NonNull
  public final SwitchCompat alertSwitch;

  @NonNull
  public final TextView thirdValue;

  @NonNull
  public final SwitchCompat thirdSwitch;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatImageView secondIcon;

  /**
   * Fields are assigned by parameter name, not by position. A caller must follow this parameter
   * order, which differs from the order the fields are declared in; for example, titleLabel comes
   * first here but near the end above.
   */
  public AlertSettingActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleLabel, AppCompatImageView headerIcon,
      RelativeLayout headerLayout, AppCompatTextView headerText, Group alertGroup,
      SwitchCompat alertSwitch, TextView alertSummary, RelativeLayout firstLayout,
      RelativeLayout secondLayout, AppCompatTextView secondLabel, AppCompatImageView secondIcon,
      RelativeLayout thirdLayout, SwitchCompat thirdSwitch, RelativeLayout fourthLayout,
      View firstDivider, TextView firstValue, View secondDivider, View thirdDivider,
      TextView thirdValue, View fourthDivider, SwitchCompat fourthSwitch,
      AppCompatTextView fifthLabel, SwitchCompat fifthSwitch, RelativeLayout fifthLayout,
      AppCompatTextView sixthLabel, AppCompatTextView seventhLabel) {
    // The first statement by Java rules. The base class stores the root view, the component and
    // the observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.headerIcon = headerIcon;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.alertGroup = alertGroup;
    this.alertSwitch = alertSwitch;
    this.alertSummary = alertSummary;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.secondLabel = secondLabel;
    this.secondIcon = secondIcon;
    this.thirdLayout = thirdLayout;
    this.thirdSwitch = thirdSwitch;
    this.fourthLayout = fourthLayout;
    this.firstDivider = firstDivider;
    this.firstValue = firstValue;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.thirdValue = thirdValue;
    this.fourthDivider = fourthDivider;
    this.fourthSwitch = fourthSwitch;
    this.fifthLabel = fifthLabel;
    this.fifthSwitch = fifthSwitch;
    this.fifthLayout = fifthLayout;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
  }

  @NonNull
  public static AlertSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Continues in inflate(inflater, component), which inflates detached, with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlertSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. When root is non-null and attachToRoot is false, root still
    // shapes the inflated root's layout params without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  @Deprecated
  public static AlertSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation in this class finishes in one of the two inflateInternal calls. Its generic
    // return type gives back this binding without a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.alert_setting_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlertSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and false attach flag, so the caller decides where the root is placed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.alert_setting_activity, null, false, component);
  }

  public static AlertSettingActivityBinding bind(@NonNull View view) {
    // view must be the root of an inflated alert_setting_activity hierarchy. The default component
    // is filled in before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view and this layout id, then casts it to this class.
    return (AlertSettingActivityBinding) ViewDataBinding.bind(component, view, R.layout.alert_setting_activity);
  }
}
