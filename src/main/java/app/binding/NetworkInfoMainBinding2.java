/*
 * Gives typed access to the eleven views of the network_info_main_old layout, which has a
 * LinearLayout root. Inflation always goes through bind, and bind can also wrap a root inflated
 * elsewhere. bind looks up each child in a fixed order, and the first failed lookup ends the
 * search and throws with that ID's name. The instance only keeps the final references that the
 * constructor receives, so it must be recreated if the layout is inflated again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sqcom.shangqing.R;

public final class NetworkInfoMainBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView ipAddressTv;

    @NonNull
    public final TextView macAddressTv;

    @NonNull
    public final TextView networkTypeTv;

    @NonNull
    public final ImageView wifiSignalLine;

    @NonNull
    public final RelativeLayout wifiSignalRl;

    @NonNull
    public final TextView wifiSignalTv;

    @NonNull
    public final ImageView wifiSsidLine;

    @NonNull
    public final RelativeLayout wifiSsidRl;

    @NonNull
    public final TextView wifiSsidTv;

    @NonNull
    public final ImageView wiredLine;

    @NonNull
    public final RelativeLayout wiredRl;

    /**
     * The constructor stores the given views as they are; only bind checks that each child was
     * found.
     */
    public NetworkInfoMainBinding2(@NonNull LinearLayout rootView, @NonNull TextView ipAddressTv,
            @NonNull TextView macAddressTv, @NonNull TextView networkTypeTv,
            @NonNull ImageView wifiSignalLine, @NonNull RelativeLayout wifiSignalRl,
            @NonNull TextView wifiSignalTv, @NonNull ImageView wifiSsidLine,
            @NonNull RelativeLayout wifiSsidRl, @NonNull TextView wifiSsidTv,
            @NonNull ImageView wiredLine, @NonNull RelativeLayout wiredRl) {
        this.rootView = rootView;
        this.ipAddressTv = ipAddressTv;
        this.macAddressTv = macAddressTv;
        this.networkTypeTv = networkTypeTv;
        this.wifiSignalLine = wifiSignalLine;
        this.wifiSignalRl = wifiSignalRl;
        this.wifiSignalTv = wifiSignalTv;
        this.wifiSsidLine = wifiSsidLine;
        this.wifiSsidRl = wifiSsidRl;
        this.wifiSsidTv = wifiSsidTv;
        this.wiredLine = wiredLine;
        this.wiredRl = wiredRl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NetworkInfoMainBinding2 inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so the root is inflated without container layout params and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NetworkInfoMainBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns this layout's root rather than the
        // parent. Attaching happens by hand below, and that step requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.network_info_main_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NetworkInfoMainBinding2 bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        // Breaking out of this block leaves id holding the failed ID. The return inside the block
        // is the only way to skip the exception after it.
        missingId: {
            id = R.id.ip_address_tv;
            TextView ipAddressTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ipAddressTv == null) {
                break missingId;
            }

            id = R.id.mac_address_tv;
            TextView macAddressTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (macAddressTv == null) {
                break missingId;
            }

            id = R.id.network_type_tv;
            TextView networkTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (networkTypeTv == null) {
                break missingId;
            }

            id = R.id.wifi_signal_line;
            ImageView wifiSignalLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (wifiSignalLine == null) {
                break missingId;
            }

            id = R.id.wifi_signal_rl;
            // The explicit cast matches the field type. A view with this ID but a different class
            // throws ClassCastException instead of being reported as missing.
            RelativeLayout wifiSignalRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (wifiSignalRl == null) {
                break missingId;
            }

            id = R.id.wifi_signal_tv;
            TextView wifiSignalTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (wifiSignalTv == null) {
                break missingId;
            }

            id = R.id.wifi_ssid_line;
            ImageView wifiSsidLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (wifiSsidLine == null) {
                break missingId;
            }

            // The order of lookups decides which ID is reported. For example, if wifi_ssid_rl and
            // wired_rl are both missing, the first seven lookups succeed, this one fails, and only
            // wifi_ssid_rl is named; wifi_ssid_tv and the wired views are never searched.
            id = R.id.wifi_ssid_rl;
            RelativeLayout wifiSsidRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (wifiSsidRl == null) {
                break missingId;
            }

            id = R.id.wifi_ssid_tv;
            TextView wifiSsidTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (wifiSsidTv == null) {
                break missingId;
            }

            id = R.id.wired_line;
            ImageView wiredLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (wiredLine == null) {
                break missingId;
            }

            id = R.id.wired_rl;
            RelativeLayout wiredRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (wiredRl == null) {
                break missingId;
            }

            // The cast requires a LinearLayout at the layout root; any other root type throws
            // ClassCastException here.
            return new NetworkInfoMainBinding2((LinearLayout) rootView, ipAddressTv, macAddressTv,
                    networkTypeTv, wifiSignalLine, wifiSignalRl, wifiSignalTv, wifiSsidLine,
                    wifiSsidRl, wifiSsidTv, wiredLine, wiredRl);
        }
        // The integer ID is resolved to its package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
