/*
 * Holds the root ConstraintLayout and seven child views of distribution_channel_item_layout: an
 * arrow icon, four text views and two RelativeLayout sections. inflate creates the view tree and
 * passes its root to bind. bind finds each child by id in declaration order and builds the binding
 * only when all seven exist; otherwise it throws a NullPointerException naming the first absent
 * id. Field names do not always match the ids, since arrowIv comes from R.id.arrow and
 * inputUsernamePasswdTv from R.id.input_username_passwd, and the error message uses the id name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * Final and built only through bind, so every instance has all seven view references filled in.
 */
public final class DistributionChannelItemLayoutBinding
        implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView arrowIv;

    @NonNull
    public final AppCompatTextView channelIdTv;

    @NonNull
    public final AppCompatTextView inputUsernamePasswdTv;

    @NonNull
    public final AppCompatTextView ipAddressTv;

    @NonNull
    public final RelativeLayout onvifLayout;

    @NonNull
    public final AppCompatTextView serialNumberTv;

    @NonNull
    public final RelativeLayout subDeviceLayout;

    public DistributionChannelItemLayoutBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull AppCompatImageView arrowIv,
                                                 @NonNull AppCompatTextView channelIdTv,
                                                 @NonNull AppCompatTextView inputUsernamePasswdTv,
                                                 @NonNull AppCompatTextView ipAddressTv,
                                                 @NonNull RelativeLayout onvifLayout,
                                                 @NonNull AppCompatTextView serialNumberTv,
                                                 @NonNull RelativeLayout subDeviceLayout) {
        // No null checks here; non-null references come from bind's lookups, not from this
        // constructor.
        this.root = rootView;
        this.arrowIv = arrowIv;
        this.channelIdTv = channelIdTv;
        this.inputUsernamePasswdTv = inputUsernamePasswdTv;
        this.ipAddressTv = ipAddressTv;
        this.onvifLayout = onvifLayout;
        this.serialNumberTv = serialNumberTv;
        this.subDeviceLayout = subDeviceLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed to bind, which is what a caller adds to its
        // container.
        return root;
    }

    @NonNull
    public static DistributionChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root has no parent-derived layout params until a caller attaches
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DistributionChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Giving the parent while passing false makes LayoutInflater build the parent's layout
        // params yet return this item's root. With true it would return the parent, and bind would
        // look up children under the wrong view.
        View root = inflater.inflate(R.layout.distribution_channel_item_layout, parent, false);
        // attachToParent true with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DistributionChannelItemLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // Every lookup sets id first, so breaking out leaves id at the first absent view. For
        // example, if arrow and channel_id_tv are found but input_username_passwd is missing, id
        // becomes R.id.input_username_passwd and the remaining four lookups are skipped.
        missingId:
        {
            id = R.id.arrow;
            // findChildViewById returns null when no descendant has the id. A descendant of a
            // different class under that id fails this cast with ClassCastException.
            AppCompatImageView arrowIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.channel_id_tv;
            AppCompatTextView channelIdTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (channelIdTv == null) {
                break missingId;
            }

            id = R.id.input_username_passwd;
            AppCompatTextView inputUsernamePasswdTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (inputUsernamePasswdTv == null) {
                break missingId;
            }

            id = R.id.ip_address_tv;
            AppCompatTextView ipAddressTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (ipAddressTv == null) {
                break missingId;
            }

            id = R.id.onvif_layout;
            // The onvif_layout and sub_device_layout sections must be RelativeLayouts; any other
            // class under those ids fails the cast.
            RelativeLayout onvifLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (onvifLayout == null) {
                break missingId;
            }

            id = R.id.serial_number_tv;
            AppCompatTextView serialNumberTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (serialNumberTv == null) {
                break missingId;
            }

            id = R.id.sub_device_layout;
            RelativeLayout subDeviceLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (subDeviceLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new DistributionChannelItemLayoutBinding((ConstraintLayout) rootView, arrowIv,
                    channelIdTv, inputUsernamePasswdTv, ipAddressTv, onvifLayout, serialNumberTv,
                    subDeviceLayout);
        }
        // getResourceName returns package:type/entry, so for the example above the message ends in
        // id/input_username_passwd.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
