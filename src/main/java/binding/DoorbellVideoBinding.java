package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.torrelia.framwork.view.MicProgressBar;
import com.torrelia.hubiotmodule.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View-binding holder for activity_doorbell_video_layout. Every field is required; bind throws if
 * any id is absent.
 */
public final class DoorbellVideoBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView callReminderTv;

    @NonNull
    public final TextView clarityHdTv;

    @NonNull
    public final AppCompatTextView doorbellOfflineWeakPromptTv;

    /**
     * Holds the included layouts' own bindings rather than their raw root views.
     */
    @NonNull
    public final DoorbellVideoTitleBinding doorbellTitleLayout;

    @NonNull
    public final DoorbellVideoPlayStatusBinding doorbellVideoPlayStatusLayout;

    /**
     * The render view comes from the hmMediaRenderView id, not from a name matching this field.
     */
    @NonNull
    public final ZJMediaRenderView mediaRenderView;

    @NonNull
    public final AppCompatImageView intercomIcon;

    @NonNull
    public final MicProgressBar progressHorizontal;

    @NonNull
    public final SaveVideoImagePromptBinding saveVideoAndImagePrompt;

    @NonNull
    public final AppCompatImageView shearImgIcon;

    @NonNull
    public final AppCompatImageView speakIconIv;

    @NonNull
    public final RelativeLayout videoBgRl;

    @NonNull
    public final AppCompatImageView videoIcon;

    @NonNull
    public final VideoTimingBinding videoTimingLayout;

    @NonNull
    public final AppCompatImageView voiceIcon;

    public DoorbellVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView callReminderTv,
                                 @NonNull TextView clarityHdTv, @NonNull AppCompatTextView doorbellOfflineWeakPromptTv,
                                 @NonNull DoorbellVideoTitleBinding doorbellTitleLayout,
                                 @NonNull DoorbellVideoPlayStatusBinding doorbellVideoPlayStatusLayout,
                                 @NonNull ZJMediaRenderView mediaRenderView,
                                 @NonNull AppCompatImageView intercomIcon, @NonNull MicProgressBar progressHorizontal,
                                 @NonNull SaveVideoImagePromptBinding saveVideoAndImagePrompt,
                                 @NonNull AppCompatImageView shearImgIcon, @NonNull AppCompatImageView speakIconIv,
                                 @NonNull RelativeLayout videoBgRl, @NonNull AppCompatImageView videoIcon,
                                 @NonNull VideoTimingBinding videoTimingLayout,
                                 @NonNull AppCompatImageView voiceIcon) {
        this.root = rootView;
        this.callReminderTv = callReminderTv;
        this.clarityHdTv = clarityHdTv;
        this.doorbellOfflineWeakPromptTv = doorbellOfflineWeakPromptTv;
        this.doorbellTitleLayout = doorbellTitleLayout;
        this.doorbellVideoPlayStatusLayout = doorbellVideoPlayStatusLayout;
        this.mediaRenderView = mediaRenderView;
        this.intercomIcon = intercomIcon;
        this.progressHorizontal = progressHorizontal;
        this.saveVideoAndImagePrompt = saveVideoAndImagePrompt;
        this.shearImgIcon = shearImgIcon;
        this.speakIconIv = speakIconIv;
        this.videoBgRl = videoBgRl;
        this.videoIcon = videoIcon;
        this.videoTimingLayout = videoTimingLayout;
        this.voiceIcon = voiceIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DoorbellVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoorbellVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates with attachToRoot false so bind receives the layout's own root. Attaching is
        // then done manually with addView when requested.
        View root = inflater.inflate(R.layout.activity_doorbell_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoorbellVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.call_reminder_tv;
            TextView callReminderTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (callReminderTv == null) {
                break missingId;
            }

            id = R.id.clarity_HD_tv;
            // Note the capitalised HD in the resource id name.
            TextView clarityHdTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clarityHdTv == null) {
                break missingId;
            }

            // The id is spelled "waek" in the layout. It must match that spelling exactly or this
            // lookup fails.
            id = R.id.doorbell_offline_waek_prompt_tv;
            AppCompatTextView doorbellOfflineWeakPromptTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (doorbellOfflineWeakPromptTv == null) {
                break missingId;
            }

            id = R.id.doorbell_title_layout;
            View doorbellTitleLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (doorbellTitleLayout == null) {
                break missingId;
            }
            // Included layouts are bound recursively, so a missing id inside one of them throws
            // from that nested bind instead of reaching the message below.
            DoorbellVideoTitleBinding doorbellTitleLayoutBinding = DoorbellVideoTitleBinding.bind(doorbellTitleLayout);

            id = R.id.doorbell_video_play_status_layout;
            View doorbellVideoPlayStatusLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (doorbellVideoPlayStatusLayout == null) {
                break missingId;
            }
            DoorbellVideoPlayStatusBinding doorbellVideoPlayStatusLayoutBinding = DoorbellVideoPlayStatusBinding.bind(doorbellVideoPlayStatusLayout);

            id = R.id.hmMediaRenderView;
            ZJMediaRenderView mediaRenderView = (ZJMediaRenderView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mediaRenderView == null) {
                break missingId;
            }

            id = R.id.intercom_icon;
            AppCompatImageView intercomIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (intercomIcon == null) {
                break missingId;
            }

            id = R.id.progress_horizontal;
            MicProgressBar progressHorizontal = (MicProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressHorizontal == null) {
                break missingId;
            }

            id = R.id.save_video_and_image_prompt;
            View saveVideoAndImagePrompt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (saveVideoAndImagePrompt == null) {
                break missingId;
            }
            SaveVideoImagePromptBinding saveVideoAndImagePromptBinding = SaveVideoImagePromptBinding.bind(saveVideoAndImagePrompt);

            id = R.id.shear_img_icon;
            AppCompatImageView shearImgIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shearImgIcon == null) {
                break missingId;
            }

            id = R.id.speak_icon_iv;
            AppCompatImageView speakIconIv = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (speakIconIv == null) {
                break missingId;
            }

            id = R.id.video_bg_rl;
            RelativeLayout videoBgRl = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (videoBgRl == null) {
                break missingId;
            }

            id = R.id.video_icon;
            AppCompatImageView videoIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (videoIcon == null) {
                break missingId;
            }

            id = R.id.video_timing_layout;
            View videoTimingLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (videoTimingLayout == null) {
                break missingId;
            }
            VideoTimingBinding videoTimingLayoutBinding = VideoTimingBinding.bind(videoTimingLayout);

            id = R.id.voice_icon;
            AppCompatImageView voiceIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (voiceIcon == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // raises ClassCastException.
            return new DoorbellVideoBinding((ConstraintLayout) rootView, callReminderTv, clarityHdTv,
                    doorbellOfflineWeakPromptTv, doorbellTitleLayoutBinding, doorbellVideoPlayStatusLayoutBinding,
                    mediaRenderView, intercomIcon, progressHorizontal, saveVideoAndImagePromptBinding, shearImgIcon,
                    speakIconIv, videoBgRl, videoIcon, videoTimingLayoutBinding, voiceIcon);
        }
        // Converts the numeric id into its full resource name so the exception names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
