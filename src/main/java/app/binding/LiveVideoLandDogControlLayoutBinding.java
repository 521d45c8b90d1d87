/*
 * Declares the data-binding holder for the live_video_land_dog_control_layout layout, exposing its
 * check boxes, icons, text views, containers, constraint helpers and one nested binding as final
 * fields. All static entry points end in ViewDataBinding: the inflate overloads call
 * inflateInternal with this layout id, and the bind overloads call ViewDataBinding.bind. Each
 * overload fills in DataBindingUtil.getDefaultComponent() when no component is given. The library
 * builds the concrete binding for the layout id and returns it under this abstract type, and the
 * fields are set only through the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import binding.LiveVideoDeviceDogStatusBinding;

public abstract class LiveVideoLandDogControlLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox landCheckBox;

    @NonNull
    public final CheckBox micCheckBox;

    @NonNull
    public final CheckBox soundCheckBox;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView snapshotIcon;

    @NonNull
    public final ImageView recordIcon;

    @NonNull
    public final ImageView switchIcon;

    @NonNull
    public final ImageView fullIcon;

    /**
     * A ConstraintLayout Group, which applies visibility and elevation to all the views it
     * references at once.
     */
    @NonNull
    public final Group controlGroup;

    /**
     * Guidelines are never drawn; they only give the other views a line to position against.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final ImageView zoomInIcon;

    @NonNull
    public final ImageView zoomOutIcon;

    @NonNull
    public final ImageView presetIcon;

    @NonNull
    public final LinearLayout sideBarLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView qualityText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final ImageView muteIcon;

    /**
     * Holds another binding object rather than a view, so the views it covers are reached through
     * that binding's own fields.
     */
    @NonNull
    public final LiveVideoDeviceDogStatusBinding includedBar;

    @NonNull
    public final LinearLayoutCompat toolbarLayout;

    @NonNull
    public final ImageView photoIcon;

    @NonNull
    public final ImageView videoIcon;

    @NonNull
    public final RelativeLayout videoLayout;

    @NonNull
    public final ImageView talkIcon;

    @NonNull
    public final ImageView zoomIcon;

    @NonNull
    public final ImageView rotateIcon;

    @NonNull
    public final ImageView flipIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final View dividerView;

    /**
     * The view parameters follow the field declaration order, and a caller must pass them in this
     * order; _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding.
     */
    public LiveVideoLandDogControlLayoutBinding(Object _bindingComponent, View _root,
                                                   int _localFieldCount, CheckBox landCheckBox, CheckBox micCheckBox,
                                                   CheckBox soundCheckBox, ConstraintLayout topLayout,
                                                   ConstraintLayout bottomLayout, ImageView snapshotIcon, ImageView recordIcon,
                                                   ImageView switchIcon, ImageView fullIcon, Group controlGroup,
                                                   Guideline startGuideline, Guideline endGuideline, ImageView zoomInIcon,
                                                   ImageView zoomOutIcon, ImageView presetIcon, LinearLayout sideBarLayout,
                                                   TextView timeText, TextView qualityText, TextView statusText,
                                                   ImageView lockIcon, ImageView muteIcon, LiveVideoDeviceDogStatusBinding includedBar,
                                                   LinearLayoutCompat toolbarLayout, ImageView photoIcon, ImageView videoIcon,
                                                   RelativeLayout videoLayout, ImageView talkIcon, ImageView zoomIcon,
                                                   ImageView rotateIcon, ImageView flipIcon, ImageView closeIcon, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.landCheckBox = landCheckBox;
        this.micCheckBox = micCheckBox;
        this.soundCheckBox = soundCheckBox;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.snapshotIcon = snapshotIcon;
        this.recordIcon = recordIcon;
        this.switchIcon = switchIcon;
        this.fullIcon = fullIcon;
        this.controlGroup = controlGroup;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.zoomInIcon = zoomInIcon;
        this.zoomOutIcon = zoomOutIcon;
        this.presetIcon = presetIcon;
        this.sideBarLayout = sideBarLayout;
        this.timeText = timeText;
        this.qualityText = qualityText;
        this.statusText = statusText;
        this.lockIcon = lockIcon;
        this.muteIcon = muteIcon;
        // Stored as given; this class neither binds nor checks the nested binding itself.
        this.includedBar = includedBar;
        this.toolbarLayout = toolbarLayout;
        this.photoIcon = photoIcon;
        this.videoIcon = videoIcon;
        this.videoLayout = videoLayout;
        this.talkIcon = talkIcon;
        this.zoomIcon = zoomIcon;
        this.rotateIcon = rotateIcon;
        this.flipIcon = flipIcon;
        this.closeIcon = closeIcon;
        this.dividerView = dividerView;
    }

    @NonNull
    public static LiveVideoLandDogControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, which inflates with a null parent and attaching
        // turned off.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveVideoLandDogControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the caller's parent and attach flag through unchanged; with attachToParent true
        // the library adds the root to parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiveVideoLandDogControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The layout id picks which concrete binding the library creates, and the result comes
        // back typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.live_video_land_dog_control_layout, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static LiveVideoLandDogControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.live_video_land_dog_control_layout, null, false, component);
    }

    public static LiveVideoLandDogControlLayoutBinding bind(@NonNull View view) {
        // Binds an existing view tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveVideoLandDogControlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of this layout; the binding the library returns for
        // it is cast to this type.
        return (LiveVideoLandDogControlLayoutBinding)ViewDataBinding.bind(component, view, R.layout.live_video_land_dog_control_layout);
    }
}
