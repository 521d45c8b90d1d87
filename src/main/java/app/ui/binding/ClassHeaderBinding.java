/*
 * Binds header views that are inflated straight into a caller-supplied parent rather than returned
 * as a tree of their own. inflate attaches the layout to the parent and then binds against that
 * parent, so rootView is the parent itself, not a view created by the layout. bind looks up six
 * children in a fixed order and throws naming the first id that is absent. Nothing is cast from
 * the root, so the binding works with any parent that contains these ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.torrelia.framwork.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClassHeaderBinding implements ViewBinding {
    /**
     * The parent passed to inflate, or whatever view was handed to bind; kept as a plain View
     * because no cast is made.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView gifRefreshIv;

    @NonNull
    public final NumberProgressBar progress;

    @NonNull
    public final ImageView srlClassicsArrow;

    @NonNull
    public final LinearLayout srlClassicsCenter;

    @NonNull
    public final ImageView srlClassicsProgress;

    @NonNull
    public final TextView srlClassicsTitle;

    public ClassHeaderBinding(@NonNull View rootView, @NonNull ImageView gifRefreshIv,
            @NonNull NumberProgressBar progress, @NonNull ImageView srlClassicsArrow,
            @NonNull LinearLayout srlClassicsCenter, @NonNull ImageView srlClassicsProgress,
            @NonNull TextView srlClassicsTitle) {
        this.rootView = rootView;
        this.gifRefreshIv = gifRefreshIv;
        this.progress = progress;
        this.srlClassicsArrow = srlClassicsArrow;
        this.srlClassicsCenter = srlClassicsCenter;
        this.srlClassicsProgress = srlClassicsProgress;
        this.srlClassicsTitle = srlClassicsTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout has no detached form here, so a parent is required; a null one is rejected with
     * the message "parent" before anything is inflated.
     */
    @NonNull
    public static ClassHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this two-argument overload attaches the inflated views to it; its
        // return value is ignored and the parent is passed to bind directly.
        inflater.inflate(R.layout.view_class_header, parent);
        return bind(parent);
    }

    @NonNull
    public static ClassHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookup order only decides which id is reported when several are missing; gifRefreshIv is
        // checked first and srl_classics_title last.
        missingId: {
            id = R.id.gifRefreshIv;
            ImageView gifRefreshIv = ViewBindings.findChildViewById(rootView, id);
            if (gifRefreshIv == null) {
                break missingId;
            }

            id = R.id.progress;
            NumberProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.srl_classics_arrow;
            ImageView srlClassicsArrow = ViewBindings.findChildViewById(rootView, id);
            if (srlClassicsArrow == null) {
                break missingId;
            }

            id = R.id.srl_classics_center;
            LinearLayout srlClassicsCenter = ViewBindings.findChildViewById(rootView, id);
            if (srlClassicsCenter == null) {
                break missingId;
            }

            id = R.id.srl_classics_progress;
            ImageView srlClassicsProgress = ViewBindings.findChildViewById(rootView, id);
            if (srlClassicsProgress == null) {
                break missingId;
            }

            id = R.id.srl_classics_title;
            TextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, id);
            if (srlClassicsTitle == null) {
                break missingId;
            }

            // rootView goes in uncast, unlike layouts that bind with a typed root view.
            return new ClassHeaderBinding(rootView, gifRefreshIv, progress, srlClassicsArrow,
                    srlClassicsCenter, srlClassicsProgress, srlClassicsTitle);
        }
        // The resource name of whichever of the six ids broke out is placed in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
