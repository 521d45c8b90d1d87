/*
 * Binds the event IoT setting screen, whose root is a ScrollView, to seven typed child views: tip
 * text, an event type row with its name and switch, and a time period row with its arrow and text.
 * inflate builds the view tree detached, attaches it to the parent only on request, and passes the
 * root to bind. bind checks the children in a fixed order and fails on the first missing one, so a
 * layout lacking several ids reports only the first.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEventIotSettingBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatTextView eventTips;

  @NonNull
  public final RelativeLayout eventTypeLayout;

  @NonNull
  public final AppCompatTextView eventTypeName;

  @NonNull
  public final SwitchCompat eventTypeSwitch;

  @NonNull
  public final AppCompatImageView timePeriodArrow;

  @NonNull
  public final RelativeLayout timePeriodLayout;

  @NonNull
  public final AppCompatTextView timePeriodTv;

  public ActivityEventIotSettingBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView eventTips, @NonNull RelativeLayout eventTypeLayout,
      @NonNull AppCompatTextView eventTypeName, @NonNull SwitchCompat eventTypeSwitch,
      @NonNull AppCompatImageView timePeriodArrow, @NonNull RelativeLayout timePeriodLayout,
      @NonNull AppCompatTextView timePeriodTv) {
    this.rootView = rootView;
    this.eventTips = eventTips;
    this.eventTypeLayout = eventTypeLayout;
    this.eventTypeName = eventTypeName;
    this.eventTypeSwitch = eventTypeSwitch;
    this.timePeriodArrow = timePeriodArrow;
    this.timePeriodLayout = timePeriodLayout;
    this.timePeriodTv = timePeriodTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventIotSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventIotSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and attaching afterwards lets one
    // path serve both modes. With attachToParent true and a null parent, the addView call fails.
    View root = inflater.inflate(R.layout.activity_event_iot_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventIotSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was not
    // found. For example, a layout without time_period_arrow passes the first four checks and
    // reports that id.
    missingId: {
      id = R.id.event_tips;
      AppCompatTextView eventTips = ViewBindings.findChildViewById(rootView, id);
      if (eventTips == null) {
        break missingId;
      }

      id = R.id.event_type_layout;
      RelativeLayout eventTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeLayout == null) {
        break missingId;
      }

      id = R.id.event_type_name;
      AppCompatTextView eventTypeName = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeName == null) {
        break missingId;
      }

      id = R.id.event_type_switch;
      SwitchCompat eventTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeSwitch == null) {
        break missingId;
      }

      id = R.id.time_period_arrow;
      AppCompatImageView timePeriodArrow = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodArrow == null) {
        break missingId;
      }

      id = R.id.time_period_layout;
      RelativeLayout timePeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodLayout == null) {
        break missingId;
      }

      id = R.id.time_period_tv;
      AppCompatTextView timePeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; getRoot returns this same object.
      return new ActivityEventIotSettingBinding((ScrollView) rootView, eventTips, eventTypeLayout,
          eventTypeName, eventTypeSwitch, timePeriodArrow, timePeriodLayout, timePeriodTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    // Throwing here instead of returning a holder with null fields keeps every @NonNull field
    // non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
