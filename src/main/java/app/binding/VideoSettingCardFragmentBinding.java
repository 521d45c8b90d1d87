/*
 * Binds a video settings card: a ConstraintLayout root holding card views (six TextViews, a
 * SeekBar, an ImageView and a divider View) and a resolution group (two TextViews, two ImageViews
 * and two plain Views). The two inflate methods inflate the card layout and both end in bind, the
 * single place that turns a view tree into an instance. bind resolves fifteen children by ID in
 * declaration order and returns only when all are present. The first missing view aborts with an
 * exception naming it, so no returned binding has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoSettingCardFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cardErrorTv;

    @NonNull
    public final TextView cardFormatBtn;

    /**
     * Declared as plain View, so callers get only View methods through it; the same holds for
     * videoResoluBottomLine and videoResolutionRoot.
     */
    @NonNull
    public final View cardLine1;

    /**
     * Holds the SeekBar instance found in the tree; nothing here sets its progress or maximum, so
     * it keeps whatever the layout defines.
     */
    @NonNull
    public final SeekBar cardRemainBar;

    @NonNull
    public final TextView cardRemainCapacityTv;

    @NonNull
    public final TextView cardRemainTipTv;

    @NonNull
    public final TextView cardStorageDescTv;

    @NonNull
    public final ImageView cardStorageIv;

    @NonNull
    public final TextView cardStorageTitleTv;

    @NonNull
    public final View videoResoluBottomLine;

    @NonNull
    public final ImageView videoResolutionArrowIv;

    @NonNull
    public final ImageView videoResolutionIv;

    @NonNull
    public final View videoResolutionRoot;

    @NonNull
    public final TextView videoResolutionTitle;

    @NonNull
    public final TextView videoResolutionValue;

    /**
     * Takes the views in the same order bind finds them and assigns them without checks, so
     * non-null fields rely on callers such as bind.
     */
    public VideoSettingCardFragmentBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView cardErrorTv, @NonNull TextView cardFormatBtn, @NonNull View cardLine1,
        @NonNull SeekBar cardRemainBar, @NonNull TextView cardRemainCapacityTv,
        @NonNull TextView cardRemainTipTv, @NonNull TextView cardStorageDescTv,
        @NonNull ImageView cardStorageIv, @NonNull TextView cardStorageTitleTv,
        @NonNull View videoResoluBottomLine, @NonNull ImageView videoResolutionArrowIv,
        @NonNull ImageView videoResolutionIv, @NonNull View videoResolutionRoot,
        @NonNull TextView videoResolutionTitle, @NonNull TextView videoResolutionValue) {
        this.rootView = rootView;
        this.cardErrorTv = cardErrorTv;
        this.cardFormatBtn = cardFormatBtn;
        this.cardLine1 = cardLine1;
        this.cardRemainBar = cardRemainBar;
        this.cardRemainCapacityTv = cardRemainCapacityTv;
        this.cardRemainTipTv = cardRemainTipTv;
        this.cardStorageDescTv = cardStorageDescTv;
        this.cardStorageIv = cardStorageIv;
        this.cardStorageTitleTv = cardStorageTitleTv;
        this.videoResoluBottomLine = videoResoluBottomLine;
        this.videoResolutionArrowIv = videoResolutionArrowIv;
        this.videoResolutionIv = videoResolutionIv;
        this.videoResolutionRoot = videoResolutionRoot;
        this.videoResolutionTitle = videoResolutionTitle;
        this.videoResolutionValue = videoResolutionValue;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoSettingCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with a null parent and no attach, so the root comes back
        // detached and the caller decides where to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoSettingCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach true would return the parent, so attach is always false here and
        // the root is added by hand below. If attachToParent is true and parent is null, addView
        // throws.
        View root = inflater.inflate(R.layout.video_setting_card_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches for each ID among rootView's descendants; the root must be a ConstraintLayout for
     * the final cast to succeed.
     */
    @NonNull
    public static VideoSettingCardFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // id is reassigned before each lookup, so when a lookup fails, id holds exactly that
        // view's ID. For example, a missing cardRemainBar leaves id set to R.id.cardRemainBar even
        // if later views are also absent.
        missingId: {
            id = R.id.cardErrorTv;
            TextView cardErrorTv = ViewBindings.findChildViewById(rootView, id);
            if (cardErrorTv == null) {
                break missingId;
            }

            id = R.id.cardFormatBtn;
            TextView cardFormatBtn = ViewBindings.findChildViewById(rootView, id);
            if (cardFormatBtn == null) {
                break missingId;
            }

            // A lookup typed as View accepts any view class with this ID. A typed lookup that
            // finds a view of another class throws ClassCastException at the assignment instead of
            // returning null.
            id = R.id.cardLine1;
            View cardLine1 = ViewBindings.findChildViewById(rootView, id);
            if (cardLine1 == null) {
                break missingId;
            }

            id = R.id.cardRemainBar;
            SeekBar cardRemainBar = ViewBindings.findChildViewById(rootView, id);
            if (cardRemainBar == null) {
                break missingId;
            }

            id = R.id.cardRemainCapacityTv;
            TextView cardRemainCapacityTv = ViewBindings.findChildViewById(rootView, id);
            if (cardRemainCapacityTv == null) {
                break missingId;
            }

            id = R.id.cardRemainTipTv;
            TextView cardRemainTipTv = ViewBindings.findChildViewById(rootView, id);
            if (cardRemainTipTv == null) {
                break missingId;
            }

            id = R.id.cardStorageDescTv;
            TextView cardStorageDescTv = ViewBindings.findChildViewById(rootView, id);
            if (cardStorageDescTv == null) {
                break missingId;
            }

            id = R.id.cardStorageIv;
            ImageView cardStorageIv = ViewBindings.findChildViewById(rootView, id);
            if (cardStorageIv == null) {
                break missingId;
            }

            id = R.id.cardStorageTitleTv;
            TextView cardStorageTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (cardStorageTitleTv == null) {
                break missingId;
            }

            id = R.id.videoResoluBottomLine;
            View videoResoluBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (videoResoluBottomLine == null) {
                break missingId;
            }

            id = R.id.videoResolutionArrowIv;
            ImageView videoResolutionArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (videoResolutionArrowIv == null) {
                break missingId;
            }

            id = R.id.videoResolutionIv;
            ImageView videoResolutionIv = ViewBindings.findChildViewById(rootView, id);
            if (videoResolutionIv == null) {
                break missingId;
            }

            id = R.id.videoResolutionRoot;
            View videoResolutionRoot = ViewBindings.findChildViewById(rootView, id);
            if (videoResolutionRoot == null) {
                break missingId;
            }

            id = R.id.videoResolutionTitle;
            TextView videoResolutionTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoResolutionTitle == null) {
                break missingId;
            }

            id = R.id.videoResolutionValue;
            TextView videoResolutionValue = ViewBindings.findChildViewById(rootView, id);
            if (videoResolutionValue == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the argument order must match the
            // constructor's parameter list.
            return new VideoSettingCardFragmentBinding((ConstraintLayout) rootView, cardErrorTv,
                cardFormatBtn, cardLine1, cardRemainBar, cardRemainCapacityTv, cardRemainTipTv,
                cardStorageDescTv, cardStorageIv, cardStorageTitleTv, videoResoluBottomLine,
                videoResolutionArrowIv, videoResolutionIv, videoResolutionRoot, videoResolutionTitle,
                videoResolutionValue);
        }
        // Translates the failed ID to its resource name so the exception text identifies the view;
        // getResourceName throws Resources.NotFoundException on its own for an unknown ID.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking any of these views surfaces as a NullPointerException, so handlers
        // catching only other exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
