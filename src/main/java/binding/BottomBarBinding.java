/*
 * Binds the views of the activity_cloud_supported_config layout to typed fields and carries one
 * bindable variable, an AddedDeviceConfigActivity reference. Callers get an instance through the
 * static inflate or bind factories. These hand layout inflation to ViewDataBinding, which creates
 * and returns the concrete subclass; the constructor only stores the view references it is given.
 * The variable is read through getDeviceConfigActivity and written through the abstract setter, so
 * each subclass decides how setting it takes effect.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity;
import com.torrelia.hubiotmodule.view.UnderlineTextView;

public abstract class BottomBarBinding extends ViewDataBinding {
  /**
   * Marked as a bindable property so data-binding expressions can refer to it; it stays null until
   * the setter runs, which is why the getter is nullable.
   */
  @Bindable
  public AddedDeviceConfigActivity mDeviceConfigActivity;

  @NonNull
  public final AppCompatTextView frequency;

  @NonNull
  public final RelativeLayout sectionLayout;

  @NonNull
  public final AppCompatTextView function;

  @NonNull
  public final UnderlineTextView linkText;

  @NonNull
  public final View email;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final View googleDrive;

  @NonNull
  public final View imgV;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView select;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ConstraintLayout stickySwitchLayout;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView stickySwitchTv;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatImageView pressedIconIv;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final AppCompatTextView warningText;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Each view argument is stored unchanged in the final field of the same name; _localFieldCount
   * tells the base class how many observable fields it must track listeners for.
   */
  public BottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView frequency, RelativeLayout sectionLayout, AppCompatTextView function,
      UnderlineTextView linkText, View email, AppCompatTextView label,
      View googleDrive, View imgV, View line, AppCompatTextView select,
      RelativeLayout selectLayout, SwitchCompat enableSwitch, RadioButton radioButton,
      ConstraintLayout stickySwitchLayout, AppCompatTextView summaryText,
      AppCompatTextView stickySwitchTv, SwitchCompat secondSwitch, AppCompatTextView text,
      AppCompatImageView pressedIconIv, AppCompatButton saveButton, AppCompatTextView hintText,
      AppCompatTextView tipText, AppCompatTextView warningText, AppCompatButton cancelButton) {
    // Java requires the base constructor to run first, and it records the component and root view
    // before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frequency = frequency;
    this.sectionLayout = sectionLayout;
    this.function = function;
    this.linkText = linkText;
    this.email = email;
    this.label = label;
    this.googleDrive = googleDrive;
    this.imgV = imgV;
    this.line = line;
    this.select = select;
    this.selectLayout = selectLayout;
    this.enableSwitch = enableSwitch;
    this.radioButton = radioButton;
    this.stickySwitchLayout = stickySwitchLayout;
    this.summaryText = summaryText;
    this.stickySwitchTv = stickySwitchTv;
    this.secondSwitch = secondSwitch;
    this.text = text;
    this.pressedIconIv = pressedIconIv;
    this.saveButton = saveButton;
    this.hintText = hintText;
    this.tipText = tipText;
    this.warningText = warningText;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever DataBindingComponent was registered as the default, which is null if none was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root gets no layout params from a parent and is not
    // attached, so the caller must add it to a hierarchy.
    return ViewDataBinding.<BottomBarBinding>inflateInternal(inflater, R.layout.activity_cloud_supported_config, null, false, component);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same layout with the default component; root, when given, supplies layout params, and
    // attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form, both passing the same layout
    // id, so all of them produce the same view tree.
    return ViewDataBinding.<BottomBarBinding>inflateInternal(inflater, R.layout.activity_cloud_supported_config, root, attachToRoot, component);
  }

  public static BottomBarBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating one; that tree must come from the
    // same layout, because the layout id is part of the base lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (BottomBarBinding)bind(component, view, R.layout.activity_cloud_supported_config);
  }

  /**
   * Returns the last value stored in the bindable field, or null if nothing has been set.
   */
  @Nullable
  public AddedDeviceConfigActivity getDeviceConfigActivity() {
    return mDeviceConfigActivity;
  }

  /**
   * Left abstract, so each concrete subclass defines how the activity is stored and whether
   * dependent bindings refresh.
   */
  public abstract void setDeviceConfigActivity(@Nullable AddedDeviceConfigActivity activity);
}
