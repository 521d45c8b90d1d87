/*
 * Wraps the push_message_setting_activity view tree, whose root must be a ConstraintLayout, and
 * keeps direct references to its nine child views. Among them are two RadioButton choices and the
 * text views for time and week. inflate creates the tree and passes it to bind. bind resolves each
 * child by id in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first id not found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class PushMessageSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view whose id is custom_laout.
   */
  @NonNull
  public final View customLayout;

  @NonNull
  public final RadioButton customLayoutRadioBtn;

  @NonNull
  public final TextView customText;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout resultLayout;

  /**
   * Filled from the view whose id is throughout_day_laout.
   */
  @NonNull
  public final View throughoutDayLayout;

  @NonNull
  public final RadioButton throughoutDayRadioBtn;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView weekTv;

  public PushMessageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View customLayout, @NonNull RadioButton customLayoutRadioBtn,
      @NonNull TextView customText, @NonNull View line1, @NonNull LinearLayout resultLayout,
      @NonNull View throughoutDayLayout, @NonNull RadioButton throughoutDayRadioBtn,
      @NonNull TextView timeTv, @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.customLayout = customLayout;
    this.customLayoutRadioBtn = customLayoutRadioBtn;
    this.customText = customText;
    this.line1 = line1;
    this.resultLayout = resultLayout;
    this.throughoutDayLayout = throughoutDayLayout;
    this.throughoutDayRadioBtn = throughoutDayRadioBtn;
    this.timeTv = timeTv;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout parameters, while attachment happens only
    // through addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.push_message_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushMessageSettingBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // id is reassigned before each of the nine lookups, so on a break it still holds the id that
    // failed. Because the lookups run in a fixed order, a missing line1 is the one reported even
    // if week_tv is also missing.
    missingId: {
      id = R.id.custom_laout;
      View customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.custom_laout_radio_btn;
      // The cast throws ClassCastException if the view with this id is not a RadioButton.
      RadioButton customLayoutRadioBtn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (customLayoutRadioBtn == null) {
        break missingId;
      }

      id = R.id.custom_text;
      TextView customText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.throughout_day_laout;
      View throughoutDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (throughoutDayLayout == null) {
        break missingId;
      }

      id = R.id.throughout_day_radio_btn;
      RadioButton throughoutDayRadioBtn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (throughoutDayRadioBtn == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new PushMessageSettingBinding((ConstraintLayout) rootView, customLayout,
          customLayoutRadioBtn, customText, line1, resultLayout, throughoutDayLayout,
          throughoutDayRadioBtn, timeTv, weekTv);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
