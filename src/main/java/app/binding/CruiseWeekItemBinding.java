/*
 * Holds typed references to the check box, the week-name text and the root of the item_cruise_week
 * layout. Callers either inflate the layout through an inflate overload, which ends in bind, or
 * pass an existing view straight to bind. bind checks that each required child exists and
 * otherwise throws with the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Helper class to hold a reference to the resources for a layout file item_cruise_week.xml at runtime.
 */
public final class CruiseWeekItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatCheckBox checkbox;
    /**
     * weekContainer is the same object as rootView. bind gets it by casting the root, because the
     * child lookup only searches beneath the root and would never match the root's own id.
     */
    @NonNull
    public final LinearLayoutCompat weekContainer;
    @NonNull
    public final AppCompatTextView tvWeekName;
    @NonNull
    public final LinearLayoutCompat rootView;

    public CruiseWeekItemBinding(@NonNull LinearLayoutCompat rootView,
                                  @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayoutCompat weekContainer, @NonNull AppCompatTextView tvWeekName) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.weekContainer = weekContainer;
        this.tvWeekName = tvWeekName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static CruiseWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. The layout is inflated with attach set
     * to false so that parent still supplies layout params. It is then added by hand so the result
     * is the inflated view and not the parent.
     */
    @NonNull
    public static CruiseWeekItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.sqcom.shangqing.R.layout.item_cruise_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CruiseWeekItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the first view not
        // found; views after it are not checked.
        missingId:
        {
            id = R.id.checkbox;
            AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            LinearLayoutCompat weekContainer = (LinearLayoutCompat) rootView;

            id = com.sqcom.shangqing.R.id.tv_week_name;
            AppCompatTextView tvWeekName = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekName == null) {
                break missingId;
            }

            return new CruiseWeekItemBinding((LinearLayoutCompat) rootView, checkbox, weekContainer,
                    tvWeekName);
        }
        // getResourceName yields a package:type/entry string, so the message names the view that
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
