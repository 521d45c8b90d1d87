/*
 * Gives typed access to the views of the download_video_by_time_main layout: a ViewPager, a
 * RingProgressBar with status and tip texts, a background view, a Guideline and text controls for
 * cancel, save and share. inflate builds the tree detached, optionally adds it to the given
 * parent, and passes it to bind; bind also accepts a tree inflated elsewhere. bind looks up the
 * nine children in a fixed order and builds the holder only when all are present, so none of its
 * fields is null. The fields are final, so one binding instance stays tied to one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torrelia.care.view.RingProgressBar;
import com.sqcom.shangqing.R;

public final class DownloadVideoByTimeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelDownloadIv;

    /**
     * Typed as plain View, so any view class placed at download_bg satisfies the lookup, but
     * callers get only View methods.
     */
    @NonNull
    public final View downloadBg;

    @NonNull
    public final TextView downloadStatusTv;

    @NonNull
    public final TextView downloadTipsTv;

    /**
     * The field is filled from R.id.guideline2, not from an id named guideline, so renaming the id
     * in the layout requires changing the lookup below.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final RingProgressBar ringProgressBar;

    @NonNull
    public final TextView saveVideoIv;

    @NonNull
    public final TextView sharedBtn;

    @NonNull
    public final ViewPager videoPager;

    public DownloadVideoByTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelDownloadIv,
            @NonNull View downloadBg, @NonNull TextView downloadStatusTv, @NonNull TextView downloadTipsTv,
            @NonNull Guideline guideline, @NonNull RingProgressBar ringProgressBar,
            @NonNull TextView saveVideoIv, @NonNull TextView sharedBtn, @NonNull ViewPager videoPager) {
        this.rootView = rootView;
        this.cancelDownloadIv = cancelDownloadIv;
        this.downloadBg = downloadBg;
        this.downloadStatusTv = downloadStatusTv;
        this.downloadTipsTv = downloadTipsTv;
        this.guideline = guideline;
        this.ringProgressBar = ringProgressBar;
        this.saveVideoIv = saveVideoIv;
        this.sharedBtn = sharedBtn;
        this.videoPager = videoPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadVideoByTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadVideoByTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the layout's own root, not the parent, reaches
        // bind; attaching happens on the next lines.
        View root = inflater.inflate(R.layout.download_video_by_time_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadVideoByTimeBinding bind(@NonNull View rootView) {
        // Every child below is required; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.cancel_download_iv;
            TextView cancelDownloadIv = ViewBindings.findChildViewById(rootView, id);
            if (cancelDownloadIv == null) {
                break missingId;
            }

            id = R.id.download_bg;
            View downloadBg = ViewBindings.findChildViewById(rootView, id);
            if (downloadBg == null) {
                break missingId;
            }

            id = R.id.download_status_tv;
            TextView downloadStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (downloadStatusTv == null) {
                break missingId;
            }

            id = R.id.download_tips_tv;
            TextView downloadTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (downloadTipsTv == null) {
                break missingId;
            }

            // Example: if this lookup returns null, id still holds R.id.guideline2 when the block
            // is left, so the message names that entry and the six later lookups never run.
            id = R.id.guideline2;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ringProgressBar;
            // The generic lookup is cast to RingProgressBar on assignment, so a view of another
            // class at this id throws ClassCastException here instead of the missing-view message.
            RingProgressBar ringProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ringProgressBar == null) {
                break missingId;
            }

            id = R.id.save_video_iv;
            TextView saveVideoIv = ViewBindings.findChildViewById(rootView, id);
            if (saveVideoIv == null) {
                break missingId;
            }

            id = R.id.shared_btn;
            TextView sharedBtn = ViewBindings.findChildViewById(rootView, id);
            if (sharedBtn == null) {
                break missingId;
            }

            id = R.id.video_pager;
            ViewPager videoPager = ViewBindings.findChildViewById(rootView, id);
            if (videoPager == null) {
                break missingId;
            }

            // The holder is built only after all nine checks pass; the cast requires the layout's
            // top element to be a ConstraintLayout.
            return new DownloadVideoByTimeBinding((ConstraintLayout) rootView, cancelDownloadIv,
                    downloadBg, downloadStatusTv, downloadTipsTv, guideline, ringProgressBar,
                    saveVideoIv, sharedBtn, videoPager);
        }
        // id holds the first id whose lookup failed, and getResourceName turns it into a readable
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
