/*
 * Holds typed references to the two side containers, icon and two text views of the doorbell alarm
 * video play status layout, and creates instances by inflating that layout or binding a view
 * already inflated from it. Overloads without a binding component insert DataBindingUtil's default
 * component and forward to the deprecated overloads, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The concrete subclass comes from the data-binding
 * library; this abstract class only stores the views given to its constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public abstract class DoorbellAlarmVideoPlayStatusBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView statusText;

    /**
     * Views must already be resolved from the layout; the local field count is passed through to
     * ViewDataBinding unchanged.
     */
    public DoorbellAlarmVideoPlayStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout leftLayout, LinearLayout rightLayout, ImageView icon, TextView titleText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.statusText = statusText;
    }

    @NonNull
    @Deprecated
    public static DoorbellAlarmVideoPlayStatusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Returns the subclass the library registers for this layout; with attachToParent false,
        // parent supplies layout parameters only.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.doorbell_alarm_video_play_status_layout, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static DoorbellAlarmVideoPlayStatusBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Goes through the deprecated two-argument overload, which always inflates without a
        // parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DoorbellAlarmVideoPlayStatusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Adds the default component and otherwise behaves like the four-argument overload.
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DoorbellAlarmVideoPlayStatusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // A null parent and false produce a detached root with no parent layout parameters.
        return (DoorbellAlarmVideoPlayStatusBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.doorbell_alarm_video_play_status_layout, null, false, bindingComponent);
    }

    @Deprecated
    public static DoorbellAlarmVideoPlayStatusBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from this layout, or the cast of the library's result
        // fails.
        return (DoorbellAlarmVideoPlayStatusBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.doorbell_alarm_video_play_status_layout);
    }

    public static DoorbellAlarmVideoPlayStatusBinding bind(@NonNull View view) {
        // Binds with the default component, matching what the non-deprecated inflate overloads
        // use.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
