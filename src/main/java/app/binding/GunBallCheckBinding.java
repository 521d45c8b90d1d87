/*
 * Holds typed references to the views of activity_gun_ball_check_layout, whose root is a
 * ConstraintLayout holding image, text, progress and container views. inflate creates the layout
 * detached, optionally adds it to a parent and passes it to bind. bind looks up each id beneath
 * the root in a fixed order. It either builds the object from all results or throws, naming the
 * first id that was not found. Nothing is bound to data; a successful bind gives callers direct,
 * non-null view fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlevio.smarthome.viewer.ui.HmMagnifyingGlassView;
import com.evlevio.smarthome.viewer.ui.HmOriginImageView;
import com.sqcom.shangqing.R;

/**
 * As a ViewBinding, getRoot returns the layout root, typed as ConstraintLayout.
 */
public final class GunBallCheckBinding implements ViewBinding {
    /**
     * The top-level view of the layout; the other fields are views found beneath it by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ballPicCl;

    /**
     * Two fields are HmMagnifyingGlassView and one is HmOriginImageView, so bind needs views of
     * exactly those classes at their ids.
     */
    @NonNull
    public final HmMagnifyingGlassView ballPicHmiv;

    @NonNull
    public final AppCompatImageView ballPicIv;

    @NonNull
    public final TextView ballPicTitleTxt;

    @NonNull
    public final TextView checkGunBallTitle;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final TextView downloadPrompt;

    @NonNull
    public final ConstraintLayout gunBallLocationInitCl;

    @NonNull
    public final ConstraintLayout gunBallLocationSetCl;

    @NonNull
    public final View gunBallSplitV;

    @NonNull
    public final View gunCameraSplitV;

    @NonNull
    public final ConstraintLayout gunDetailPicCl;

    @NonNull
    public final HmMagnifyingGlassView gunDetailPicIv;

    @NonNull
    public final TextView gunDetailPicTitleTxt;

    @NonNull
    public final TextView gunFirstTxt;

    @NonNull
    public final AppCompatImageView gunOneIv;

    @NonNull
    public final ConstraintLayout gunPicCl;

    @NonNull
    public final HmOriginImageView gunPicIv;

    @NonNull
    public final TextView gunPicTitleTxt;

    @NonNull
    public final AppCompatImageView gunTwoIv;

    @NonNull
    public final TextView gunTwoNameTv;

