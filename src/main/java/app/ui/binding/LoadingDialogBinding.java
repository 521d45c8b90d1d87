/*
 * Wraps the loading_dialog_layout view, exposing its title text and progress bar under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind resolves the title
 * first and the progress bar second, and throws a NullPointerException naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.framwork.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Found under the id dialog_title, not under a name that matches this field.
     */
    @NonNull
    public final TextView titleTv;

    /**
     * Found under the id loading_pb.
     */
    @NonNull
    public final ProgressBar progressBar;

    public LoadingDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                @NonNull TextView titleTv,
                                @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view stays detached while parent supplies layout parameters. addView below runs only
        // when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.loading_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a break reports exactly which view was absent.
        int id;
        missingId: {
            id = R.id.dialog_title;
            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.loading_pb;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only after both lookups succeed. The root must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new LoadingDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleTv,
                    progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
