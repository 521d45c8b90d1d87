/*
 * Binds the multi-light time view layout, whose root is a ScrollView, to a holder of typed
 * references for 32 child views plus the root. The inflate overloads create the tree and pass it
 * to bind, which finds each child by id in a fixed order and returns a binding only when every one
 * is present, otherwise throwing with the name of the first missing id. The fields include three
 * RadioButtons, one CheckBox, two Group helpers and a LinearLayoutCompat alongside plain views and
 * texts; all are public and final, so screens read and configure them directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

/**
 * A view binding class for the layout {@code multi_light_time_view_layout.xml}.
 *
 * <p>Includes convenient static factory methods for inflating the layout, as well as taking
 * an existing root to bind against.
 */
public final class WelnoToTimeViewBinding implements ViewBinding {
  /**
   * The only root field; getRoot returns it and bind casts rootView to ScrollView to fill it.
   */
  @NonNull
  public final ScrollView rootScroll;

  @NonNull
  public final TextView customTimePeriod;

  @NonNull
  public final TextView customTimePeriodContent;

  @NonNull
  public final ImageView customTimePeriodIv;

  /**
   * Typed as plain View, like lightAuto, lightIr, the line fields and timeSlot1, so only View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View customTimePeriodLayout;

  /**
   * One of three RadioButton fields, with timerSwitchClose and timingOpen; bind only finds them,
   * and no grouping or checked state is set in this class.
   */
  @NonNull
  public final RadioButton dayLongOpen;

  @NonNull
  public final View lightAuto;

  @NonNull
  public final View lightIr;

  @NonNull
  public final View line1;

  @NonNull
  public final View line11;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line9;

  @NonNull
  public final TextView motionNeedOpenWhenSelectTips;

  @NonNull
  public final ImageView newLightAutoIv;

  @NonNull
  public final ImageView newLightIrIv;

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

  /**
   * A ConstraintLayout Group helper, required by bind like any other child; whiteLightOnTimeGroup
   * is the second one.
   */
  @NonNull
  public final Group time1Group;

  @NonNull
  public final View timeSlot1;

  /**
   * The only CheckBox; bind gives it no listener or initial state, so whoever holds the binding
   * sets those.
   */
  @NonNull
  public final CheckBox timeSlot1Checked;

  @NonNull
  public final LinearLayout timeSlot1CheckedLayout;

  @NonNull
  public final LinearLayout timeSlot1Layout;

  @NonNull
  public final TextView timeSlot1Time;

  @NonNull
  public final TextView timeSlot1Week;

  @NonNull
  public final RadioButton timerSwitchClose;

  @NonNull
  public final LinearLayoutCompat timerSwitchStatus;

  @NonNull
  public final RadioButton timingOpen;

  @NonNull
  public final Group whiteLightOnTimeGroup;

  public WelnoToTimeViewBinding(@NonNull ScrollView rootScroll,
      @NonNull TextView customTimePeriod, @NonNull TextView customTimePeriodContent,
      @NonNull ImageView customTimePeriodIv, @NonNull View customTimePeriodLayout,
      @NonNull RadioButton dayLongOpen, @NonNull View lightAuto, @NonNull View lightIr,
      @NonNull View line1, @NonNull View line11, @NonNull View line5, @NonNull View line6,
      @NonNull View line7, @NonNull View line9, @NonNull TextView motionNeedOpenWhenSelectTips,
      @NonNull ImageView newLightAutoIv, @NonNull ImageView newLightIrIv,
      @NonNull TextView textView0, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView9, @NonNull Group time1Group,
      @NonNull View timeSlot1, @NonNull CheckBox timeSlot1Checked,
      @NonNull LinearLayout timeSlot1CheckedLayout, @NonNull LinearLayout timeSlot1Layout,
      @NonNull TextView timeSlot1Time, @NonNull TextView timeSlot1Week,
      @NonNull RadioButton timerSwitchClose, @NonNull LinearLayoutCompat timerSwitchStatus,
      @NonNull RadioButton timingOpen, @NonNull Group whiteLightOnTimeGroup) {
    this.rootScroll = rootScroll;
    this.customTimePeriod = customTimePeriod;
    this.customTimePeriodContent = customTimePeriodContent;
    this.customTimePeriodIv = customTimePeriodIv;
    this.customTimePeriodLayout = customTimePeriodLayout;
    this.dayLongOpen = dayLongOpen;
    this.lightAuto = lightAuto;
    this.lightIr = lightIr;
    this.line1 = line1;
    this.line11 = line11;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line9 = line9;
    this.motionNeedOpenWhenSelectTips = motionNeedOpenWhenSelectTips;
    this.newLightAutoIv = newLightAutoIv;
    this.newLightIrIv = newLightIrIv;
    this.textView0 = textView0;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView9 = textView9;
    this.time1Group = time1Group;
    this.timeSlot1 = timeSlot1;
    this.timeSlot1Checked = timeSlot1Checked;
    this.timeSlot1CheckedLayout = timeSlot1CheckedLayout;
    this.timeSlot1Layout = timeSlot1Layout;
    this.timeSlot1Time = timeSlot1Time;
    this.timeSlot1Week = timeSlot1Week;
    this.timerSwitchClose = timerSwitchClose;
    this.timerSwitchStatus = timerSwitchStatus;
    this.timingOpen = timingOpen;
    this.whiteLightOnTimeGroup = whiteLightOnTimeGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Typed as ScrollView, so callers get the concrete root without casting.
    return rootScroll;
  }

