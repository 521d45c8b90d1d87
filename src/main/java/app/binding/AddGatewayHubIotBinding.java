/*
 * Builds a typed holder for the gateway hub add screen layout, whose root must be a
 * ConstraintLayout, and exposes ten of its child views as public final fields. Both inflate
 * overloads end in bind. The short one inflates with no parent, and the long one inflates against
 * the given parent and may attach the result. bind looks up each child by id in a fixed order,
 * then either returns a binding with every field filled or throws, so callers never get a binding
 * with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.framwork.view.AddGatewayHubIotListView;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 功能描述：ViewBidding  extend ViewBinding
 */
public final class AddGatewayHubIotBinding implements ViewBinding {
    /**
     * The view that bind received as rootView, cast to ConstraintLayout; getRoot returns this same
     * object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AddGatewayHubIotListView addGatewayHubIot;
    @NonNull
    public final TextView addSubDeviceDiscovered;
    @NonNull
    public final TextView addSubDeviceMove;
    @NonNull
    public final TextView addSubDeviceSearching;
    @NonNull
    public final Button addSubDeviceViewList;
    @NonNull
    public final TextView countdownTime;
    @NonNull
    public final LinearLayout notNetwork;
    @NonNull
    public final ImageView radarView;
    @NonNull
    public final LinearLayout radarViewLayout;
    @NonNull
    public final ImageView searchRadarViewIcon;

    /**
     * Stores the views as given, with no checks. Only instances made by bind are known to hold
     * non-null views, so direct callers must supply every view themselves.
     */
    public AddGatewayHubIotBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AddGatewayHubIotListView addGatewayHubIot,
            @NonNull TextView addSubDeviceDiscovered, @NonNull TextView addSubDeviceMove,
            @NonNull TextView addSubDeviceSearching, @NonNull Button addSubDeviceViewList,
            @NonNull TextView countdownTime, @NonNull LinearLayout notNetwork,
            @NonNull ImageView radarView, @NonNull LinearLayout radarViewLayout,
            @NonNull ImageView searchRadarViewIcon) {
        this.rootLayout = rootLayout;
        this.addGatewayHubIot = addGatewayHubIot;
        this.addSubDeviceDiscovered = addSubDeviceDiscovered;
        this.addSubDeviceMove = addSubDeviceMove;
        this.addSubDeviceSearching = addSubDeviceSearching;
        this.addSubDeviceViewList = addSubDeviceViewList;
        this.countdownTime = countdownTime;
        this.notNetwork = notNetwork;
        this.radarView = radarView;
        this.radarViewLayout = radarViewLayout;
        this.searchRadarViewIcon = searchRadarViewIcon;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AddGatewayHubIotBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters declared on the root element are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddGatewayHubIotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout parameters and the
        // returned View is the layout root, not the parent. Attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_add_gateway_hubiot_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind throws NullPointerException if the inflated layout lacks any required child.
        return bind(root);
    }

    @NonNull
    public static AddGatewayHubIotBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is reported after the block.
        int id;
        // Each step sets id before its lookup, so after a break id holds the id of the absent
        // view. For example, if add_sub_device_discovered and radar_view are both missing, the
        // second lookup breaks first and only add_sub_device_discovered is reported.
        missingId: {
            id = com.sqcom.shangqing.R.id.add_gateway_hubiot;
            AddGatewayHubIotListView addGatewayHubIot = ViewBindings.findChildViewById(rootView, id);
            if (addGatewayHubIot == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.add_sub_device_discovered;
            TextView addSubDeviceDiscovered = ViewBindings.findChildViewById(rootView, id);
            if (addSubDeviceDiscovered == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.add_sub_device_move;
            TextView addSubDeviceMove = ViewBindings.findChildViewById(rootView, id);
            if (addSubDeviceMove == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.add_sub_device_searching;
            TextView addSubDeviceSearching = ViewBindings.findChildViewById(rootView, id);
            if (addSubDeviceSearching == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.add_sub_device_view_list;
            Button addSubDeviceViewList = ViewBindings.findChildViewById(rootView, id);
            if (addSubDeviceViewList == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.countdown_time;
            TextView countdownTime = ViewBindings.findChildViewById(rootView, id);
            if (countdownTime == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.not_network;
            LinearLayout notNetwork = ViewBindings.findChildViewById(rootView, id);
            if (notNetwork == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.radar_view;
            ImageView radarView = ViewBindings.findChildViewById(rootView, id);
            if (radarView == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.radar_view_layout;
            LinearLayout radarViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (radarViewLayout == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.search_radar_view_icon;
            ImageView searchRadarViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchRadarViewIcon == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new AddGatewayHubIotBinding((ConstraintLayout) rootView, addGatewayHubIot,
                    addSubDeviceDiscovered, addSubDeviceMove, addSubDeviceSearching,
                    addSubDeviceViewList, countdownTime, notNetwork, radarView, radarViewLayout,
                    searchRadarViewIcon);
        }
        // Turns the numeric id into its resource name, so the exception message shows a readable
        // identifier instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
