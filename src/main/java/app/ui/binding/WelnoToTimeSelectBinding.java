/*
 * Binds the time selection layout, whose ConstraintLayout root holds cancel and ok buttons, start
 * time and duration text views with their tips, wheel views, seven weekday check boxes and three
 * line views. inflate creates the tree and passes it to bind, which resolves all twenty-six
 * children by id in alphabetical order and builds the binding from them. Any missing child aborts
 * the whole bind with an exception naming that id. Once built, every field is final and non-null,
 * so screens can read or set the wheels, check boxes and texts without further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.MyWheelView;
import com.torrelia.framwork.view.WheelView;

/**
 * Object representing R.layout.multi_light_time_select. Use it to bind views in the layout
 * and access the root {@link View}.
 */
public final class WelnoToTimeSelectBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatTextView durationTime;

  @NonNull
  public final LinearLayoutCompat durationTimeLayout;

  @NonNull
  public final AppCompatTextView durationTimeTips;

  @NonNull
  public final AppCompatTextView durationUnitTv;

  /**
   * The weekday check box fields follow the alphabetical order used throughout, not week order, so
   * code that walks the days in sequence must list them explicitly.
   */
  @NonNull
  public final CheckBox friday;

  /**
   * hour and month are declared as WheelView, unlike hourSelectView, which is declared as
   * MyWheelView; code that treats all wheels alike must handle both declared types.
   */
  @NonNull
  public final WheelView hour;

  @NonNull
  public final LinearLayoutCompat hourAndMonth;

  @NonNull
  public final LinearLayoutCompat hourSelectLayout;

  @NonNull
  public final MyWheelView hourSelectView;

  /**
   * line, line1 and line2 are typed as plain View, so only View members such as visibility are
   * available on them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final CheckBox monday;

  @NonNull
  public final WheelView month;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final CheckBox saturday;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final AppCompatTextView startTimeTips;

  @NonNull
  public final CheckBox sunday;

  @NonNull
  public final CheckBox thursday;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final CheckBox tuesday;

  @NonNull
  public final CheckBox wednesday;

  /**
   * Also typed as plain View, so container operations on it need a cast.
   */
  @NonNull
  public final View weeksLayout;

  @NonNull
  public final TextView weeksPromptText;

  /**
   * Parameter order is alphabetical and must match the call at the end of bind. Several
   * neighbouring parameters share a type, such as the seven CheckBox parameters and the three
   * plain View lines, so swapping two arguments still compiles and silently wires the wrong view
   * to a field.
   */
  public WelnoToTimeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull AppCompatTextView durationTime,
      @NonNull LinearLayoutCompat durationTimeLayout, @NonNull AppCompatTextView durationTimeTips,
      @NonNull AppCompatTextView durationUnitTv, @NonNull CheckBox friday, @NonNull WheelView hour,
      @NonNull LinearLayoutCompat hourAndMonth, @NonNull LinearLayoutCompat hourSelectLayout,
      @NonNull MyWheelView hourSelectView, @NonNull View line, @NonNull View line1,
      @NonNull View line2, @NonNull CheckBox monday, @NonNull WheelView month,
      @NonNull AppCompatButton okBtn, @NonNull CheckBox saturday,
      @NonNull AppCompatTextView startTime, @NonNull AppCompatTextView startTimeTips,
      @NonNull CheckBox sunday, @NonNull CheckBox thursday, @NonNull AppCompatTextView title,
      @NonNull CheckBox tuesday, @NonNull CheckBox wednesday, @NonNull View weeksLayout,
      @NonNull TextView weeksPromptText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.durationTime = durationTime;
    this.durationTimeLayout = durationTimeLayout;
    this.durationTimeTips = durationTimeTips;
    this.durationUnitTv = durationUnitTv;
    this.friday = friday;
    this.hour = hour;
    this.hourAndMonth = hourAndMonth;
    this.hourSelectLayout = hourSelectLayout;
    this.hourSelectView = hourSelectView;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.monday = monday;
    this.month = month;
    this.okBtn = okBtn;
    this.saturday = saturday;
    this.startTime = startTime;
    this.startTimeTips = startTimeTips;
    this.sunday = sunday;
    this.thursday = thursday;
    this.title = title;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
    this.weeksLayout = weeksLayout;
    this.weeksPromptText = weeksPromptText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelnoToTimeSelectBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup and breaks on null, so the code after the block
    // reports the first missing view. For example, if only ok_btn is absent, fifteen lookups
    // succeed, the sixteenth sets id to R.id.ok_btn and breaks, and the exception names that id.
    missingId: {
      id = R.id.cancel_btn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.duration_time;
      AppCompatTextView durationTime = ViewBindings.findChildViewById(rootView, id);
      if (durationTime == null) {
        break missingId;
      }

      id = R.id.duration_time_layout;
      LinearLayoutCompat durationTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationTimeLayout == null) {
        break missingId;
      }

      id = R.id.duration_time_tips;
      AppCompatTextView durationTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (durationTimeTips == null) {
        break missingId;
      }

      id = R.id.duration_unit_tv;
      AppCompatTextView durationUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (durationUnitTv == null) {
        break missingId;
      }

      id = R.id.friday;
      CheckBox friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.hour;
      // The lookup is generic, so a view with this id but an incompatible class fails with
      // ClassCastException at this assignment, not with the missing-id error below.
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_and_month;
      LinearLayoutCompat hourAndMonth = ViewBindings.findChildViewById(rootView, id);
      if (hourAndMonth == null) {
        break missingId;
      }

      id = R.id.hour_select_layout;
      LinearLayoutCompat hourSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourSelectLayout == null) {
        break missingId;
      }

      id = R.id.hour_select_view;
      MyWheelView hourSelectView = ViewBindings.findChildViewById(rootView, id);
      if (hourSelectView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.monday;
      CheckBox monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.saturday;
      CheckBox saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.start_time;
      AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_tips;
      AppCompatTextView startTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTips == null) {
        break missingId;
      }

      id = R.id.sunday;
      CheckBox sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      CheckBox thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tuesday;
      CheckBox tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      CheckBox wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      id = R.id.weeks_layout;
      View weeksLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeksLayout == null) {
        break missingId;
      }

      id = R.id.weeks_prompt_text;
      TextView weeksPromptText = ViewBindings.findChildViewById(rootView, id);
      if (weeksPromptText == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed, so every argument is non-null; the root
      // cast requires the layout's top element to be a ConstraintLayout.
      return new WelnoToTimeSelectBinding((ConstraintLayout) rootView, cancelBtn, durationTime,
          durationTimeLayout, durationTimeTips, durationUnitTv, friday, hour, hourAndMonth,
          hourSelectLayout, hourSelectView, line, line1, line2, monday, month, okBtn, saturday,
          startTime, startTimeTips, sunday, thursday, title, tuesday, wednesday, weeksLayout,
          weeksPromptText);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows a readable id; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WelnoToTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout params are not built from any
    // parent, and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelnoToTimeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater derive layout params from it without
    // attaching; the explicit addView below then attaches, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.multi_light_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }
}
