/*
 * Binds the check_version_layout tree to six typed child references plus its ConstraintLayout
 * root. The inflate overloads build the tree and pass it to bind, which finds each child in turn
 * and throws a NullPointerException naming the first id it cannot find. Otherwise the constructor
 * stores the references once in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckVersionBinding implements ViewBinding {
    /**
     * The view handed to bind, cast rather than looked up among its children.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button confirmKnowBtn;

    @NonNull
    public final ImageView downloadStatusImg;

    @NonNull
    public final TextView pleaseFollowTheSteps;

    @NonNull
    public final Button startDownloadBtn;

    @NonNull
    public final TextView updateLog;

    @NonNull
    public final TextView welcomeToUpdate;

    /**
     * Assigns without checks; bind is the path that ensures every argument is non-null.
     */
    public CheckVersionBinding(@NonNull ConstraintLayout root, @NonNull Button confirmKnowBtn,
            @NonNull ImageView downloadStatusImg, @NonNull TextView pleaseFollowTheSteps,
            @NonNull Button startDownloadBtn, @NonNull TextView updateLog,
            @NonNull TextView welcomeToUpdate) {
        this.root = root;
        this.confirmKnowBtn = confirmKnowBtn;
        this.downloadStatusImg = downloadStatusImg;
        this.pleaseFollowTheSteps = pleaseFollowTheSteps;
        this.startDownloadBtn = startDownloadBtn;
        this.updateLog = updateLog;
        this.welcomeToUpdate = welcomeToUpdate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null or addView throws; with false, parent only
     * lets the inflater create matching LayoutParams.
     */
    @NonNull
    public static CheckVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.check_version_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckVersionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A null from any lookup breaks past this block with id still set to that lookup, so a
        // missing update_log skips the welcome_to_update search and is the id reported.
        missingId: {
            id = R.id.confirm_know_btn;
            Button confirmKnowBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (confirmKnowBtn == null) {
                break missingId;
            }

            id = R.id.download_status_img;
            ImageView downloadStatusImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (downloadStatusImg == null) {
                break missingId;
            }

            id = R.id.please_follow_the_steps;
            TextView pleaseFollowTheSteps = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pleaseFollowTheSteps == null) {
                break missingId;
            }

            id = R.id.start_download_btn;
            Button startDownloadBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (startDownloadBtn == null) {
                break missingId;
            }

            id = R.id.update_log;
            TextView updateLog = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (updateLog == null) {
                break missingId;
            }

            id = R.id.welcome_to_update;
            TextView welcomeToUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (welcomeToUpdate == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
            return new CheckVersionBinding((ConstraintLayout) rootView, confirmKnowBtn,
                    downloadStatusImg, pleaseFollowTheSteps, startDownloadBtn, updateLog,
                    welcomeToUpdate);
        }
        // Converts the failing numeric id into its readable package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