  @NonNull
  public static WelnoToTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root takes no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelnoToTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, when given, only supplies layout parameters; attaching
    // is done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.multi_light_time_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelnoToTimeViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which goes into the error message.
    int id;
    // Checks run in field order and stop at the first miss: if all views up to time_slot_1 are
    // found but time_slot_1_checked is not, id holds R.id.time_slot_1_checked when the block is
    // left, and none of the later ids are searched.
    missingId: {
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

      // Each typed assignment checks the found view's class, so a view with this id that is not a
      // RadioButton throws ClassCastException instead of breaking out of the block.
      id = R.id.day_long_open;
      RadioButton dayLongOpen = ViewBindings.findChildViewById(rootView, id);
      if (dayLongOpen == null) {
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

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.motion_need_open_when_select_tips;
      TextView motionNeedOpenWhenSelectTips = ViewBindings.findChildViewById(rootView, id);
      if (motionNeedOpenWhenSelectTips == null) {
        break missingId;
      }

      id = R.id.new_light_auto_iv;
      ImageView newLightAutoIv = ViewBindings.findChildViewById(rootView, id);
      if (newLightAutoIv == null) {
        break missingId;
      }

      id = R.id.new_light_ir_iv;
      ImageView newLightIrIv = ViewBindings.findChildViewById(rootView, id);
      if (newLightIrIv == null) {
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

      // Groups are looked up by id like ordinary views; a missing Group also stops binding.
      id = R.id.time_1_group;
      Group time1Group = ViewBindings.findChildViewById(rootView, id);
      if (time1Group == null) {
        break missingId;
      }

      id = R.id.time_slot_1;
      View timeSlot1 = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot1 == null) {
        break missingId;
      }

      id = R.id.time_slot_1_checked;
      CheckBox timeSlot1Checked = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot1Checked == null) {
        break missingId;
      }

      id = R.id.time_slot_1_checked_layout;
      LinearLayout timeSlot1CheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot1CheckedLayout == null) {
        break missingId;
      }

      id = R.id.time_slot_1_layout;
      LinearLayout timeSlot1Layout = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot1Layout == null) {
        break missingId;
      }

      // The slot's time and week texts are found separately; bind leaves their text as the layout
      // sets it.
      id = R.id.time_slot_1_time;
      TextView timeSlot1Time = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot1Time == null) {
        break missingId;
      }

      id = R.id.time_slot_1_week;
      TextView timeSlot1Week = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot1Week == null) {
        break missingId;
      }

      id = R.id.timer_switch_close;
      RadioButton timerSwitchClose = ViewBindings.findChildViewById(rootView, id);
      if (timerSwitchClose == null) {
        break missingId;
      }

      id = R.id.timer_switch_status;
      // The result is assigned to LinearLayoutCompat, which is not a LinearLayout subclass, so a
      // plain LinearLayout with this id throws ClassCastException here.
      LinearLayoutCompat timerSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (timerSwitchStatus == null) {
        break missingId;
      }

      id = R.id.timing_open;
      RadioButton timingOpen = ViewBindings.findChildViewById(rootView, id);
      if (timingOpen == null) {
        break missingId;
      }

      // Last of the 32 lookups; passing it means every child exists.
      id = R.id.white_light_on_time_group;
      Group whiteLightOnTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (whiteLightOnTimeGroup == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ScrollView throws
      // ClassCastException only once all 32 children are found.
      return new WelnoToTimeViewBinding((ScrollView) rootView, customTimePeriod,
          customTimePeriodContent, customTimePeriodIv, customTimePeriodLayout, dayLongOpen,
          lightAuto, lightIr, line1, line11, line5, line6, line7, line9, motionNeedOpenWhenSelectTips,
          newLightAutoIv, newLightIrIv, textView0, textView10, textView11, textView12, textView9,
          time1Group, timeSlot1, timeSlot1Checked, timeSlot1CheckedLayout, timeSlot1Layout,
          timeSlot1Time, timeSlot1Week, timerSwitchClose, timerSwitchStatus, timingOpen,
          whiteLightOnTimeGroup);
    }
    // Reached only through a break; getResourceName gives the full resource name, with package,
    // type and entry, so the message names the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
