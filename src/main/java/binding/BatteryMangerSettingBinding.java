/*
 * Binds the battery settings layout, activity_battery_manger_setting, to typed view references
 * through view binding rather than data binding. inflate builds the view tree, then bind looks up
 * each of the twenty-one required children by id and hands them, together with the root, to the
 * constructor. The lookups run in a fixed order and stop at the first absent view, throwing a
 * NullPointerException that names its resource. Every field is final and set once, so a binding
 * always reflects the tree it was built from; for another tree, call bind on that tree.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.BatteryView;
import com.torrelia.hubiotmodule.R;

/**
 * Holds only view references. It keeps neither the inflater nor the parent, so it has no state
 * beyond the views it was given.
 */
public final class BatteryMangerSettingBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to ConstraintLayout, and the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat autoPowerModeSwitch;

  @NonNull
  public final TextView batteryAutoModeTv;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final View electricityBtn;

  @NonNull
  public final ImageView electricityIconIv;

  @NonNull
  public final TextView electricityPercentage;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RadioButton longBatteryModeSelect;

  @NonNull
  public final AppCompatTextView longBatteryModeTips;

  @NonNull
  public final AppCompatTextView longBatteryModeTitle;

  @NonNull
  public final RelativeLayout longPowerModeLayout;

  @NonNull
  public final AppCompatTextView lowBatteryModeTips;

  @NonNull
  public final AppCompatTextView lowBatteryModeTitle;

  @NonNull
  public final RelativeLayout lowPowerModeLayout;

  @NonNull
  public final RadioButton lowPowerModeSelect;

  @NonNull
  public final RelativeLayout superLowPowerModeLayout;

  @NonNull
  public final RadioButton superLowPowerSelect;

  @NonNull
  public final AppCompatTextView superLowPowerTips;

  @NonNull
  public final AppCompatTextView superLowPowerTitle;

  @NonNull
  public final View topLayout;

  /**
   * Takes every view ready-made and does no lookup or checking of its own, so callers normally go
   * through bind, which does both.
   */
  public BatteryMangerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat autoPowerModeSwitch, @NonNull TextView batteryAutoModeTv,
      @NonNull BatteryView batteryView, @NonNull View electricityBtn,
      @NonNull ImageView electricityIconIv, @NonNull TextView electricityPercentage,
      @NonNull View line1, @NonNull View line2, @NonNull RadioButton longBatteryModeSelect,
      @NonNull AppCompatTextView longBatteryModeTips,
      @NonNull AppCompatTextView longBatteryModeTitle,
      @NonNull RelativeLayout longPowerModeLayout, @NonNull AppCompatTextView lowBatteryModeTips,
      @NonNull AppCompatTextView lowBatteryModeTitle, @NonNull RelativeLayout lowPowerModeLayout,
      @NonNull RadioButton lowPowerModeSelect, @NonNull RelativeLayout superLowPowerModeLayout,
      @NonNull RadioButton superLowPowerSelect, @NonNull AppCompatTextView superLowPowerTips,
      @NonNull AppCompatTextView superLowPowerTitle, @NonNull View topLayout) {
    this.rootView = rootView;
    this.autoPowerModeSwitch = autoPowerModeSwitch;
    this.batteryAutoModeTv = batteryAutoModeTv;
    this.batteryView = batteryView;
    this.electricityBtn = electricityBtn;
    this.electricityIconIv = electricityIconIv;
    this.electricityPercentage = electricityPercentage;
    this.line1 = line1;
    this.line2 = line2;
    this.longBatteryModeSelect = longBatteryModeSelect;
    this.longBatteryModeTips = longBatteryModeTips;
    this.longBatteryModeTitle = longBatteryModeTitle;
    this.longPowerModeLayout = longPowerModeLayout;
    this.lowBatteryModeTips = lowBatteryModeTips;
    this.lowBatteryModeTitle = lowBatteryModeTitle;
    this.lowPowerModeLayout = lowPowerModeLayout;
    this.lowPowerModeSelect = lowPowerModeSelect;
    this.superLowPowerModeLayout = superLowPowerModeLayout;
    this.superLowPowerSelect = superLowPowerSelect;
    this.superLowPowerTips = superLowPowerTips;
    this.superLowPowerTitle = superLowPowerTitle;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root object the binding was created with, never a copy or a child.
    return rootView;
  }

  @NonNull
  public static BatteryMangerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryMangerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build the root's
    // layout params. Attaching happens separately below, and the same root is then bound either
    // way.
    View root = inflater.inflate(R.layout.activity_battery_manger_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryMangerSettingBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the failing
    // resource id. The return inside the block runs only when all twenty-one lookups succeed.
    missingId: {
      id = R.id.auto_power_mode_switch;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // for an absent id. A view of another class under this id throws ClassCastException at the
      // assignment instead.
      SwitchCompat autoPowerModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoPowerModeSwitch == null) {
        break missingId;
      }

      id = R.id.battery_auto_mode_tv;
      TextView batteryAutoModeTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryAutoModeTv == null) {
        break missingId;
      }

      // This id is camel-cased, unlike its neighbours, so renaming it in the layout must match
      // exactly or the lookup fails.
      id = R.id.batteryView;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.electricity_btn;
      View electricityBtn = ViewBindings.findChildViewById(rootView, id);
      if (electricityBtn == null) {
        break missingId;
      }

      id = R.id.electricity_icon_iv;
      ImageView electricityIconIv = ViewBindings.findChildViewById(rootView, id);
      if (electricityIconIv == null) {
        break missingId;
      }

      id = R.id.electricity_percentage;
      TextView electricityPercentage = ViewBindings.findChildViewById(rootView, id);
      if (electricityPercentage == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.long_battery_mode_select;
      RadioButton longBatteryModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (longBatteryModeSelect == null) {
        break missingId;
      }

      id = R.id.long_battery_mode_tips;
      AppCompatTextView longBatteryModeTips = ViewBindings.findChildViewById(rootView, id);
      if (longBatteryModeTips == null) {
        break missingId;
      }

      id = R.id.long_battery_mode_title;
      AppCompatTextView longBatteryModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (longBatteryModeTitle == null) {
        break missingId;
      }

      id = R.id.long_power_mode_layout;
      RelativeLayout longPowerModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (longPowerModeLayout == null) {
        break missingId;
      }

      id = R.id.low_battery_mode_tips;
      AppCompatTextView lowBatteryModeTips = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryModeTips == null) {
        break missingId;
      }

      id = R.id.low_battery_mode_title;
      AppCompatTextView lowBatteryModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryModeTitle == null) {
        break missingId;
      }

      id = R.id.low_power_mode_layout;
      RelativeLayout lowPowerModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerModeLayout == null) {
        break missingId;
      }

      id = R.id.low_power_mode_select;
      RadioButton lowPowerModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerModeSelect == null) {
        break missingId;
      }

      id = R.id.super_low_power_mode_layout;
      RelativeLayout superLowPowerModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (superLowPowerModeLayout == null) {
        break missingId;
      }

      id = R.id.super_low_power_select;
      RadioButton superLowPowerSelect = ViewBindings.findChildViewById(rootView, id);
      if (superLowPowerSelect == null) {
        break missingId;
      }

      id = R.id.super_low_power_tips;
      AppCompatTextView superLowPowerTips = ViewBindings.findChildViewById(rootView, id);
      if (superLowPowerTips == null) {
        break missingId;
      }

      id = R.id.super_low_power_title;
      AppCompatTextView superLowPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (superLowPowerTitle == null) {
        break missingId;
      }

      // Last lookup. Reaching the constructor below means every earlier child was found.
      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all the lookups have already succeeded.
      return new BatteryMangerSettingBinding((ConstraintLayout) rootView, autoPowerModeSwitch,
          batteryAutoModeTv, batteryView, electricityBtn, electricityIconIv, electricityPercentage,
          line1, line2, longBatteryModeSelect, longBatteryModeTips, longBatteryModeTitle,
          longPowerModeLayout, lowBatteryModeTips, lowBatteryModeTitle, lowPowerModeLayout,
          lowPowerModeSelect, superLowPowerModeLayout, superLowPowerSelect, superLowPowerTips,
          superLowPowerTitle, topLayout);
    }
    // Reached only through a break. Example: if low_power_mode_select is absent, every lookup
    // before it succeeds, id holds R.id.low_power_mode_select, and the message reads "Missing
    // required view with ID: <package>:id/low_power_mode_select". The lookups after it are never
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
