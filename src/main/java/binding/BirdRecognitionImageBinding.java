/*
 * Wraps a layout whose root is a ConstraintLayout holding one RoundImageView. inflate builds the
 * view tree and passes it to bind, which looks up the image view by id. bind returns both views in
 * a holder, or throws an exception naming the missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrelia.framwork.view.RoundImageView;
import com.torrelia.hubiotmodule.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BirdRecognitionImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundImageView roundImageView;

    public BirdRecognitionImageBinding(@NonNull ConstraintLayout rootView,
               @NonNull RoundImageView roundImageView) {
        this.root = rootView;
        this.roundImageView = roundImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BirdRecognitionImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BirdRecognitionImageBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout parameters can be resolved; attaching is done by
        // hand below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.bird_recognition_image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BirdRecognitionImageBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labelled block by break skips the return and reaches the error path, where
        // id still holds the lookup that failed.
        missingId: {
            id = R.id.round_image_view1;
            RoundImageView roundImageView = (RoundImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (roundImageView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root of another type throws
            // ClassCastException here.
            return new BirdRecognitionImageBinding((ConstraintLayout) rootView, roundImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
