/*
 * Binds the NVR video calendar layout: left and right arrow buttons, month, year and separator
 * texts and a CalendarView under a LinearLayout root. Both inflate overloads end in bind, which
 * resolves six children in a fixed order and returns the binding only when all exist, otherwise
 * throwing with the resource name of the first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NvrVideoCalendarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton arrowLeftButton;

  @NonNull
  public final ImageButton arrowRightButton;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView separatorText;

  public NvrVideoCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton arrowLeftButton, @NonNull ImageButton arrowRightButton,
      @NonNull TextView monthText, @NonNull CalendarView calendarView,
      @NonNull TextView yearText, @NonNull TextView separatorText) {
    this.rootView = rootView;
    this.arrowLeftButton = arrowLeftButton;
    this.arrowRightButton = arrowRightButton;
    this.monthText = monthText;
    this.calendarView = calendarView;
    this.yearText = yearText;
    this.separatorText = separatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvrVideoCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvrVideoCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns this layout's root rather than the parent; the
    // real attach follows only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.nvr_video_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvrVideoCalendarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // If calendar_view is missing, the arrows and month text are still looked up first, then the
    // break leaves id at calendar_view, and the year and separator views are never searched.
    missingId: {
      id = R.id.arrow_left_btn;
      ImageButton arrowLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeftButton == null) {
        break missingId;
      }

      id = R.id.arrow_right_btn;
      ImageButton arrowRightButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightButton == null) {
        break missingId;
      }

      id = R.id.calendar_month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      // This is the CalendarView imported at the top, not the platform's
      // android.widget.CalendarView, so the layout must declare that same class or the assignment
      // throws ClassCastException.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.calendar_year_text;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.separator_tv;
      TextView separatorText = ViewBindings.findChildViewById(rootView, id);
      if (separatorText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even with
      // all six children found.
      return new NvrVideoCalendarBinding((LinearLayout) rootView, arrowLeftButton, arrowRightButton,
          monthText, calendarView, yearText, separatorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
