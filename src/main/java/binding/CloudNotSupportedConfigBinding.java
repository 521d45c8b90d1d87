/*
 * Holds typed references to every view with an id in the activity_cloud_not_supported_config
 * layout, plus one bindable AddedDeviceConfigActivity variable. The static inflate and bind
 * methods all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind for that layout, and
 * they cast the result to this type. When no component is given, they use DataBindingUtil's
 * default component. A concrete subclass supplies the views through the constructor and implements
 * setActivity, which is how mActivity gets a value; getActivity only reads it back.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity;
import com.torrelia.hubiotmodule.view.UnderlineTextView;

public abstract class CloudNotSupportedConfigBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnFirst;

  @NonNull
  public final AppCompatButton btnSecond;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final SwitchCompat motionSwitch;

  @NonNull
  public final SwitchCompat cloudSwitch;

  @NonNull
  public final AppCompatTextView tvEighth;

  @NonNull
  public final AppCompatTextView weekFlagText;

  @NonNull
  public final AppCompatTextView tvFifth;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvFourth;

  @NonNull
  public final AppCompatTextView tvNinth;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvSeventh;

  @NonNull
  public final AppCompatTextView tvSixth;

  @NonNull
  public final AppCompatTextView alarmTimeText;

  @NonNull
  public final AppCompatTextView usedDeviceText;

  @NonNull
  public final UnderlineTextView underlineText;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewFourth;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  /**
   * Bindable variable that stays null until the subclass's setActivity stores something in it;
   * getActivity returns whatever was stored last.
   */
  @Bindable
  public AddedDeviceConfigActivity mActivity;

  /**
   * The parameters come in a different order from the fields, and each view is matched to its
   * field by name. A subclass must therefore pass each view in the exact position listed here.
   * Swapping two views of the same type, such as tvFirst and tvSecond, still compiles but binds
   * each field to the wrong view.
   */
  public CloudNotSupportedConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvFirst, RelativeLayout rlFirst, AppCompatTextView tvSecond,
      UnderlineTextView underlineText, View viewFirst, AppCompatTextView usedDeviceText,
      View viewSecond, View viewThird, View viewFourth, AppCompatTextView tvFourth,
      RelativeLayout rlSecond, SwitchCompat motionSwitch, RadioButton radioButton,
      ConstraintLayout clRoot, AppCompatTextView tvFifth, AppCompatTextView tvSixth,
      AppCompatTextView tvSeventh, SwitchCompat cloudSwitch, AppCompatTextView tvEighth,
      AppCompatImageView ivIcon, AppCompatButton btnFirst, AppCompatTextView tvNinth,
      AppCompatTextView alarmTimeText, AppCompatTextView weekFlagText, AppCompatButton btnSecond) {
    // _localFieldCount tells the base class how many observable fields this binding tracks for
    // change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.radioButton = radioButton;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
    this.motionSwitch = motionSwitch;
    this.cloudSwitch = cloudSwitch;
    this.tvEighth = tvEighth;
    this.weekFlagText = weekFlagText;
    this.tvFifth = tvFifth;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvNinth = tvNinth;
    this.tvSecond = tvSecond;
    this.tvSeventh = tvSeventh;
    this.tvSixth = tvSixth;
    this.alarmTimeText = alarmTimeText;
    this.usedDeviceText = usedDeviceText;
    this.underlineText = underlineText;
    this.viewFirst = viewFirst;
    this.viewFourth = viewFourth;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
  }

  /**
   * Left to the concrete subclass, which decides how the activity reaches the layout's bindings.
   */
  public abstract void setActivity(@Nullable AddedDeviceConfigActivity activity);

  @Nullable
  public AddedDeviceConfigActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static CloudNotSupportedConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with a null parent and no attachment, so the returned
    // root has no container layout parameters and is not attached anywhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CloudNotSupportedConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, so root must be non-null;
    // when it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CloudNotSupportedConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the binding that data binding maps to this layout id is this type
    // or a subclass of it.
    return (CloudNotSupportedConfigBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cloud_not_supported_config, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CloudNotSupportedConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CloudNotSupportedConfigBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cloud_not_supported_config, null, false, component);
  }

  public static CloudNotSupportedConfigBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated activity_cloud_not_supported_config
    // layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudNotSupportedConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (CloudNotSupportedConfigBinding)ViewDataBinding.bind(component, view, R.layout.activity_cloud_not_supported_config);
  }
}
