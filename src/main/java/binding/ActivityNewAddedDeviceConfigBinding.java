/*
 * Gives typed access to the views of the activity_new_added_device_config layout and to one
 * bindable AddedNewDeviceConfigActivity. It extends ViewDataBinding the same way the camera alert
 * binding does. The inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those overloads
 * are the only ones that call ViewDataBinding with R.layout.activity_new_added_device_config. All
 * view references are final after construction; mActivity is the only mutable state.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedNewDeviceConfigActivity;

/**
 * The ActivityNewAddedDeviceConfigBinding class is a DataBinding implementation for the activity_new_added_device_config.xml layout.
 * It provides access to the views in the layout and holds the bound activity.
 */
public abstract class ActivityNewAddedDeviceConfigBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final RelativeLayout deviceLayout;

  @NonNull
  public final AppCompatTextView hintLabel;

  @NonNull
  public final TextView toSettingPage;

  @NonNull
  public final ConstraintLayout firstContainer;

  /**
   * A Guideline is an invisible anchor that views in a ConstraintLayout constrain against. Holding
   * a reference lets code read or move that anchor, which shifts every view constrained to it.
   */
  @NonNull
  public final Guideline firstGuideline;

  /**
   * A CheckBox keeps its checked state itself; this binding only exposes the view and stores no
   * copy of that state.
   */
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final ConstraintLayout fifthContainer;

  /**
   * The ScrollView is the view that scrolls its content, so code that needs to scroll to a child
   * goes through this field.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView saveLabel;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayoutCompat firstLinearLayout;

  @NonNull
  public final AppCompatTextView fifthLabel;

  @NonNull
  public final RelativeLayout wifiLayout;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final LinearLayoutCompat extraOptions;

  @NonNull
  public final AppCompatImageView helpArrow;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final Guideline thirdGuideline;

  @NonNull
  public final Guideline fourthGuideline;

  @NonNull
  public final Guideline fifthGuideline;

  @NonNull
  public final AppCompatTextView descriptionLabel;

  @NonNull
  public final Guideline sixthGuideline;

  @NonNull
  public final AppCompatTextView endLabel;

  /**
   * The observable data binding variable for this layout. getActivity reads it directly, and the
   * abstract setActivity is the declared way to change it.
   */
  @Bindable
  public AddedNewDeviceConfigActivity mActivity;

  /**
   * Parameters are matched to fields by name. The order here is what any subclass constructor must
   * follow, and none of the views is checked for null.
   */
  public ActivityNewAddedDeviceConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView firstLabel, RelativeLayout deviceLayout,
      AppCompatTextView hintLabel, TextView toSettingPage, ConstraintLayout firstContainer,
      Guideline firstGuideline, CheckBox agreeCheckBox, AppCompatTextView tipText,
      ConstraintLayout panelLayout, ConstraintLayout contentLayout,
      ConstraintLayout passwordLayout, ConstraintLayout fifthContainer, ScrollView scrollView,
      AppCompatTextView saveLabel, Guideline secondGuideline, AppCompatButton nextButton,
      ImageView icon, LinearLayoutCompat firstLinearLayout, AppCompatTextView fifthLabel,
      RelativeLayout wifiLayout, SwitchCompat enableSwitch,
      LinearLayoutCompat extraOptions, AppCompatImageView helpArrow,
      RelativeLayout thirdLayout, AppCompatButton cancelButton, Guideline thirdGuideline,
      Guideline fourthGuideline, Guideline fifthGuideline, AppCompatTextView descriptionLabel,
      Guideline sixthGuideline, AppCompatTextView endLabel) {
    // Must come first under Java rules. The base class keeps the root, the component and the
    // observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.deviceLayout = deviceLayout;
    this.hintLabel = hintLabel;
    this.toSettingPage = toSettingPage;
    this.firstContainer = firstContainer;
    this.firstGuideline = firstGuideline;
    this.agreeCheckBox = agreeCheckBox;
    this.tipText = tipText;
    this.panelLayout = panelLayout;
    this.contentLayout = contentLayout;
    this.passwordLayout = passwordLayout;
    this.fifthContainer = fifthContainer;
    this.scrollView = scrollView;
    this.saveLabel = saveLabel;
    this.secondGuideline = secondGuideline;
    this.nextButton = nextButton;
    this.icon = icon;
    this.firstLinearLayout = firstLinearLayout;
    this.fifthLabel = fifthLabel;
    this.wifiLayout = wifiLayout;
    this.enableSwitch = enableSwitch;
    this.extraOptions = extraOptions;
    this.helpArrow = helpArrow;
    this.thirdLayout = thirdLayout;
    this.cancelButton = cancelButton;
    this.thirdGuideline = thirdGuideline;
    this.fourthGuideline = fourthGuideline;
    this.fifthGuideline = fifthGuideline;
    this.descriptionLabel = descriptionLabel;
    this.sixthGuideline = sixthGuideline;
    this.endLabel = endLabel;
  }

  /**
   * Implemented only in a concrete subclass, since the class is abstract. A null activity is
   * allowed by the annotation.
   */
  public abstract void setActivity(@Nullable AddedNewDeviceConfigActivity activity);

  /**
   * Plain read of mActivity, so it reflects the last assignment and is null before any.
   */
  @Nullable
  public AddedNewDeviceConfigActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityNewAddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through inflate(inflater, component), which inflates without a parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewAddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload; root may be null,
    // in which case attachToRoot has nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  @Deprecated
  public static ActivityNewAddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths in this class end at inflateInternal with this layout id. That call
    // returns the binding typed by generic inference.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_added_device_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNewAddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the XML layout params of the root are not applied until the caller
    // adds the root to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_added_device_config, null, false, component);
  }

  public static ActivityNewAddedDeviceConfigBinding bind(@NonNull View view) {
    // The default component is supplied here. view must already be the root of an inflated
    // activity_new_added_device_config hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewAddedDeviceConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding of view for this layout id and casts it to this class.
    return (ActivityNewAddedDeviceConfigBinding) ViewDataBinding.bind(component, view, R.layout.activity_new_added_device_config);
  }
}
