/*
 * Holds typed references to the ConstraintLayout root and fifteen child views of
 * R.layout.old_check_version_layout. inflate creates the view tree from that resource and passes
 * its root to bind. bind looks up every id beneath the root in a fixed order and either builds the
 * holder or throws, naming the first id it could not find. The holder keeps only these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * All fields are public and final, set once by the constructor, and getRoot exposes the root
 * through the ViewBinding interface.
 */
public final class OldCheckVersionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button confirmKnowBtn;

    @NonNull
    public final TextView downloadTipsTv;

    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final ImageView imageView15;

    @NonNull
    public final ImageView imageView16;

    @NonNull
    public final ImageView imageView17;

    @NonNull
    public final ImageView newVersionIv;

    @NonNull
    public final ImageView noSdcardIv;

    @NonNull
    public final TextView releaseNoteTv;

    @NonNull
    public final Button startDownloadBtn;

    /**
     * startDownloadGroup and unableUpgradeGroup are ConstraintLayout Group helpers. They are Views
     * in the tree, so bind finds them like any widget, and changing a Group's visibility also
     * changes the views it references.
     */
    @NonNull
    public final Group startDownloadGroup;

    @NonNull
    public final TextView textView24;

    @NonNull
    public final TextView textView27;

    @NonNull
    public final Group unableUpgradeGroup;

    @NonNull
    public final TextView unableUpgradeTipsTv;

    /**
     * Stores each argument in the field of the same name. bind passes the views by position, and
     * six ImageView parameters sit next to each other, so any reordering here must be matched in
     * the bind call, or images land in the wrong fields without error.
     */
    public OldCheckVersionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button confirmKnowBtn, @NonNull TextView downloadTipsTv,
            @NonNull ImageView imageView13, @NonNull ImageView imageView15,
            @NonNull ImageView imageView16, @NonNull ImageView imageView17,
            @NonNull ImageView newVersionIv, @NonNull ImageView noSdcardIv,
            @NonNull TextView releaseNoteTv, @NonNull Button startDownloadBtn,
            @NonNull Group startDownloadGroup, @NonNull TextView textView24,
            @NonNull TextView textView27, @NonNull Group unableUpgradeGroup,
            @NonNull TextView unableUpgradeTipsTv) {
        this.rootView = rootView;
        this.confirmKnowBtn = confirmKnowBtn;
        this.downloadTipsTv = downloadTipsTv;
        this.imageView13 = imageView13;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.newVersionIv = newVersionIv;
        this.noSdcardIv = noSdcardIv;
        this.releaseNoteTv = releaseNoteTv;
        this.startDownloadBtn = startDownloadBtn;
        this.startDownloadGroup = startDownloadGroup;
        this.textView24 = textView24;
        this.textView27 = textView27;
        this.unableUpgradeGroup = unableUpgradeGroup;
        this.unableUpgradeTipsTv = unableUpgradeTipsTv;
    }

    /**
     * Returns the root as the ConstraintLayout type that bind cast it to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OldCheckVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it. With false,
     * parent only supplies LayoutParams for the inflated root.
     */
    @NonNull
    public static OldCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflated root, not parent, is returned and passed
        // to bind.
        View root = inflater.inflate(R.layout.old_check_version_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a ClassCastException if rootView is not a ConstraintLayout, but only after every
     * lookup has passed.
     */
    @NonNull
    public static OldCheckVersionBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block
        // with its id set, which is then reported.
        int id;
        missingId: {
            // Lookups follow field order, so when several ids are absent the earliest is reported:
            // with download_tips_tv and textView27 both missing, the message names
            // download_tips_tv.
            id = R.id.confirm_know_btn;
            Button confirmKnowBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmKnowBtn == null) {
                break missingId;
            }

            id = R.id.download_tips_tv;
            TextView downloadTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (downloadTipsTv == null) {
                break missingId;
            }

            id = R.id.imageView13;
            ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
            if (imageView13 == null) {
                break missingId;
            }

            id = R.id.imageView15;
            ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
            if (imageView15 == null) {
                break missingId;
            }

            id = R.id.imageView16;
            ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
            if (imageView16 == null) {
                break missingId;
            }

            id = R.id.imageView17;
            ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
            if (imageView17 == null) {
                break missingId;
            }

            id = R.id.new_version_iv;
            ImageView newVersionIv = ViewBindings.findChildViewById(rootView, id);
            if (newVersionIv == null) {
                break missingId;
            }

            id = R.id.no_sdcard_iv;
            ImageView noSdcardIv = ViewBindings.findChildViewById(rootView, id);
            if (noSdcardIv == null) {
                break missingId;
            }

            id = R.id.release_note_tv;
            TextView releaseNoteTv = ViewBindings.findChildViewById(rootView, id);
            if (releaseNoteTv == null) {
                break missingId;
            }

            id = R.id.start_download_btn;
            Button startDownloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (startDownloadBtn == null) {
                break missingId;
            }

            id = R.id.start_download_group;
            Group startDownloadGroup = ViewBindings.findChildViewById(rootView, id);
            if (startDownloadGroup == null) {
                break missingId;
            }

            id = R.id.textView24;
            TextView textView24 = ViewBindings.findChildViewById(rootView, id);
            if (textView24 == null) {
                break missingId;
            }

            id = R.id.textView27;
            TextView textView27 = ViewBindings.findChildViewById(rootView, id);
            if (textView27 == null) {
                break missingId;
            }

            id = R.id.unable_upgrade_group;
            Group unableUpgradeGroup = ViewBindings.findChildViewById(rootView, id);
            if (unableUpgradeGroup == null) {
                break missingId;
            }

            id = R.id.unable_upgrade_tips_tv;
            TextView unableUpgradeTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (unableUpgradeTipsTv == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view; the argument order must match
            // the constructor's.
            return new OldCheckVersionBinding((ConstraintLayout) rootView, confirmKnowBtn,
                    downloadTipsTv, imageView13, imageView15, imageView16, imageView17, newVersionIv,
                    noSdcardIv, releaseNoteTv, startDownloadBtn, startDownloadGroup, textView24,
                    textView27, unableUpgradeGroup, unableUpgradeTipsTv);
        }
        // Converts the stored id into its resource name, so the exception text says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