    /**
     * Resolved through another module's R class in bind, as downloadPrompt is.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressTv;

    @NonNull
    public final ConstraintLayout switchGunCameraCl;

    @NonNull
    public final TextView title;

    public GunBallCheckBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ballPicCl,
            @NonNull HmMagnifyingGlassView ballPicHmiv, @NonNull AppCompatImageView ballPicIv,
            @NonNull TextView ballPicTitleTxt, @NonNull TextView checkGunBallTitle, @NonNull TextView confirmBtn,
            @NonNull TextView downloadPrompt, @NonNull ConstraintLayout gunBallLocationInitCl,
            @NonNull ConstraintLayout gunBallLocationSetCl, @NonNull View gunBallSplitV, @NonNull View gunCameraSplitV,
            @NonNull ConstraintLayout gunDetailPicCl, @NonNull HmMagnifyingGlassView gunDetailPicIv,
            @NonNull TextView gunDetailPicTitleTxt, @NonNull TextView gunFirstTxt, @NonNull AppCompatImageView gunOneIv,
            @NonNull ConstraintLayout gunPicCl, @NonNull HmOriginImageView gunPicIv, @NonNull TextView gunPicTitleTxt,
            @NonNull AppCompatImageView gunTwoIv, @NonNull TextView gunTwoNameTv, @NonNull ProgressBar progressBar,
            @NonNull TextView progressTv, @NonNull ConstraintLayout switchGunCameraCl, @NonNull TextView title) {
        // Only assigns fields; going through bind is what guarantees none of them is null.
        this.rootView = rootView;
        this.ballPicCl = ballPicCl;
        this.ballPicHmiv = ballPicHmiv;
        this.ballPicIv = ballPicIv;
        this.ballPicTitleTxt = ballPicTitleTxt;
        this.checkGunBallTitle = checkGunBallTitle;
        this.confirmBtn = confirmBtn;
        this.downloadPrompt = downloadPrompt;
        this.gunBallLocationInitCl = gunBallLocationInitCl;
        this.gunBallLocationSetCl = gunBallLocationSetCl;
        this.gunBallSplitV = gunBallSplitV;
        this.gunCameraSplitV = gunCameraSplitV;
        this.gunDetailPicCl = gunDetailPicCl;
        this.gunDetailPicIv = gunDetailPicIv;
        this.gunDetailPicTitleTxt = gunDetailPicTitleTxt;
        this.gunFirstTxt = gunFirstTxt;
        this.gunOneIv = gunOneIv;
        this.gunPicCl = gunPicCl;
        this.gunPicIv = gunPicIv;
        this.gunPicTitleTxt = gunPicTitleTxt;
        this.gunTwoIv = gunTwoIv;
        this.gunTwoNameTv = gunTwoNameTv;
        this.progressBar = progressBar;
        this.progressTv = progressTv;
        this.switchGunCameraCl = switchGunCameraCl;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The same root that was passed to bind.
        return rootView;
    }

    @NonNull
    public static GunBallCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GunBallCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false makes the returned view the layout's own root rather than
        // the parent, which is what bind expects; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_gun_ball_check_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since it is used here
            // without a check.
            parent.addView(root);
        }
        // If a view is missing, bind throws after the root may already have been added to parent.
        return bind(root);
    }

    /**
     * Finds the views in declaration order and stops at the first miss. On success the root is
     * cast to ConstraintLayout, so it must be the layout's root type.
     */
    @NonNull
    public static GunBallCheckBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Breaking out of this labeled block skips the constructor call and falls through to the
        // exception below, with id still holding the lookup that failed.
        missingId: {
            id = R.id.ball_pic_cl;
            // If several views are missing, the exception names the earliest in this order,
            // starting with this one.
            ConstraintLayout ballPicCl = ViewBindings.findChildViewById(rootView, id);
            if (ballPicCl == null) {
                break missingId;
            }

            id = R.id.ball_pic_hmiv;
            // The field type is inferred from the assignment; the lookup returns null only when no
            // view with that id exists under rootView.
            HmMagnifyingGlassView ballPicHmiv = ViewBindings.findChildViewById(rootView, id);
            if (ballPicHmiv == null) {
                break missingId;
            }

            id = R.id.ball_pic_iv;
            AppCompatImageView ballPicIv = ViewBindings.findChildViewById(rootView, id);
            if (ballPicIv == null) {
                break missingId;
            }

            id = R.id.ball_pic_title_txt;
            TextView ballPicTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (ballPicTitleTxt == null) {
                break missingId;
            }

            id = R.id.check_gun_ball_title;
            TextView checkGunBallTitle = ViewBindings.findChildViewById(rootView, id);
            if (checkGunBallTitle == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            // This id and the progress bar id come from other modules' R classes; the layout must
            // use those exact ids for the lookups to succeed.
            id = com.hm.base.R.id.download_prompt;
            TextView downloadPrompt = ViewBindings.findChildViewById(rootView, id);
            if (downloadPrompt == null) {
                break missingId;
            }

            id = R.id.gun_ball_location_init_cl;
            ConstraintLayout gunBallLocationInitCl = ViewBindings.findChildViewById(rootView, id);
            if (gunBallLocationInitCl == null) {
                break missingId;
            }

            id = R.id.gun_ball_location_set_cl;
            ConstraintLayout gunBallLocationSetCl = ViewBindings.findChildViewById(rootView, id);
            if (gunBallLocationSetCl == null) {
                break missingId;
            }

            id = R.id.gun_ball_split_v;
            // Typed as plain View, so any view class under this id is accepted.
            View gunBallSplitV = ViewBindings.findChildViewById(rootView, id);
            if (gunBallSplitV == null) {
                break missingId;
            }

            id = R.id.gun_camera_split_v;
            View gunCameraSplitV = ViewBindings.findChildViewById(rootView, id);
            if (gunCameraSplitV == null) {
                break missingId;
            }

            id = R.id.gun_detail_pic_cl;
            ConstraintLayout gunDetailPicCl = ViewBindings.findChildViewById(rootView, id);
            if (gunDetailPicCl == null) {
                break missingId;
            }

            id = R.id.gun_detail_pic_iv;
            HmMagnifyingGlassView gunDetailPicIv = ViewBindings.findChildViewById(rootView, id);
            if (gunDetailPicIv == null) {
                break missingId;
            }

            id = R.id.gun_detail_pic_title_txt;
            TextView gunDetailPicTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (gunDetailPicTitleTxt == null) {
                break missingId;
            }

            id = R.id.gun_first_txt;
            TextView gunFirstTxt = ViewBindings.findChildViewById(rootView, id);
            if (gunFirstTxt == null) {
                break missingId;
            }

            id = R.id.gun_one_iv;
            AppCompatImageView gunOneIv = ViewBindings.findChildViewById(rootView, id);
            if (gunOneIv == null) {
                break missingId;
            }

            id = R.id.gun_pic_cl;
            ConstraintLayout gunPicCl = ViewBindings.findChildViewById(rootView, id);
            if (gunPicCl == null) {
                break missingId;
            }

            id = R.id.gun_pic_iv;
            // The lookup's result is cast to HmOriginImageView on assignment; a different view
            // class under this id raises ClassCastException here rather than the missing-view
            // error.
            HmOriginImageView gunPicIv = ViewBindings.findChildViewById(rootView, id);
            if (gunPicIv == null) {
                break missingId;
            }

            id = R.id.gun_pic_title_txt;
            TextView gunPicTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (gunPicTitleTxt == null) {
                break missingId;
            }

            id = R.id.gun_two_iv;
            AppCompatImageView gunTwoIv = ViewBindings.findChildViewById(rootView, id);
            if (gunTwoIv == null) {
                break missingId;
            }

            id = R.id.gun_two_name_tv;
            TextView gunTwoNameTv = ViewBindings.findChildViewById(rootView, id);
            if (gunTwoNameTv == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_tv;
            TextView progressTv = ViewBindings.findChildViewById(rootView, id);
            if (progressTv == null) {
                break missingId;
            }

            id = R.id.switch_gun_camera_cl;
            ConstraintLayout switchGunCameraCl = ViewBindings.findChildViewById(rootView, id);
            if (switchGunCameraCl == null) {
                break missingId;
            }

            // Last lookup; reaching the constructor means every earlier one returned a view.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly, since many
            // neighbouring parameters share a type and a swap would still compile.
            return new GunBallCheckBinding((ConstraintLayout) rootView, ballPicCl, ballPicHmiv, ballPicIv,
                    ballPicTitleTxt, checkGunBallTitle, confirmBtn, downloadPrompt, gunBallLocationInitCl,
                    gunBallLocationSetCl, gunBallSplitV, gunCameraSplitV, gunDetailPicCl, gunDetailPicIv,
                    gunDetailPicTitleTxt, gunFirstTxt, gunOneIv, gunPicCl, gunPicIv, gunPicTitleTxt, gunTwoIv,
                    gunTwoNameTv, progressBar, progressTv, switchGunCameraCl, title);
        }
        // Turns the numeric id into its full resource name for the message; this line is reached
        // only through a break, so id is the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a layout mismatch surfaces as that type to callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
