/*
 * Gives typed access to the views of the item_cruise_event layout: a LinearLayout root holding a
 * SwitchButton and two AppCompatTextView children. Both inflate methods end in bind, which can
 * also be called on a view that is already inflated. bind finds each child by id and builds the
 * binding only when all three exist; otherwise it throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.framwork.view.SwitchButton;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CruiseEventBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchButton switchEvent;

    @NonNull
    public final AppCompatTextView tvEventDetail;

    @NonNull
    public final AppCompatTextView tvEventName;

    public CruiseEventBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton switchEvent,
            @NonNull AppCompatTextView tvEventDetail, @NonNull AppCompatTextView tvEventName) {
        this.rootView = rootView;
        this.switchEvent = switchEvent;
        this.tvEventDetail = tvEventDetail;
        this.tvEventName = tvEventName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CruiseEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CruiseEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout params but does not add the
        // view yet. The adding happens in the next step, so both paths hand bind the same root.
        View root = inflater.inflate(R.layout.item_cruise_event, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true; otherwise this call
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CruiseEventBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Lookups run in alphabetical order of id name, and the first null breaks out, so later
        // ids are never checked. findChildViewById searches only beneath rootView, never rootView
        // itself.
        missingId: {
            id = R.id.switch_event;
            SwitchButton switchEvent = ViewBindings.findChildViewById(rootView, id);
            if (switchEvent == null) {
                break missingId;
            }

            id = R.id.tv_event_detail;
            AppCompatTextView tvEventDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvEventDetail == null) {
                break missingId;
            }

            id = R.id.tv_event_name;
            AppCompatTextView tvEventName = ViewBindings.findChildViewById(rootView, id);
            if (tvEventName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with a ClassCastException instead of
            // the missing-view error.
            return new CruiseEventBinding((LinearLayout) rootView, switchEvent, tvEventDetail,
                    tvEventName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
