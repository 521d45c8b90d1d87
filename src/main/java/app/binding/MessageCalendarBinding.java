/*
 * Wraps the calendar layout, whose root must be a LinearLayout, in a typed holder for two arrow
 * buttons, the month, year and separator labels and the calendar view. inflate produces the view
 * tree and hands it to bind, which resolves each child by id and will not build a partial binding.
 * The layout and ids come from the R class imported here, not the one the sibling bindings import,
 * so those resources must exist there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.hm.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 功能描述：ViewBidding  extend ViewBinding
 */
public final class MessageCalendarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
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

    /**
     * Takes the views by position. Swapping the two ImageButton arguments or the three TextView
     * arguments still compiles but binds fields to the wrong views.
     */
    public MessageCalendarBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageButton arrowLeftButton, @NonNull ImageButton arrowRightButton,
            @NonNull TextView monthText, @NonNull CalendarView calendarView,
            @NonNull TextView yearText, @NonNull TextView separatorText) {
        this.rootLayout = rootLayout;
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
        return rootLayout;
    }

    @NonNull
    public static MessageCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form: no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned View is the layout root. Attaching happens
        // only when requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.message_calendar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageCalendarBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is reported after the block.
        int id;
        // Lookup order is left arrow, right arrow, month, calendar, year, separator. When several
        // views are missing, the exception names the first one in that order.
        missingId: {
            id = com.hm.base.R.id.arrow_left_btn;
            ImageButton arrowLeftButton = ViewBindings.findChildViewById(rootView, id);
            if (arrowLeftButton == null) {
                break missingId;
            }

            id = com.hm.base.R.id.arrow_right_btn;
            ImageButton arrowRightButton = ViewBindings.findChildViewById(rootView, id);
            if (arrowRightButton == null) {
                break missingId;
            }

            id = com.hm.base.R.id.calendar_month_text;
            TextView monthText = ViewBindings.findChildViewById(rootView, id);
            if (monthText == null) {
                break missingId;
            }

            id = com.hm.base.R.id.calendar_view;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = com.hm.base.R.id.calendar_year_text;
            TextView yearText = ViewBindings.findChildViewById(rootView, id);
            if (yearText == null) {
                break missingId;
            }

            id = com.hm.base.R.id.separator_tv;
            TextView separatorText = ViewBindings.findChildViewById(rootView, id);
            if (separatorText == null) {
                break missingId;
            }

            // All six lookups succeeded. The root cast throws ClassCastException if the layout's
            // top element is not a LinearLayout.
            return new MessageCalendarBinding((LinearLayout) rootView, arrowLeftButton,
                    arrowRightButton, monthText, calendarView, yearText, separatorText
            );
        }
        // id still holds the value set just before the failing lookup, and getResourceName turns
        // it into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
