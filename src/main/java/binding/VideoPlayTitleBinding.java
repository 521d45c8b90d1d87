/*
 * View binding for video_play_title_layout, a RelativeLayout title bar. bind looks up six children
 * by id in order, stops at the first one that is absent, and reports its name in a
 * NullPointerException; inflate routes through bind. The root is stored twice, as rootView and
 * rootCopy, and both fields point to the same view object.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPlayTitleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final TextView cameraName;

    @NonNull
    public final ImageView liveVideoSettingIcon;

    @NonNull
    public final ImageView playModeSelect;

    @NonNull
    public final RelativeLayout settingLayout;

    /**
     * Always the same object as rootView. bind fills it by casting the root rather than by an id
     * lookup.
     */
    @NonNull
    public final RelativeLayout rootCopy;

    public VideoPlayTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
                                 @NonNull LinearLayout backLayout, @NonNull TextView cameraName,
                                 @NonNull ImageView liveVideoSettingIcon,
                                 @NonNull ImageView playModeSelect,
                                 @NonNull RelativeLayout settingLayout,
                                 @NonNull RelativeLayout rootCopy) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.backLayout = backLayout;
        this.cameraName = cameraName;
        this.liveVideoSettingIcon = liveVideoSettingIcon;
        this.playModeSelect = playModeSelect;
        this.settingLayout = settingLayout;
        this.rootCopy = rootCopy;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The manual addView below throws when attachToParent
        // is true and parent is null.
        View root = inflater.inflate(R.layout.video_play_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayTitleBinding bind(@NonNull View rootView) {
        int id;
        // Order decides the error report. If both back_ll and camera_name are missing, only
        // back_ll is named, because the break happens at the first null.
        missingId: {
            id = R.id.back_icon_iv;
            // back_icon_iv must be an ImageView, or this throws ClassCastException instead of
            // reaching the error path.
            ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.back_ll;
            LinearLayout backLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.camera_name;
            TextView cameraName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cameraName == null) {
                break missingId;
            }

            id = R.id.live_video_setting_iv;
            ImageView liveVideoSettingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (liveVideoSettingIcon == null) {
                break missingId;
            }

            id = R.id.play_mode_select;
            ImageView playModeSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playModeSelect == null) {
                break missingId;
            }

            id = R.id.setting_rl;
            RelativeLayout settingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingLayout == null) {
                break missingId;
            }

            // No lookup is needed here; the root is cast again so the binding also exposes it
            // under this field name.
            RelativeLayout rootCopy = (RelativeLayout) rootView;

            return new VideoPlayTitleBinding((RelativeLayout) rootView, backIcon, backLayout,
                    cameraName, liveVideoSettingIcon, playModeSelect, settingLayout,
                    rootCopy);
        }
        // id still holds the id of the failed lookup, and getResourceName turns it into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
