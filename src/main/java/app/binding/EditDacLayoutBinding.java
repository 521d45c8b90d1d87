/*
 * Wraps the edit_dac_layout view tree in a holder with one typed, final field for each required
 * child view plus the ScrollView root. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and builds the holder only when every one is found; otherwise it
 * throws and names the first absent id. The holder keeps no other state, so callers use its fields
 * directly once it exists and pass getRoot() to whatever hosts the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances never change: every field is final and set once in the constructor, so inflating the
 * layout again needs a new binding.
 */
public final class EditDacLayoutBinding implements ViewBinding {
    /**
     * bind casts the view it is given to this type, so it works only for a view tree whose top
     * view is a ScrollView; any other root fails with a ClassCastException.
     */
    @NonNull
    public final ScrollView root;

    @NonNull
    public final TextView alarmStatusTv;

    @NonNull
    public final SwitchCompat alarmSwitch;

    @NonNull
    public final RelativeLayout alarmSwitchLayout;

    @NonNull
    public final TextView alarmSwitchTv;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView arrowIv;

    @NonNull
    public final EditText dacNameEt;

    @NonNull
    public final SwitchCompat dacSwitch;

    @NonNull
    public final Button deleteDacBtn;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView deviceNameTv;

    @NonNull
    public final TextView electricityTv;

    /**
     * notOutletLl and outletLl are both required. The layout must contain both ids even if one of
     * them is hidden at run time, because a view that is not shown is still in the tree and is
     * still looked up.
     */
    @NonNull
    public final LinearLayout notOutletLl;

    @NonNull
    public final LinearLayout outletLl;

    @NonNull
    public final RelativeLayout outletTypeRl;

    @NonNull
    public final TextView outletTypeTv;

    @NonNull
    public final TextView outletUsedTv;

    @NonNull
    public final TextView pairDescTv;

    @NonNull
    public final RelativeLayout pairDeviceRl;

    @NonNull
    public final ImageView pairLine;

    @NonNull
    public final TextView sensorNameTv;

    @NonNull
    public final TextView sensorSwitchTv;

    @NonNull
    public final ImageView sensorTypeIv;

    @NonNull
    public final LinearLayout textContentLayout;

    /**
     * Takes the root and the 24 child views in the same order as the fields. In this class only
     * bind calls it, and bind has already checked every view for null; any other caller must pass
     * non-null views itself.
     */
    public EditDacLayoutBinding(@NonNull final ScrollView root, @NonNull final TextView alarmStatusTv,
            @NonNull final SwitchCompat alarmSwitch, @NonNull final RelativeLayout alarmSwitchLayout,
            @NonNull final TextView alarmSwitchTv, @NonNull final ImageView arrow,
            @NonNull final ImageView arrowIv, @NonNull final EditText dacNameEt,
            @NonNull final SwitchCompat dacSwitch, @NonNull final Button deleteDacBtn,
            @NonNull final TextView descTv, @NonNull final TextView deviceNameTv,
            @NonNull final TextView electricityTv, @NonNull final LinearLayout notOutletLl,
            @NonNull final LinearLayout outletLl, @NonNull final RelativeLayout outletTypeRl,
            @NonNull final TextView outletTypeTv, @NonNull final TextView outletUsedTv,
            @NonNull final TextView pairDescTv, @NonNull final RelativeLayout pairDeviceRl,
            @NonNull final ImageView pairLine, @NonNull final TextView sensorNameTv,
            @NonNull final TextView sensorSwitchTv, @NonNull final ImageView sensorTypeIv,
            @NonNull final LinearLayout textContentLayout) {
        // Each field gets the reference passed in, exactly once; the constructor neither creates
        // nor checks any view.
        this.root = root;
        this.alarmStatusTv = alarmStatusTv;
        this.alarmSwitch = alarmSwitch;
        this.alarmSwitchLayout = alarmSwitchLayout;
        this.alarmSwitchTv = alarmSwitchTv;
        this.arrow = arrow;
        this.arrowIv = arrowIv;
        this.dacNameEt = dacNameEt;
        this.dacSwitch = dacSwitch;
        this.deleteDacBtn = deleteDacBtn;
        this.descTv = descTv;
        this.deviceNameTv = deviceNameTv;
        this.electricityTv = electricityTv;
        this.notOutletLl = notOutletLl;
        this.outletLl = outletLl;
        this.outletTypeRl = outletTypeRl;
        this.outletTypeTv = outletTypeTv;
        this.outletUsedTv = outletUsedTv;
        this.pairDescTv = pairDescTv;
        this.pairDeviceRl = pairDeviceRl;
        this.pairLine = pairLine;
        this.sensorNameTv = sensorNameTv;
        this.sensorSwitchTv = sensorSwitchTv;
        this.sensorTypeIv = sensorTypeIv;
        this.textContentLayout = textContentLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView stored at construction, typed more narrowly than the View that
        // the interface declares.
        return root;
    }

