/*
 * Binds the video display mode layout, whose views are named for a cancel control, three modes
 * (double, immersion, single) and one more image view. inflate builds the tree and passes it to
 * bind. bind resolves eleven child ids in a fixed order through ViewBindings.findChildViewById and
 * either returns a binding whose twelve fields are all non-null or throws for the first missing
 * id. Nothing is cached, so each bind call repeats all eleven lookups.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoDisplayModeBinding implements ViewBinding {
    /**
     * The top view of the layout and the value getRoot() returns. bind obtains it by casting the
     * view it is given.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView blackSelectoIconIv;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final RelativeLayout cancelLayout;

    @NonNull
    public final AppCompatImageView videoDoubleIv;

    @NonNull
    public final RelativeLayout videoDoubleLayout;

    @NonNull
    public final TextView videoDoubleTv;

    @NonNull
    public final AppCompatImageView videoImmersionIv;

    @NonNull
    public final RelativeLayout videoImmersionLayout;

    @NonNull
    public final TextView videoImmersionTv;

    @NonNull
    public final RelativeLayout videoSingleLayout;

    @NonNull
    public final AppCompatTextView videoSingleTv;

    /**
     * The arguments come in the same order as bind finds them. The constructor does not check
     * them, so the non-null guarantee holds only for instances made by bind.
     */
    public VideoDisplayModeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView blackSelectoIconIv, @NonNull TextView cancelBtn,
            @NonNull RelativeLayout cancelLayout, @NonNull AppCompatImageView videoDoubleIv,
            @NonNull RelativeLayout videoDoubleLayout, @NonNull TextView videoDoubleTv,
            @NonNull AppCompatImageView videoImmersionIv,
            @NonNull RelativeLayout videoImmersionLayout, @NonNull TextView videoImmersionTv,
            @NonNull RelativeLayout videoSingleLayout, @NonNull AppCompatTextView videoSingleTv) {
        this.rootView = rootView;
        this.blackSelectoIconIv = blackSelectoIconIv;
        this.cancelBtn = cancelBtn;
        this.cancelLayout = cancelLayout;
        this.videoDoubleIv = videoDoubleIv;
        this.videoDoubleLayout = videoDoubleLayout;
        this.videoDoubleTv = videoDoubleTv;
        this.videoImmersionIv = videoImmersionIv;
        this.videoImmersionLayout = videoImmersionLayout;
        this.videoImmersionTv = videoImmersionTv;
        this.videoSingleLayout = videoSingleLayout;
        this.videoSingleTv = videoSingleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoDisplayModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must attach getRoot(), for
        // example as dialog or sheet content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoDisplayModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root and not parent,
        // which the ConstraintLayout cast in bind depends on.
        View root = inflater.inflate(R.layout.video_display_mode_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoDisplayModeBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so after a break it identifies the missing
        // view.
        int id;
        missingId: {
            id = R.id.black_selecto_icon_iv;
            // Every lookup follows the same pattern: find by id, cast, and break on null. A view
            // with the right id but an incompatible class throws ClassCastException instead of the
            // missing-id exception.
            AppCompatImageView blackSelectoIconIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (blackSelectoIconIv == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            // cancel_btn is read as a plain TextView, so any TextView subclass in the layout
            // satisfies the cast.
            TextView cancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.cancel_layout;
            // The three layout lookups in this method cast to RelativeLayout, so each of these ids
            // must sit on a RelativeLayout or a subclass.
            RelativeLayout cancelLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cancelLayout == null) {
                break missingId;
            }

            id = R.id.video_double_iv;
            AppCompatImageView videoDoubleIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoDoubleIv == null) {
                break missingId;
            }

            id = R.id.video_double_layout;
            RelativeLayout videoDoubleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoDoubleLayout == null) {
                break missingId;
            }

            id = R.id.video_double_tv;
            TextView videoDoubleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoDoubleTv == null) {
                break missingId;
            }

            id = R.id.video_immersion_iv;
            AppCompatImageView videoImmersionIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoImmersionIv == null) {
                break missingId;
            }

            id = R.id.video_immersion_layout;
            RelativeLayout videoImmersionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoImmersionLayout == null) {
                break missingId;
            }

            id = R.id.video_immersion_tv;
            TextView videoImmersionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoImmersionTv == null) {
                break missingId;
            }

            id = R.id.video_single_layout;
            // The single-mode group has a layout and a text view but no image view field, unlike
            // the double and immersion groups.
            RelativeLayout videoSingleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoSingleLayout == null) {
                break missingId;
            }

            id = R.id.video_single_tv;
            // Unlike the double and immersion texts, this one is cast to AppCompatTextView, so a
            // plain TextView with this id would throw ClassCastException.
            AppCompatTextView videoSingleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (videoSingleTv == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed, and the cast requires the root to be a
            // ConstraintLayout.
            return new VideoDisplayModeBinding((ConstraintLayout) rootView, blackSelectoIconIv,
                    cancelBtn, cancelLayout, videoDoubleIv, videoDoubleLayout, videoDoubleTv,
                    videoImmersionIv, videoImmersionLayout, videoImmersionTv, videoSingleLayout,
                    videoSingleTv);
        }
        // If cancel_layout and video_double_iv are both absent, the lookups stop at cancel_layout,
        // since it comes first, and only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
