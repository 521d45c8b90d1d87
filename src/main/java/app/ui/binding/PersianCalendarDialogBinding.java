/*
 * Binds the calendar dialog layout, whose root is a scroll view, to typed fields for a view pager,
 * previous and next buttons, a month-year label and a title layout. inflate creates the tree and
 * passes it to bind, which checks five children by id and builds the binding only if each is
 * found. The root itself fills the calendarScroll field, so that field and rootView are the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torrelia.framwork.R;

public final class PersianCalendarDialogBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ScrollView calendarScroll;

  @NonNull
  public final ViewPager calendarPager;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatTextView monthYearText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatImageView prevButton;

  /**
   * rootView and calendarScroll receive the same instance when the binding is built through bind.
   */
  public PersianCalendarDialogBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView calendarScroll, @NonNull ViewPager calendarPager,
      @NonNull AppCompatImageView nextButton, @NonNull AppCompatTextView monthYearText,
      @NonNull RelativeLayout titleLayout, @NonNull AppCompatImageView prevButton) {
    this.rootView = rootView;
    this.calendarScroll = calendarScroll;
    this.calendarPager = calendarPager;
    this.nextButton = nextButton;
    this.monthYearText = monthYearText;
    this.titleLayout = titleLayout;
    this.prevButton = prevButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersianCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersianCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a true attachToParent adds it afterwards and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_persian_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersianCalendarDialogBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    missingId: {
      // The root is used as the scroll view with no id lookup, so it is never reported missing;
      // the cast fails if the layout root is not a ScrollView.
      ScrollView calendarScroll = (ScrollView) rootView;

      // From here on, lookups stop at the first null, so only the earliest absent view in this
      // order is reported.
      id = R.id.calendar_pager;
      ViewPager calendarPager = ViewBindings.findChildViewById(rootView, id);
      if (calendarPager == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pc_month_year_textview;
      AppCompatTextView monthYearText = ViewBindings.findChildViewById(rootView, id);
      if (monthYearText == null) {
        break missingId;
      }

      id = R.id.pc_title_view;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.prev;
      AppCompatImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      return new PersianCalendarDialogBinding((ScrollView) rootView, calendarScroll, calendarPager,
          nextButton, monthYearText, titleLayout, prevButton);
    }
    // The exception text carries the full resource name, for example package:id/next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