    @NonNull
    public static EditDacLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached; the caller must add it to a window or view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditDacLayoutBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passes false for attaching even when attachToParent is true. The parent is still handed
        // over so the inflater can build layout params for the root from it; attaching happens on
        // the next lines by hand.
        final View root = inflater.inflate(R.layout.edit_dac_layout, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent; with a null parent this line
            // throws a NullPointerException before bind runs.
            parent.addView(root);
        }
        // Binding runs after any attaching, so if a child id is missing, the exception is thrown
        // while the root is already added to the parent.
        return bind(root);
    }

    @NonNull
    public static EditDacLayoutBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step stores the id first and then does the lookup, so a break carries exactly the
        // id that failed. All 24 views are required and none is optional.
        missingId: {
            id = R.id.alarm_status_tv;
            // The lookup searches the views under rootView and returns null when no view has this
            // id. The result is cast to the type of the local variable, so a view of another class
            // that has this id fails with a ClassCastException instead of reaching the null check.
            final TextView alarmStatusTv = ViewBindings.findChildViewById(rootView, R.id.alarm_status_tv);
            if (alarmStatusTv == null) {
                break missingId;
            }

            id = R.id.alarm_switch;
            final SwitchCompat alarmSwitch = ViewBindings.findChildViewById(rootView, R.id.alarm_switch);
            if (alarmSwitch == null) {
                break missingId;
            }

            id = R.id.alarm_switch_layout;
            final RelativeLayout alarmSwitchLayout = ViewBindings.findChildViewById(rootView, R.id.alarm_switch_layout);
            if (alarmSwitchLayout == null) {
                break missingId;
            }

            id = R.id.alarm_switch_tv;
            final TextView alarmSwitchTv = ViewBindings.findChildViewById(rootView, R.id.alarm_switch_tv);
            if (alarmSwitchTv == null) {
                break missingId;
            }

            id = R.id.arrow;
            final ImageView arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.arrow_iv;
            final ImageView arrowIv = ViewBindings.findChildViewById(rootView, R.id.arrow_iv);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.dac_name_et;
            final EditText dacNameEt = ViewBindings.findChildViewById(rootView, R.id.dac_name_et);
            if (dacNameEt == null) {
                break missingId;
            }

            id = R.id.dac_switch;
            final SwitchCompat dacSwitch = ViewBindings.findChildViewById(rootView, R.id.dac_switch);
            if (dacSwitch == null) {
                break missingId;
            }

            id = R.id.delete_dac_btn;
            final Button deleteDacBtn = ViewBindings.findChildViewById(rootView, R.id.delete_dac_btn);
            if (deleteDacBtn == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            final TextView descTv = ViewBindings.findChildViewById(rootView, R.id.desc_tv);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.device_name_tv;
            final TextView deviceNameTv = ViewBindings.findChildViewById(rootView, R.id.device_name_tv);
            if (deviceNameTv == null) {
                break missingId;
            }

            id = R.id.electricity_tv;
            final TextView electricityTv = ViewBindings.findChildViewById(rootView, R.id.electricity_tv);
            if (electricityTv == null) {
                break missingId;
            }

            id = R.id.not_outlet_ll;
            final LinearLayout notOutletLl = ViewBindings.findChildViewById(rootView, R.id.not_outlet_ll);
            if (notOutletLl == null) {
                break missingId;
            }

            id = R.id.outlet_ll;
            final LinearLayout outletLl = ViewBindings.findChildViewById(rootView, R.id.outlet_ll);
            if (outletLl == null) {
                break missingId;
            }

            id = R.id.outlet_type_rl;
            final RelativeLayout outletTypeRl = ViewBindings.findChildViewById(rootView, R.id.outlet_type_rl);
            if (outletTypeRl == null) {
                break missingId;
            }

            id = R.id.outlet_type_tv;
            final TextView outletTypeTv = ViewBindings.findChildViewById(rootView, R.id.outlet_type_tv);
            if (outletTypeTv == null) {
                break missingId;
            }

            id = R.id.outlet_used_tv;
            final TextView outletUsedTv = ViewBindings.findChildViewById(rootView, R.id.outlet_used_tv);
            if (outletUsedTv == null) {
                break missingId;
            }

            id = R.id.pair_desc_tv;
            final TextView pairDescTv = ViewBindings.findChildViewById(rootView, R.id.pair_desc_tv);
            if (pairDescTv == null) {
                break missingId;
            }

            id = R.id.pair_device_rl;
            final RelativeLayout pairDeviceRl = ViewBindings.findChildViewById(rootView, R.id.pair_device_rl);
            if (pairDeviceRl == null) {
                break missingId;
            }

            id = R.id.pair_line;
            final ImageView pairLine = ViewBindings.findChildViewById(rootView, R.id.pair_line);
            if (pairLine == null) {
                break missingId;
            }

            id = R.id.sensor_name_tv;
            final TextView sensorNameTv = ViewBindings.findChildViewById(rootView, R.id.sensor_name_tv);
            if (sensorNameTv == null) {
                break missingId;
            }

            id = R.id.sensor_switch_tv;
            final TextView sensorSwitchTv = ViewBindings.findChildViewById(rootView, R.id.sensor_switch_tv);
            if (sensorSwitchTv == null) {
                break missingId;
            }

            id = R.id.sensor_type_iv;
            final ImageView sensorTypeIv = ViewBindings.findChildViewById(rootView, R.id.sensor_type_iv);
            if (sensorTypeIv == null) {
                break missingId;
            }

            id = R.id.text_content_layout;
            final LinearLayout textContentLayout = ViewBindings.findChildViewById(rootView, R.id.text_content_layout);
            if (textContentLayout == null) {
                break missingId;
            }

            // Reached only when all 24 lookups succeed; the root cast assumes that the layout's
            // top view is a ScrollView.
            return new EditDacLayoutBinding((ScrollView) rootView, alarmStatusTv, alarmSwitch,
                    alarmSwitchLayout, alarmSwitchTv, arrow, arrowIv, dacNameEt, dacSwitch,
                    deleteDacBtn, descTv, deviceNameTv, electricityTv, notOutletLl, outletLl,
                    outletTypeRl, outletTypeTv, outletUsedTv, pairDescTv, pairDeviceRl, pairLine,
                    sensorNameTv, sensorSwitchTv, sensorTypeIv, textContentLayout);
        }
        // Turns the numeric id into its full resource name. For example, if alarm_status_tv is
        // present but alarm_switch is not, id still holds R.id.alarm_switch from the second step,
        // so the message names alarm_switch and not any later view.
        final String missingId = rootView.getResources().getResourceName(id);
        // bind reports the absent view by throwing instead of returning null, so callers of bind
        // and of both inflate overloads get a failure rather than a binding with empty fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
