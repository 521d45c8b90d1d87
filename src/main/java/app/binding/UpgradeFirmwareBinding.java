/*
 * Gives typed access to the eight child views of the upgrade_firmware_layout layout, whose root is
 * a ConstraintLayout. Both inflate methods end in bind, and a root inflated elsewhere can be
 * passed to bind directly. bind looks up each child in a fixed order and creates the binding only
 * when all of them exist; the first missing ID ends the search and is named in the thrown
 * exception. The fields are final and are set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sqcom.shangqing.R;

public final class UpgradeFirmwareBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final ImageView downloadImgIv;

    @NonNull
    public final TextView downloadPrompt;

    @NonNull
    public final TextView progress;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView releaseNoteLabel;

    @NonNull
    public final Button retryUpgradeBtn;

    @NonNull
    public final TextView title;

    /**
     * The constructor assigns the views without validation; only bind guarantees that each one is
     * non-null.
     */
    public UpgradeFirmwareBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
            @NonNull ImageView downloadImgIv, @NonNull TextView downloadPrompt,
            @NonNull TextView progress, @NonNull ProgressBar progressBar,
            @NonNull TextView releaseNoteLabel, @NonNull Button retryUpgradeBtn,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.downloadImgIv = downloadImgIv;
        this.downloadPrompt = downloadPrompt;
        this.progress = progress;
        this.progressBar = progressBar;
        this.releaseNoteLabel = releaseNoteLabel;
        this.retryUpgradeBtn = retryUpgradeBtn;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a container, so the root gets no parent layout params and
        // is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeFirmwareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so this layout's root is what gets returned. parent only
        // provides layout params, and the manual addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.upgrade_firmware_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeFirmwareBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        // Breaking out of this block leaves id set to the ID whose lookup failed; a successful
        // pass returns from inside and never reaches the exception.
        missingId: {
            id = R.id.btn_done;
            Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.download_img_iv;
            ImageView downloadImgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (downloadImgIv == null) {
                break missingId;
            }

            // download_prompt is read from another R class than the imported one, so it resolves
            // only if that integer matches an ID in this layout.
            id = com.hm.base.R.id.download_prompt;
            TextView downloadPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (downloadPrompt == null) {
                break missingId;
            }

            // progress and progress_bar are read from the com.torrelia.login R class; if these IDs
            // differ from the layout's own, the lookups fail.
            id = com.torrelia.login.R.id.progress;
            TextView progress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Order decides which ID is reported. For example, if progress_bar and title are both
            // missing, the first four lookups succeed, progress_bar fails here first, and title is
            // never searched.
            id = R.id.release_note_label;
            TextView releaseNoteLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (releaseNoteLabel == null) {
                break missingId;
            }

            id = R.id.retry_upgrade_btn;
            Button retryUpgradeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (retryUpgradeBtn == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout at the layout root; any other root type throws
            // ClassCastException.
            return new UpgradeFirmwareBinding((ConstraintLayout) rootView, btnDone, downloadImgIv,
                    downloadPrompt, progress, progressBar, releaseNoteLabel, retryUpgradeBtn, title);
        }
        // The integer ID becomes its resource name so the exception message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
