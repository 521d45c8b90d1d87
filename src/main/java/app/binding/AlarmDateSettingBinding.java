/*
 * Holds typed references to the views of the alarmdatesetting layout: a LinearLayout root and
 * seven pairs of a RelativeLayout and a ToggleButton. Both inflate methods inflate the layout and
 * pass its root to bind, and bind can also be called directly on a view inflated elsewhere. bind
 * looks up each child by resource id in a fixed order and calls the constructor only when every
 * lookup finds a view; otherwise it throws a NullPointerException naming the first id it could not
 * find. All fields are final and set once in the constructor, so a binding keeps the views found
 * at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sqcom.shangqing.R;

/**
 * Class that contains information about a layout, its views, binding information, etc.
 */
final public class AlarmDateSettingBinding implements ViewBinding {
    /**
     * The top view of the layout. bind gets it by casting the view it is given, not by a lookup,
     * so it is the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout friLayout;
    @NonNull
    public final ToggleButton friToggle;
    @NonNull
    public final RelativeLayout monLayout;
    @NonNull
    public final ToggleButton monToggle;
    @NonNull
    public final RelativeLayout satLayout;
    @NonNull
    public final ToggleButton satToggle;
    @NonNull
    public final RelativeLayout sunLayout;
    @NonNull
    public final ToggleButton sunToggle;
    @NonNull
    public final RelativeLayout thuLayout;
    @NonNull
    public final ToggleButton thuToggle;
    @NonNull
    public final RelativeLayout tueLayout;
    @NonNull
    public final ToggleButton tueToggle;
    @NonNull
    public final RelativeLayout wedLayout;
    @NonNull
    public final ToggleButton wedToggle;

    public AlarmDateSettingBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull RelativeLayout friLayout,
        @NonNull ToggleButton friToggle,
        @NonNull RelativeLayout monLayout,
        @NonNull ToggleButton monToggle,
        @NonNull RelativeLayout satLayout,
        @NonNull ToggleButton satToggle,
        @NonNull RelativeLayout sunLayout,
        @NonNull ToggleButton sunToggle,
        @NonNull RelativeLayout thuLayout,
        @NonNull ToggleButton thuToggle,
        @NonNull RelativeLayout tueLayout,
        @NonNull ToggleButton tueToggle,
        @NonNull RelativeLayout wedLayout,
        @NonNull ToggleButton wedToggle) {
        this.rootLayout = rootLayout;
        this.friLayout = friLayout;
        this.friToggle = friToggle;
        this.monLayout = monLayout;
        this.monToggle = monToggle;
        this.satLayout = satLayout;
        this.satToggle = satToggle;
        this.sunLayout = sunLayout;
        this.sunToggle = sunToggle;
        this.thuLayout = thuLayout;
        this.thuToggle = thuToggle;
        this.tueLayout = tueLayout;
        this.tueToggle = tueToggle;
        this.wedLayout = wedLayout;
        this.wedToggle = wedToggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AlarmDateSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmDateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. The parent, if given, only builds the root's
        // LayoutParams, and the addView below does the attaching. This keeps the returned view the
        // layout root rather than the parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.alarmdatesetting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmDateSettingBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        // Lookups run in the order of the ids below, so when several views are missing the
        // exception names the earliest one. For example, if fri_toggle and mon_layout are both
        // absent, the message carries fri_toggle's name and mon_layout is never checked.
        missingId: {
            id = R.id.fri_layout;
            // findChildViewById searches below rootView, and its result is cast to the declared
            // type on assignment. A view of another class under this id therefore fails with
            // ClassCastException rather than the missing-id error.
            RelativeLayout friLayout = ViewBindings.findChildViewById(rootView, id);
            if (friLayout == null) {
                break missingId;
            }

            id = R.id.fri_toggle;
            ToggleButton friToggle = ViewBindings.findChildViewById(rootView, id);
            if (friToggle == null) {
                break missingId;
            }

            id = R.id.mon_layout;
            RelativeLayout monLayout = ViewBindings.findChildViewById(rootView, id);
            if (monLayout == null) {
                break missingId;
            }

            id = R.id.mon_toggle;
            ToggleButton monToggle = ViewBindings.findChildViewById(rootView, id);
            if (monToggle == null) {
                break missingId;
            }

            id = R.id.sat_layout;
            RelativeLayout satLayout = ViewBindings.findChildViewById(rootView, id);
            if (satLayout == null) {
                break missingId;
            }

            id = R.id.sat_toggle;
            ToggleButton satToggle = ViewBindings.findChildViewById(rootView, id);
            if (satToggle == null) {
                break missingId;
            }

            id = R.id.sun_layout;
            RelativeLayout sunLayout = ViewBindings.findChildViewById(rootView, id);
            if (sunLayout == null) {
                break missingId;
            }

            id = R.id.sun_toggle;
            ToggleButton sunToggle = ViewBindings.findChildViewById(rootView, id);
            if (sunToggle == null) {
                break missingId;
            }

            id = R.id.thu_layout;
            RelativeLayout thuLayout = ViewBindings.findChildViewById(rootView, id);
            if (thuLayout == null) {
                break missingId;
            }

            id = R.id.thu_toggle;
            ToggleButton thuToggle = ViewBindings.findChildViewById(rootView, id);
            if (thuToggle == null) {
                break missingId;
            }

            id = R.id.tue_layout;
            RelativeLayout tueLayout = ViewBindings.findChildViewById(rootView, id);
            if (tueLayout == null) {
                break missingId;
            }

            id = R.id.tue_toggle;
            ToggleButton tueToggle = ViewBindings.findChildViewById(rootView, id);
            if (tueToggle == null) {
                break missingId;
            }

            id = R.id.wed_layout;
            RelativeLayout wedLayout = ViewBindings.findChildViewById(rootView, id);
            if (wedLayout == null) {
                break missingId;
            }

            id = R.id.wed_toggle;
            ToggleButton wedToggle = ViewBindings.findChildViewById(rootView, id);
            if (wedToggle == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups returned a view. The cast assumes the given
            // root is a LinearLayout; any other root type fails here with ClassCastException.
            return new AlarmDateSettingBinding((LinearLayout) rootView, friLayout, friToggle,
                monLayout, monToggle, satLayout, satToggle, sunLayout, sunToggle, thuLayout,
                thuToggle, tueLayout, tueToggle, wedLayout, wedToggle);
        }
        // id still holds the value set just before the failed lookup, and getResourceName turns it
        // into the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
