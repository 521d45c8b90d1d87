/*
 * Wraps a face_capture_item view tree in typed fields. inflate creates the tree and hands its root
 * to bind, which looks up the two child image views and fails with the first missing id's name.
 * The root ConstraintLayout is exposed twice, as rootView and as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FaceCaptureItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView faceIv;

    @NonNull
    public final ImageView selectIcon;

    /**
     * faceIv comes before container in this parameter list, unlike the field order, so callers
     * must follow the parameters.
     */
    public FaceCaptureItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView faceIv,
                                   @NonNull ConstraintLayout container, @NonNull ImageView selectIcon) {
        this.rootView = rootView;
        this.container = container;
        this.faceIv = faceIv;
        this.selectIcon = selectIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaceCaptureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaceCaptureItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; attaching, if asked for, happens next and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.face_capture_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaceCaptureItemBinding bind(@NonNull View rootView) {
        // The id of each required view is kept so that a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.face_iv;
            ImageView faceIv = ViewBindings.findChildViewById(rootView, id);
            if (faceIv == null) {
                break missingId;
            }

            // container is the root itself cast, not a looked-up child, so it cannot be missing; a
            // root that is not a ConstraintLayout fails here with a ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // select_icon is resolved through the com.hm.base resource class, while face_iv comes
            // from the app's own R.
            id = com.hm.base.R.id.select_icon;
            ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectIcon == null) {
                break missingId;
            }

            return new FaceCaptureItemBinding((ConstraintLayout) rootView, faceIv, container,
                    selectIcon);
        }
        // Reached only through a break, with id holding the lookup that failed, for example
        // face_iv when the face image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
