/*
 * Wraps the light_scene_item_layout row, giving direct access to its add icon, edit icon and name
 * text under a ConstraintLayout root. inflate creates the row, attaches it to a parent if asked,
 * and passes it to bind. bind finds the three children in order and throws a NullPointerException
 * naming the first missing id. Callers get either a binding with every view filled or an
 * exception, never a binding that holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.framwork.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LightSceneItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final ImageView addIv;

    @NonNull
    public final ImageView editIv;

    @NonNull
    public final TextView nameTv;

    public LightSceneItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                 @NonNull ImageView addIv,
                                 @NonNull ImageView editIv,
                                 @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.addIv = addIv;
        this.editIv = editIv;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LightSceneItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LightSceneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The row is inflated detached, using parent only for layout parameters. attachToParent
        // true needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.light_scene_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LightSceneItemBinding bind(@NonNull View rootView) {
        // Keeps the id under lookup; after a break it names the missing view.
        int id;
        missingId: {
            // Order matters for the error: if several ids are absent, the add icon is checked
            // first, then edit, then name.
            id = R.id.lightSceneAddIv;
            // The cast throws ClassCastException if the id resolves to a view that is not an
            // ImageView.
            ImageView addIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (addIv == null) {
                break missingId;
            }

            id = R.id.lightSceneEditIv;
            ImageView editIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (editIv == null) {
                break missingId;
            }

            id = R.id.lightSceneNameTv;
            TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the row's top element is a
            // ConstraintLayout.
            return new LightSceneItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, addIv, editIv, nameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
