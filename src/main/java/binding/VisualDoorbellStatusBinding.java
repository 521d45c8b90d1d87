/*
 * Holds the root ConstraintLayout and nine child views of visual_doorbell_status: a BatteryView,
 * four image views, three text views and a LinearLayout group. inflate creates the tree and passes
 * its root to bind. bind resolves each child by id in declaration order and creates the binding
 * only when every lookup succeeds; otherwise it throws a NullPointerException naming the first
 * absent id. The field batteryView is found under R.id.batteryView3, so an error for it names that
 * id rather than the field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.BatteryView;
import com.torrelia.hubiotmodule.R;

/**
 * Final and constructed through bind, so each instance holds all nine view references.
 */
public final class VisualDoorbellStatusBinding
        implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BatteryView batteryView;

    @NonNull
    public final ImageView dormancyIv;

    @NonNull
    public final ImageView netIcon;

    @NonNull
    public final TextView networkType;

    @NonNull
    public final TextView noSimTv;

    @NonNull
    public final ImageView notElectricity;

    @NonNull
    public final LinearLayout trafficAndSignals;

    @NonNull
    public final TextView trafficTv;

    @NonNull
    public final ImageView wifiSignalIv;

    public VisualDoorbellStatusBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull BatteryView batteryView, @NonNull ImageView dormancyIv,
                                        @NonNull ImageView netIcon, @NonNull TextView networkType,
                                        @NonNull TextView noSimTv, @NonNull ImageView notElectricity,
                                        @NonNull LinearLayout trafficAndSignals,
                                        @NonNull TextView trafficTv, @NonNull ImageView wifiSignalIv) {
        // No checks are made here; bind's lookups are what guarantee non-null arguments.
        this.root = rootView;
        this.batteryView = batteryView;
        this.dormancyIv = dormancyIv;
        this.netIcon = netIcon;
        this.networkType = networkType;
        this.noSimTv = noSimTv;
        this.notElectricity = notElectricity;
        this.trafficAndSignals = trafficAndSignals;
        this.trafficTv = trafficTv;
        this.wifiSignalIv = wifiSignalIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout given to bind, which is the view a caller attaches to its
        // hierarchy.
        return root;
    }

    @NonNull
    public static VisualDoorbellStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VisualDoorbellStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false yields the parent's layout params while returning this
        // layout's own root. With true, LayoutInflater would return the parent, and bind would
        // resolve children from the wrong view.
        View root = inflater.inflate(R.layout.visual_doorbell_status, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VisualDoorbellStatusBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // id is set before each of the nine lookups, so when a break exits this block it
        // identifies the first missing child. For example, with battery, dormancy and net icons
        // present but network_type absent, id holds R.id.network_type and the five later lookups
        // never run.
        missingId:
        {
            id = R.id.batteryView3;
            // The view under batteryView3 must be a BatteryView, or this cast throws
            // ClassCastException.
            BatteryView batteryView = (BatteryView) ViewBindings.findChildViewById(rootView, id);
            if (batteryView == null) {
                break missingId;
            }

            id = R.id.dormancy_iv;
            // findChildViewById searches rootView's descendants and returns null if none has the
            // id.
            ImageView dormancyIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dormancyIv == null) {
                break missingId;
            }

            id = R.id.net_icon;
            ImageView netIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (netIcon == null) {
                break missingId;
            }

            id = R.id.network_type;
            TextView networkType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (networkType == null) {
                break missingId;
            }

            id = R.id.no_sim_tv;
            TextView noSimTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noSimTv == null) {
                break missingId;
            }

            id = R.id.not_electricity;
            ImageView notElectricity = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (notElectricity == null) {
                break missingId;
            }

            id = R.id.traffic_and_signals;
            // trafficAndSignals must be a LinearLayout. The other views in this block are typed as
            // plain ImageView or TextView, so subclasses of those pass their casts.
            LinearLayout trafficAndSignals = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (trafficAndSignals == null) {
                break missingId;
            }

            id = R.id.traffic_tv;
            TextView trafficTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (trafficTv == null) {
                break missingId;
            }

            id = R.id.wifi_signal_iv;
            ImageView wifiSignalIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (wifiSignalIv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new VisualDoorbellStatusBinding((ConstraintLayout) rootView, batteryView,
                    dormancyIv, netIcon, networkType, noSimTv, notElectricity, trafficAndSignals,
                    trafficTv, wifiSignalIv);
        }
        // getResourceName gives package:type/entry, so in the example above the message ends in
        // id/network_type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
