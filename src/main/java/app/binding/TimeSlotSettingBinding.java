/*
 * Gives typed, final references to the views of a time slot setting screen: title bar, weekday
 * check boxes, hour and month wheel pickers, duration and start time rows, prompts, and save and
 * delete controls. Either inflate overload builds the view tree from the layout and passes its
 * root to bind. bind resolves thirty-nine child views by id in a fixed sequence and stops at the
 * first absent one. Only when all are found does it construct the binding around the
 * ConstraintLayout root. Because every field is final, one binding always refers to one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.WheelView;
import com.sqcom.shangqing.R;

/**
 * Callers reach each view through these public fields instead of repeating id lookups. getRoot
 * returns the same root object that bind received, cast to ConstraintLayout.
 */
public final class TimeSlotSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View centerView;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ImageView durationArrowIcon;

  @NonNull
  public final View durationLayout;

  /**
   * A ConstraintLayout Group is a View found by id like the rest. Setting its visibility changes
   * the views it references, which need not be its children.
   */
  @NonNull
  public final Group durationSelectGroup;

  @NonNull
  public final View durationTimeLayout;

  @NonNull
  public final TextView durationTimeText;

  @NonNull
  public final CheckBox fridayCheckBox;

  /**
   * Filled from the hour id in another package's resource class, while hourLayout comes from this
   * module's hour_layout id. Both lookups must succeed for bind to return.
   */
  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final FrameLayout hourLayout;

  /**
   * Holds the view found by hour_select_view, a second wheel that is distinct from hourWheel
   * though of the same type.
   */
  @NonNull
  public final WheelView hourSelectWheel;

  /**
   * Holds the frame with id hour_select_view_layout. The constructor calls this argument
   * hourTextLayout, so follow the assignment list, not the parameter names.
   */
  @NonNull
  public final FrameLayout hourSelectLayout;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final CheckBox mondayCheckBox;

  /**
   * Taken from the month id in another package's resource class, whereas monthLayout uses this
   * module's month_layout.
   */
  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final FrameLayout monthLayout;

  /**
   * Bound to the prompt id. timeSlotSettingPrompt is a separate text view bound to a different id.
   */
  @NonNull
  public final TextView promptText;

  @NonNull
  public final CheckBox saturdayCheckBox;

  /**
   * Declared as a plain View, so any view type carrying the save_btn id passes bind. deleteButton,
   * by contrast, must be a Button or bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final View saveButtonView;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final View startSelectTimeLayout;

  @NonNull
  public final ImageView startTimeIcon;

  @NonNull
  public final View startTimeLayout;

  @NonNull
  public final Group startTimeSelectGroup;

  @NonNull
  public final CheckBox sundayCheckBox;

  @NonNull
  public final CheckBox thursdayCheckBox;

  @NonNull
  public final TextView timeSlotSettingPrompt;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final View titleView;

  @NonNull
  public final CheckBox tuesdayCheckBox;

  @NonNull
  public final CheckBox wednesdayCheckBox;

  @NonNull
  public final View weeksLayout;

  @NonNull
  public final TextView weeksPromptText;

  /**
   * Arguments are positional and must follow the order in which bind passes them. Many share a
   * type such as View, TextView, CheckBox, WheelView or FrameLayout, so swapping two of the same
   * type compiles and silently puts a view in the wrong field.
   */
  public TimeSlotSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull ImageView backBtn, @NonNull View centerView, @NonNull View contentLayout,
      @NonNull Button deleteBtn, @NonNull ImageView durationArrowIcon,
      @NonNull View durationLayout, @NonNull Group durationSelectGroup,
      @NonNull View durationTimeLayout, @NonNull TextView durationTv, @NonNull CheckBox friday,
      @NonNull WheelView hourSelectView, @NonNull FrameLayout hourSelectViewLayout,
      @NonNull WheelView hourSelectViewLayout2, @NonNull FrameLayout hourTextLayout,
      @NonNull TextView hourText, @NonNull TextView hourTv, @NonNull View line1,
      @NonNull View line2, @NonNull CheckBox monday, @NonNull WheelView monthHourSelectViewLayout,
      @NonNull FrameLayout monthHourTextLayout, @NonNull TextView promptHourText,
      @NonNull CheckBox saturday, @NonNull View saveBtn, @NonNull TextView saveText,
      @NonNull View startSelectTimeLayout, @NonNull ImageView startTimeIcon,
      @NonNull View startTimeLayout, @NonNull Group startTimeSelectGroup,
      @NonNull CheckBox sunday, @NonNull CheckBox thursday,
      @NonNull TextView timeSlotSettingPromptText, @NonNull TextView titleContent,
      @NonNull View titleView, @NonNull CheckBox tuesday, @NonNull CheckBox wednesday,
      @NonNull View weeksLayout, @NonNull TextView weeksPromptText) {
    // Several parameter names differ from their fields: hourSelectView goes to hourWheel,
    // hourSelectViewLayout2 to hourSelectWheel and promptHourText to promptText. These assignments
    // are the actual mapping.
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.backButton = backBtn;
    this.centerView = centerView;
    this.contentLayout = contentLayout;
    this.deleteButton = deleteBtn;
    this.durationArrowIcon = durationArrowIcon;
    this.durationLayout = durationLayout;
    this.durationSelectGroup = durationSelectGroup;
    this.durationTimeLayout = durationTimeLayout;
    this.durationTimeText = durationTv;
    this.fridayCheckBox = friday;
    this.hourWheel = hourSelectView;
    this.hourLayout = hourSelectViewLayout;
    this.hourSelectWheel = hourSelectViewLayout2;
    this.hourSelectLayout = hourTextLayout;
    this.hourText = hourText;
    this.hourTv = hourTv;
    this.line1 = line1;
    this.line2 = line2;
    this.mondayCheckBox = monday;
    this.monthWheel = monthHourSelectViewLayout;
    this.monthLayout = monthHourTextLayout;
    this.promptText = promptHourText;
    this.saturdayCheckBox = saturday;
    this.saveButtonView = saveBtn;
    this.saveText = saveText;
    this.startSelectTimeLayout = startSelectTimeLayout;
    this.startTimeIcon = startTimeIcon;
    this.startTimeLayout = startTimeLayout;
    this.startTimeSelectGroup = startTimeSelectGroup;
    this.sundayCheckBox = sunday;
    this.thursdayCheckBox = thursday;
    this.timeSlotSettingPrompt = timeSlotSettingPromptText;
    this.titleContent = titleContent;
    this.titleView = titleView;
    this.tuesdayCheckBox = tuesday;
    this.wednesdayCheckBox = wednesday;
    this.weeksLayout = weeksLayout;
    this.weeksPromptText = weeksPromptText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSlotSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSlotSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout parameters for the root. attachToRoot
    // is always false here, so attaching happens in the next step and bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.time_slot_setting_activity, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSlotSettingBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the last assigned id was not found.
    int id;
    // The id variable is assigned before each lookup, so a break leaves it holding the failing id.
    // For example, if arrow_icon is found but back_btn is not, the block exits with id set to
    // back_btn's value and the exception names that resource. Views after it are never looked up.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // This id and several later ones come from other packages' resource classes. Lookup matches
      // integer ids, so the view in the layout must carry exactly that id value.
      id = com.torrelia.login.R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      // The assignment casts to Button, so a view with this id of another type throws
      // ClassCastException here rather than being reported as missing.
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.duration_arrow_icon;
      ImageView durationArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationArrowIcon == null) {
        break missingId;
      }

      id = R.id.duration_layout;
      View durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.duration_select_group;
      Group durationSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (durationSelectGroup == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.duration_time_layout;
      View durationTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationTimeLayout == null) {
        break missingId;
      }

      id = R.id.duration_time_tv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.friday;
      CheckBox friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      // The hour wheel id, like month and title_view later, comes from yet another package's
      // resource class.
      id = com.hm.base.R.id.hour;
      WheelView hourSelectView = ViewBindings.findChildViewById(rootView, id);
      if (hourSelectView == null) {
        break missingId;
      }

      id = R.id.hour_layout;
      FrameLayout hourSelectViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourSelectViewLayout == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.hour_select_view;
      WheelView hourSelectViewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (hourSelectViewLayout2 == null) {
        break missingId;
      }

      id = R.id.hour_select_view_layout;
      FrameLayout hourTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourTextLayout == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.hour_tv;
      TextView hourTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.monday;
      CheckBox monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = com.hm.base.R.id.month;
      WheelView monthHourSelectViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthHourSelectViewLayout == null) {
        break missingId;
      }

      id = R.id.month_layout;
      FrameLayout monthHourTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthHourTextLayout == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView promptHourText = ViewBindings.findChildViewById(rootView, id);
      if (promptHourText == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.saturday;
      CheckBox saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.save_btn;
      View saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.start_select_time_layout;
      View startSelectTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startSelectTimeLayout == null) {
        break missingId;
      }

      id = R.id.start_time_icon;
      ImageView startTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (startTimeIcon == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      View startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.start_time_select_group;
      Group startTimeSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (startTimeSelectGroup == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.sunday;
      CheckBox sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.thursday;
      CheckBox thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.time_slot_setting_ptompt;
      TextView timeSlotSettingPromptText = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotSettingPromptText == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = com.hm.base.R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.tuesday;
      CheckBox tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.wednesday;
      CheckBox wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.weeks_layout;
      View weeksLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeksLayout == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.weeks_prompt_text;
      TextView weeksPromptText = ViewBindings.findChildViewById(rootView, id);
      if (weeksPromptText == null) {
        break missingId;
      }

      // Reached only after all thirty-nine lookups succeed. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new TimeSlotSettingBinding((ConstraintLayout) rootView, arrowIcon, backBtn, centerView,
          contentLayout, deleteBtn, durationArrowIcon, durationLayout, durationSelectGroup,
          durationTimeLayout, durationTv, friday, hourSelectView, hourSelectViewLayout,
          hourSelectViewLayout2, hourTextLayout, hourText, hourTv, line1, line2, monday,
          monthHourSelectViewLayout, monthHourTextLayout, promptHourText, saturday, saveBtn,
          saveText, startSelectTimeLayout, startTimeIcon, startTimeLayout, startTimeSelectGroup,
          sunday, thursday, timeSlotSettingPromptText, titleContent, titleView, tuesday,
          wednesday, weeksLayout, weeksPromptText);
    }
    // getResourceName returns the full package:type/entry name of the id left by the break, so the
    // message points at the exact missing layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
