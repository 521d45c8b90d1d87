/*
 * Wraps an inflated alarm-setting device item layout in an object that keeps its root
 * ConstraintLayout and four required child views in final fields. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout and hands the root to bind. bind
 * looks up each child by id and builds the holder only once all four are found. A layout lacking
 * any of them ends in a NullPointerException naming the first absent id, never in a half-filled
 * object.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlarmSettingDeviceItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView alarmSwitchTv;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final AppCompatTextView channelIdTv;

    @NonNull
    public final AppCompatTextView subDeviceName;

    /**
     * Stores the given views as they are, with no null or type checks of its own; going through
     * bind is what ensures every argument was actually found in the layout.
     */
    public AlarmSettingDeviceItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView alarmSwitchTv, @NonNull AppCompatImageView arrow,
            @NonNull AppCompatTextView channelIdTv, @NonNull AppCompatTextView subDeviceName) {
        this.rootView = rootView;
        this.alarmSwitchTv = alarmSwitchTv;
        this.arrow = arrow;
        this.channelIdTv = channelIdTv;
        this.subDeviceName = subDeviceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmSettingDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout params for the root. When attachToParent is
     * true the parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static AlarmSettingDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards keeps the returned view as the inflated
        // root itself, not the parent that the inflater returns when it attaches.
        View root = inflater.inflate(R.layout.alarm_setting_device_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmSettingDeviceItemBinding bind(@NonNull View rootView) {
        int id;
        // A missing view leaves the block with its id still in "id".
        missingId: {
            id = R.id.alarm_switch_tv;
            AppCompatTextView alarmSwitchTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmSwitchTv == null) {
                break missingId;
            }

            id = R.id.arrow;
            AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.channel_id_tv;
            AppCompatTextView channelIdTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (channelIdTv == null) {
                break missingId;
            }

            id = R.id.sub_device_name;
            AppCompatTextView subDeviceName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subDeviceName == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type fails here with a ClassCastException, after all four children were found.
            return new AlarmSettingDeviceItemBinding((ConstraintLayout) rootView, alarmSwitchTv,
                    arrow, channelIdTv, subDeviceName);
        }
        // For example, if arrow is absent, id still holds R.id.arrow and getResourceName returns a
        // name of the form package:id/arrow, which becomes the tail of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
