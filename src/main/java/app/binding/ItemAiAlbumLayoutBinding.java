/*
 * Wraps an item_ai_album_layout view tree in typed fields so callers reach its views without
 * repeated id lookups. inflate creates the tree from the layout and passes its root to bind. bind
 * first takes the root LinearLayout itself as container, then looks up fifteen children in a fixed
 * order and stops at the first missing one. The constructor runs only when every lookup succeeds,
 * so each field of a returned binding is set and non-null; a failed lookup ends in a
 * NullPointerException naming the missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrelia.framwork.view.RoundImageView;
import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAiAlbumLayoutBinding implements ViewBinding {
    /**
     * The top-level LinearLayout returned by getRoot; bind passes the same object again as
     * container.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView, not a separate child view.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatImageView albumVideoImg;

    @NonNull
    public final AppCompatImageView albumVideoStopImg;

    @NonNull
    public final TextView albumVideoTimeTxt;

    @NonNull
    public final TextView iaDayTv;

    @NonNull
    public final ConstraintLayout hSplitCl;

    @NonNull
    public final ConstraintLayout leftCl;

    @NonNull
    public final TextView monthTv;

    @NonNull
    public final LinearLayout picCl;

    @NonNull
    public final RoundImageView picMoreIv;

    @NonNull
    public final AppCompatImageView picMoreNextIv;

    @NonNull
    public final RoundImageView picOneIv;

    @NonNull
    public final RoundImageView picTwoIv;

    @NonNull
    public final View splitLineV;

    @NonNull
    public final View splitTagV;

    @NonNull
    public final RelativeLayout videoCl;

    /**
     * Takes every view already found; bind calls this in exactly this parameter order, so adding a
     * view means changing the fields, this list and bind together.
     */
    public ItemAiAlbumLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                     @NonNull AppCompatImageView albumVideoImg,
                                     @NonNull AppCompatImageView albumVideoStopImg, @NonNull TextView albumVideoTimeTxt,
                                     @NonNull TextView iaDayTv, @NonNull ConstraintLayout hSplitCl,
                                     @NonNull ConstraintLayout leftCl, @NonNull TextView monthTv, @NonNull LinearLayout picCl,
                                     @NonNull RoundImageView picMoreIv, @NonNull AppCompatImageView picMoreNextIv,
                                     @NonNull RoundImageView picOneIv, @NonNull RoundImageView picTwoIv, @NonNull View splitLineV,
                                     @NonNull View splitTagV, @NonNull RelativeLayout videoCl) {
        this.rootView = rootView;
        this.container = container;
        this.albumVideoImg = albumVideoImg;
        this.albumVideoStopImg = albumVideoStopImg;
        this.albumVideoTimeTxt = albumVideoTimeTxt;
        this.iaDayTv = iaDayTv;
        this.hSplitCl = hSplitCl;
        this.leftCl = leftCl;
        this.monthTv = monthTv;
        this.picCl = picCl;
        this.picMoreIv = picMoreIv;
        this.picMoreNextIv = picMoreNextIv;
        this.picOneIv = picOneIv;
        this.picTwoIv = picTwoIv;
        this.splitLineV = splitLineV;
        this.splitTagV = splitTagV;
        this.videoCl = videoCl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ai_album_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiAlbumLayoutBinding bind(@NonNull View rootView) {
        // The id of each required view is kept so that a missing one can be reported by name.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException at once instead of producing a missing-view error.
            LinearLayout container = (LinearLayout) rootView;

            // Lookups run in this order, and id is overwritten before each one, so after a break
            // it holds exactly the id that was not found.
            id = R.id.ai_album_video_img;
            // findChildViewById is generic, so the assignment casts to the declared type; a view
            // of another type at this id throws ClassCastException rather than taking the
            // missing-view path.
            AppCompatImageView albumVideoImg = ViewBindings.findChildViewById(rootView, id);
            if (albumVideoImg == null) {
                break missingId;
            }

            id = R.id.ai_album_video_stop_img;
            AppCompatImageView albumVideoStopImg = ViewBindings.findChildViewById(rootView, id);
            if (albumVideoStopImg == null) {
                break missingId;
            }

            id = R.id.ai_album_video_time_txt;
            TextView albumVideoTimeTxt = ViewBindings.findChildViewById(rootView, id);
            if (albumVideoTimeTxt == null) {
                break missingId;
            }

            id = R.id.ia_day_tv;
            TextView iaDayTv = ViewBindings.findChildViewById(rootView, id);
            if (iaDayTv == null) {
                break missingId;
            }

            id = R.id.ia_h_split_cl;
            ConstraintLayout hSplitCl = ViewBindings.findChildViewById(rootView, id);
            if (hSplitCl == null) {
                break missingId;
            }

            id = R.id.ia_left_cl;
            ConstraintLayout leftCl = ViewBindings.findChildViewById(rootView, id);
            if (leftCl == null) {
                break missingId;
            }

            id = R.id.ia_month_tv;
            TextView monthTv = ViewBindings.findChildViewById(rootView, id);
            if (monthTv == null) {
                break missingId;
            }

            id = R.id.ia_pic_cl;
            LinearLayout picCl = ViewBindings.findChildViewById(rootView, id);
            if (picCl == null) {
                break missingId;
            }

            id = R.id.ia_pic_more_iv;
            RoundImageView picMoreIv = ViewBindings.findChildViewById(rootView, id);
            if (picMoreIv == null) {
                break missingId;
            }

            id = R.id.ia_pic_more_next_iv;
            AppCompatImageView picMoreNextIv = ViewBindings.findChildViewById(rootView, id);
            if (picMoreNextIv == null) {
                break missingId;
            }

            id = R.id.ia_pic_one_iv;
            RoundImageView picOneIv = ViewBindings.findChildViewById(rootView, id);
            if (picOneIv == null) {
                break missingId;
            }

            id = R.id.ia_pic_two_iv;
            RoundImageView picTwoIv = ViewBindings.findChildViewById(rootView, id);
            if (picTwoIv == null) {
                break missingId;
            }

            id = R.id.ia_split_line_v;
            // splitLineV and splitTagV are declared as plain View, so any element type at these
            // ids is accepted.
            View splitLineV = ViewBindings.findChildViewById(rootView, id);
            if (splitLineV == null) {
                break missingId;
            }

            id = R.id.ia_split_tag_v;
            View splitTagV = ViewBindings.findChildViewById(rootView, id);
            if (splitTagV == null) {
                break missingId;
            }

            id = R.id.ia_video_cl;
            RelativeLayout videoCl = ViewBindings.findChildViewById(rootView, id);
            if (videoCl == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the root is cast again here, which
            // cannot fail because the same cast already passed above.
            return new ItemAiAlbumLayoutBinding((LinearLayout) rootView, container, albumVideoImg,
                    albumVideoStopImg, albumVideoTimeTxt, iaDayTv, hSplitCl, leftCl, monthTv, picCl,
                    picMoreIv, picMoreNextIv, picOneIv, picTwoIv, splitLineV, splitTagV, videoCl);
        }
        // Example: if ia_month_tv is absent, the six lookups before it have passed, id still holds
        // R.id.ia_month_tv, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
