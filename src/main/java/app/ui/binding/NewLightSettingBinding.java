/*
 * Binds the light-setting layout, whose root is a RelativeLayout, to a holder of typed references
 * for 23 child views plus the root. Both inflate overloads create the tree and hand it to bind,
 * which looks the children up by id in a fixed order and either returns a complete binding or
 * throws naming the first id it could not find. The root is stored twice, as rootLayout and
 * rootRelativeLayout, both pointing to the same object. All fields are public and final, so
 * screens read and configure the views straight from them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.WhiteLightTimeView;

/**
 * A view binding class for the layout {@code new_light_setting.xml}.
 *
 * <p>Includes convenient static factory methods for inflating the layout, as well as taking
 * an existing root to bind against.
 */
public final class NewLightSettingBinding implements ViewBinding {
  /**
   * Type of getRoot's result; bind requires the inflated root to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout constranitLayout;

  @NonNull
  public final TextView customTimePeriod;

  @NonNull
  public final TextView customTimePeriodContent;

  @NonNull
  public final ImageView customTimePeriodIv;

  /**
   * Declared as plain View, so only View methods are available on it without a cast; the same
   * holds for lightAuto, lightIr, line10, line11, view5 and view6.
   */
  @NonNull
  public final View customTimePeriodLayout;

  @NonNull
  public final View lightAuto;

  @NonNull
  public final View lightIr;

  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final LinearLayout ltimeLinn;

  @NonNull
  public final ImageView newLightAutoIv;

  @NonNull
  public final Button newLightCancelBtn;

  @NonNull
  public final ImageView newLightIrIv;

  @NonNull
  public final Button newLightOkBtn;

  /**
   * Not a separate child: bind sets it to rootView itself, so it aliases rootLayout.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final WhiteLightTimeView settingTimeView;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * A ConstraintLayout Group helper; bind requires it like any other child.
   */
  @NonNull
  public final Group whiteLightOnTimeGroup;

  public NewLightSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constranitLayout, @NonNull TextView customTimePeriod,
      @NonNull TextView customTimePeriodContent, @NonNull ImageView customTimePeriodIv,
      @NonNull View customTimePeriodLayout, @NonNull View lightAuto, @NonNull View lightIr,
      @NonNull View line10, @NonNull View line11, @NonNull LinearLayout ltimeLinn,
      @NonNull ImageView newLightAutoIv, @NonNull Button newLightCancelBtn,
      @NonNull ImageView newLightIrIv, @NonNull Button newLightOkBtn,
      @NonNull RelativeLayout rootRelativeLayout, @NonNull WhiteLightTimeView settingTimeView,
      @NonNull TextView textView0, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView9, @NonNull View view5,
      @NonNull View view6, @NonNull Group whiteLightOnTimeGroup) {
    this.rootLayout = rootView;
    this.constranitLayout = constranitLayout;
    this.customTimePeriod = customTimePeriod;
    this.customTimePeriodContent = customTimePeriodContent;
    this.customTimePeriodIv = customTimePeriodIv;
    this.customTimePeriodLayout = customTimePeriodLayout;
    this.lightAuto = lightAuto;
    this.lightIr = lightIr;
    this.line10 = line10;
    this.line11 = line11;
    this.ltimeLinn = ltimeLinn;
    this.newLightAutoIv = newLightAutoIv;
    this.newLightCancelBtn = newLightCancelBtn;
    this.newLightIrIv = newLightIrIv;
    this.newLightOkBtn = newLightOkBtn;
    this.rootRelativeLayout = rootRelativeLayout;
    this.settingTimeView = settingTimeView;
    this.textView0 = textView0;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView9 = textView9;
    this.view5 = view5;
    this.view6 = view6;
    this.whiteLightOnTimeGroup = whiteLightOnTimeGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent, when given, only supplies layout parameters;
    // attaching is done separately below, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.new_light_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLightSettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which goes into the error message.
    int id;
    // Checks run in a fixed order and stop at the first miss: if every view up to new_light_ok_btn
    // is found but setting_time_view is not, id holds R.id.setting_time_view when the block is
    // left and no later id is searched.
    missingId: {
      id = R.id.constranit_layout;
      ConstraintLayout constranitLayout = ViewBindings.findChildViewById(rootView, id);
      if (constranitLayout == null) {
        break missingId;
      }

      id = R.id.custom_time_period;
      TextView customTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (customTimePeriod == null) {
        break missingId;
      }

      id = R.id.custom_time_period_content;
      TextView customTimePeriodContent = ViewBindings.findChildViewById(rootView, id);
      if (customTimePeriodContent == null) {
        break missingId;
      }

      id = R.id.custom_time_period_iv;
      ImageView customTimePeriodIv = ViewBindings.findChildViewById(rootView, id);
      if (customTimePeriodIv == null) {
        break missingId;
      }

      id = R.id.custom_time_period_layout;
      View customTimePeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTimePeriodLayout == null) {
        break missingId;
      }

      id = R.id.light_auto;
      View lightAuto = ViewBindings.findChildViewById(rootView, id);
      if (lightAuto == null) {
        break missingId;
      }

      id = R.id.light_ir;
      View lightIr = ViewBindings.findChildViewById(rootView, id);
      if (lightIr == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.ltime_linn;
      LinearLayout ltimeLinn = ViewBindings.findChildViewById(rootView, id);
      if (ltimeLinn == null) {
        break missingId;
      }

      id = R.id.new_light_auto_iv;
      ImageView newLightAutoIv = ViewBindings.findChildViewById(rootView, id);
      if (newLightAutoIv == null) {
        break missingId;
      }

      id = R.id.new_light_cancel_btn;
      Button newLightCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (newLightCancelBtn == null) {
        break missingId;
      }

      id = R.id.new_light_ir_iv;
      ImageView newLightIrIv = ViewBindings.findChildViewById(rootView, id);
      if (newLightIrIv == null) {
        break missingId;
      }

      id = R.id.new_light_ok_btn;
      Button newLightOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (newLightOkBtn == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, so a root that is not a
      // RelativeLayout throws ClassCastException before setting_time_view and the later ids are
      // searched.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      // The generic lookup is assigned to WhiteLightTimeView, so a view with this id of another
      // class throws ClassCastException here rather than breaking out of the block.
      id = R.id.setting_time_view;
      WhiteLightTimeView settingTimeView = ViewBindings.findChildViewById(rootView, id);
      if (settingTimeView == null) {
        break missingId;
      }

      id = R.id.textView0;
      TextView textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 23 children were found.
      id = R.id.white_light_on_time_group;
      Group whiteLightOnTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (whiteLightOnTimeGroup == null) {
        break missingId;
      }

      // This cast of rootView repeats the one made for rootRelativeLayout, which is why both root
      // fields end up as the same object.
      return new NewLightSettingBinding((RelativeLayout) rootView, constranitLayout,
          customTimePeriod, customTimePeriodContent, customTimePeriodIv, customTimePeriodLayout,
          lightAuto, lightIr, line10, line11, ltimeLinn, newLightAutoIv, newLightCancelBtn,
          newLightIrIv, newLightOkBtn, rootRelativeLayout, settingTimeView, textView0, textView10,
          textView11, textView12, textView9, view5, view6, whiteLightOnTimeGroup);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, with package, type and entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
