/*
 * Binds an item layout with a LinearLayout root and one text view child. inflate creates the item
 * detached and optionally adds it to a parent, then bind finds the text view, casts the root and
 * builds the binding. A missing text view raises an exception carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class WheelDayItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView coreWvTempValue;

    public WheelDayItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView coreWvTempValue) {
        this.rootView = rootView;
        this.coreWvTempValue = coreWvTempValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the item without a parent, so it is not attached anywhere until the caller adds it.
     */
    @NonNull
    public static WheelDayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WheelDayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the item the parent's layout params
        // while leaving the add to the check below.
        View root = inflater.inflate(R.layout.item_wheel_view_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WheelDayItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.core_wv_temp_value;
            // Searched for below rootView, not on rootView itself.
            TextView coreWvTempValue = ViewBindings.findChildViewById(rootView, id);
            if (coreWvTempValue == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a LinearLayout.
            return new WheelDayItemBinding((LinearLayout) rootView, coreWvTempValue);
        }
        // Only core_wv_temp_value can be missing here, so that is the name reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
