/*
 * Binds the three child views of a cloud service settings row, a divider, a RelativeLayout and an
 * image view, to final fields on a ConstraintLayout root. inflate inflates the layout and passes
 * the root to bind, which can also wrap a view inflated elsewhere. bind looks up each child in
 * order and returns an instance only when all three are present; otherwise it throws
 * NullPointerException with the resource name of the first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class SettingCloudServiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View line7;
    @NonNull
    public final RelativeLayout settingCardVideo;
    /**
     * Found under the id setting_sdcard_video_icon_iv, which differs from this field name.
     */
    @NonNull
    public final AppCompatImageView sdcardVideoIcon;

    public SettingCloudServiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull View line7, @NonNull RelativeLayout settingCardVideo,
            @NonNull AppCompatImageView sdcardVideoIcon) {
        this.rootView = rootView;
        this.line7 = line7;
        this.settingCardVideo = settingCardVideo;
        this.sdcardVideoIcon = sdcardVideoIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingCloudServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the caller must add the returned root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false so parent only supplies layout parameters, then adds the root when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.setting_cloud_ixvito_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingCloudServiceBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with that view's id.
        int id;
        missingId: {
            // id is updated before each lookup so the failure path names the child that was
            // absent.
            id = R.id.line7;
            View line7 = ViewBindings.findChildViewById(rootView, id);
            if (line7 == null) {
                break missingId;
            }

            id = R.id.setting_card_video;
            RelativeLayout settingCardVideo = ViewBindings.findChildViewById(rootView, id);
            if (settingCardVideo == null) {
                break missingId;
            }

            // Last required lookup; the type comes from the assignment, so a view of another class
            // here throws ClassCastException instead of the missing-id error.
            id = R.id.setting_sdcard_video_icon_iv;
            AppCompatImageView sdcardVideoIcon = ViewBindings.findChildViewById(rootView, id);
            if (sdcardVideoIcon == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout.
            return new SettingCloudServiceBinding((ConstraintLayout) rootView, line7,
                    settingCardVideo, sdcardVideoIcon);
        }
        // Turns the numeric id into its package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
