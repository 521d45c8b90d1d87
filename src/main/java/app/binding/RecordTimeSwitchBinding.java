/*
 * Turns the record_time_switch_view layout into a binding: a ConstraintLayout root plus ten views,
 * namely TextViews, ImageViews, two plain Views and a SwitchCompat. inflate creates the tree and
 * forwards it to bind. bind looks up the ten children by id in a fixed order, throws on the first
 * one it cannot find, and otherwise passes every found view to the constructor. Callers then read
 * the public final fields, which keep the same view references for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class RecordTimeSwitchBinding implements ViewBinding {
    /**
     * The same object bind received, cast to ConstraintLayout; getRoot hands back exactly this
     * reference.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView recordEndTime;

    @NonNull
    public final ImageView recordEndTimeArrow;

    /**
     * Typed as plain View, so bind only checks that something carries this id, and callers get
     * only View methods without a cast.
     */
    @NonNull
    public final View recordEndTimeRoot;

    @NonNull
    public final TextView recordEndTimeTitle;

    @NonNull
    public final TextView recordStartTime;

    @NonNull
    public final ImageView recordStartTimeArrow;

    @NonNull
    public final View recordStartTimeRoot;

    @NonNull
    public final TextView recordStartTimeTitle;

    @NonNull
    public final SwitchCompat recordTimeSwitch;

    @NonNull
    public final TextView recordTimeSwitchTv;

    /**
     * Parameters follow the field order, which is alphabetical by field name, and bind calls this
     * positionally. Reordering them needs the same change in bind. Two TextView or two ImageView
     * arguments swapped by mistake would still compile and bind the wrong views.
     */
    public RecordTimeSwitchBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView recordEndTime, @NonNull ImageView recordEndTimeArrow,
            @NonNull View recordEndTimeRoot, @NonNull TextView recordEndTimeTitle,
            @NonNull TextView recordStartTime, @NonNull ImageView recordStartTimeArrow,
            @NonNull View recordStartTimeRoot, @NonNull TextView recordStartTimeTitle,
            @NonNull SwitchCompat recordTimeSwitch, @NonNull TextView recordTimeSwitchTv) {
        this.rootView = rootView;
        this.recordEndTime = recordEndTime;
        this.recordEndTimeArrow = recordEndTimeArrow;
        this.recordEndTimeRoot = recordEndTimeRoot;
        this.recordEndTimeTitle = recordEndTimeTitle;
        this.recordStartTime = recordStartTime;
        this.recordStartTimeArrow = recordStartTimeArrow;
        this.recordStartTimeRoot = recordStartTimeRoot;
        this.recordStartTimeTitle = recordStartTimeTitle;
        this.recordTimeSwitch = recordTimeSwitch;
        this.recordTimeSwitchTv = recordTimeSwitchTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordTimeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent only to derive layout params for the root; the actual attach
     * happens once, in addView below. Passing true with a null parent throws NullPointerException
     * there.
     */
    @NonNull
    public static RecordTimeSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.record_time_switch_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordTimeSwitchBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Each step writes id before searching, so the code after the block reports exactly the
        // view that failed. Example: if recordEndTime through recordStartTimeTitle are found but
        // recordTimeSwitch is not, the break leaves id at R.id.recordTimeSwitch, the message names
        // it, and recordTimeSwitchTv is never searched.
        missingId: {
            id = R.id.recordEndTime;
            TextView recordEndTime = ViewBindings.findChildViewById(rootView, id);
            if (recordEndTime == null) {
                break missingId;
            }

            id = R.id.recordEndTimeArrow;
            ImageView recordEndTimeArrow = ViewBindings.findChildViewById(rootView, id);
            if (recordEndTimeArrow == null) {
                break missingId;
            }

            id = R.id.recordEndTimeRoot;
            View recordEndTimeRoot = ViewBindings.findChildViewById(rootView, id);
            if (recordEndTimeRoot == null) {
                break missingId;
            }

            id = R.id.recordEndTimeTitle;
            TextView recordEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (recordEndTimeTitle == null) {
                break missingId;
            }

            id = R.id.recordStartTime;
            TextView recordStartTime = ViewBindings.findChildViewById(rootView, id);
            if (recordStartTime == null) {
                break missingId;
            }

            id = R.id.recordStartTimeArrow;
            ImageView recordStartTimeArrow = ViewBindings.findChildViewById(rootView, id);
            if (recordStartTimeArrow == null) {
                break missingId;
            }

            id = R.id.recordStartTimeRoot;
            View recordStartTimeRoot = ViewBindings.findChildViewById(rootView, id);
            if (recordStartTimeRoot == null) {
                break missingId;
            }

            id = R.id.recordStartTimeTitle;
            TextView recordStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (recordStartTimeTitle == null) {
                break missingId;
            }

            id = R.id.recordTimeSwitch;
            // findChildViewById is generic, so this assignment casts its result. A view of another
            // type under this id throws ClassCastException here instead of reaching the null
            // check.
            SwitchCompat recordTimeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (recordTimeSwitch == null) {
                break missingId;
            }

            id = R.id.recordTimeSwitchTv;
            TextView recordTimeSwitchTv = ViewBindings.findChildViewById(rootView, id);
            if (recordTimeSwitchTv == null) {
                break missingId;
            }

            // Runs only after all ten lookups succeed. A root that is not a ConstraintLayout still
            // throws ClassCastException at this cast.
            return new RecordTimeSwitchBinding((ConstraintLayout) rootView, recordEndTime,
                    recordEndTimeArrow, recordEndTimeRoot, recordEndTimeTitle, recordStartTime,
                    recordStartTimeArrow, recordStartTimeRoot, recordStartTimeTitle, recordTimeSwitch, recordTimeSwitchTv);
        }
        // getResourceName turns the integer id into its package:type/entry form, so the exception
        // text names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
