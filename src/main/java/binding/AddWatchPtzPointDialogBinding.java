/*
 * Binds the five child views of the add_watch_ptz_point dialog layout to final fields on a
 * ConstraintLayout root: a cancel and confirm pair, a divider, a title and a WheelView. inflate
 * inflates the layout and passes the root to bind, which can also be called on a view inflated
 * elsewhere. bind looks up the children one at a time and either returns an instance with all of
 * them or throws NullPointerException naming the first id it could not find, so a partly filled
 * binding is never returned.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.WheelView;
import com.torrelia.hubiotmodule.R;

public final class AddWatchPtzPointDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final TextView confirmBtn;
    @NonNull
    public final View line;
    @NonNull
    public final TextView setWatchPtzTitle;
    /**
     * Picker widget from the framework view package, found under the id set_watch_ptz_wheel_view,
     * whose spelling differs from this field name.
     */
    @NonNull
    public final WheelView setWatchPtzWheelview;

    public AddWatchPtzPointDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull View line,
            @NonNull TextView setWatchPtzTitle, @NonNull WheelView setWatchPtzWheelview) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.line = line;
        this.setWatchPtzTitle = setWatchPtzTitle;
        this.setWatchPtzWheelview = setWatchPtzWheelview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddWatchPtzPointDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false gives a detached root that the caller must place in a window or
        // dialog.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddWatchPtzPointDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView keeps parent's layout parameters while
        // letting attachment be decided separately; attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.add_watch_ptz_point_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddWatchPtzPointDialogBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with that view's id.
        int id;
        missingId: {
            // id is assigned before every lookup so the failure path reports the child that was
            // actually missing.
            id = R.id.cancel_btn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            // The divider is typed as plain View, so any view class under this id satisfies the
            // lookup.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.set_watch_ptz_title;
            TextView setWatchPtzTitle = ViewBindings.findChildViewById(rootView, id);
            if (setWatchPtzTitle == null) {
                break missingId;
            }

            id = R.id.set_watch_ptz_wheel_view;
            // The generic lookup takes its type from the assignment, so a view of another class
            // under this id fails with ClassCastException rather than the missing-id message.
            WheelView setWatchPtzWheelview = ViewBindings.findChildViewById(rootView, id);
            if (setWatchPtzWheelview == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a ConstraintLayout.
            return new AddWatchPtzPointDialogBinding((ConstraintLayout) rootView, cancelBtn,
                    confirmBtn, line, setWatchPtzTitle, setWatchPtzWheelview);
        }
        // Runs only after a break, with id still holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
