/*
 * Binds the volume setting screen's seek bar, a container, a title and two image views to final
 * fields on a ConstraintLayout root. inflate inflates the layout and hands its root to bind; bind
 * also accepts a view inflated elsewhere. bind looks up each of the five children in a fixed order
 * and builds the instance only when all are found, otherwise it throws NullPointerException with
 * the resource name of the first missing id. Nothing here reads or changes the seek bar's value;
 * callers use the exposed fields for that.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class VolumeSetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SeekBar bellVolumeSeekbar;
    /**
     * Typed as plain View, so any view class under this id satisfies the lookup.
     */
    @NonNull
    public final View doorbellVolumeSettingLayout;
    @NonNull
    public final TextView doorbellVolumeSettingTitle;
    @NonNull
    public final ImageView volume2Img;
    @NonNull
    public final ImageView volumeImg;

    public VolumeSetBinding(@NonNull ConstraintLayout rootView,
            @NonNull SeekBar bellVolumeSeekbar, @NonNull View doorbellVolumeSettingLayout,
            @NonNull TextView doorbellVolumeSettingTitle, @NonNull ImageView volume2Img,
            @NonNull ImageView volumeImg) {
        this.rootView = rootView;
        this.bellVolumeSeekbar = bellVolumeSeekbar;
        this.doorbellVolumeSettingLayout = doorbellVolumeSettingLayout;
        this.doorbellVolumeSettingTitle = doorbellVolumeSettingTitle;
        this.volume2Img = volume2Img;
        this.volumeImg = volumeImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VolumeSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VolumeSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false so parent only gives layout parameters, then adds the root itself;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.volume_set_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VolumeSetBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with that view's id.
        int id;
        missingId: {
            // id is set before each lookup so that, if for example volume2_img is missing, the
            // message names volume2_img rather than an earlier id.
            id = R.id.bell_volume_seekbar;
            SeekBar bellVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (bellVolumeSeekbar == null) {
                break missingId;
            }

            id = R.id.doorbell_volume_setting_layout;
            View doorbellVolumeSettingLayout = ViewBindings.findChildViewById(rootView, id);
            if (doorbellVolumeSettingLayout == null) {
                break missingId;
            }

            id = R.id.doorbell_volume_setting_title;
            TextView doorbellVolumeSettingTitle = ViewBindings.findChildViewById(rootView, id);
            if (doorbellVolumeSettingTitle == null) {
                break missingId;
            }

            id = R.id.volume2_img;
            // The two image views are checked in this order, volume2_img before volume_img, which
            // decides which id a failure reports when both are absent.
            ImageView volume2Img = ViewBindings.findChildViewById(rootView, id);
            if (volume2Img == null) {
                break missingId;
            }

            id = R.id.volume_img;
            ImageView volumeImg = ViewBindings.findChildViewById(rootView, id);
            if (volumeImg == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root must be a ConstraintLayout for
            // the cast.
            return new VolumeSetBinding((ConstraintLayout) rootView, bellVolumeSeekbar,
                    doorbellVolumeSettingLayout, doorbellVolumeSettingTitle, volume2Img, volumeImg);
        }
        // Runs only after a break, with id holding the first child that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
