/*
 * Binds the item_nvr_device layout: a ConstraintLayout root holding one image view and three text
 * views. inflate creates the tree and passes it to bind. bind finds the four children by id in a
 * fixed order and either builds the binding or throws, naming the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class NvrDeviceItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView nvrIconIv;
    @NonNull
    public final TextView nvrNameTv;
    @NonNull
    public final TextView nvrShareTv;
    @NonNull
    public final TextView nvrSubNumTv;

    public NvrDeviceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView nvrIconIv,
            @NonNull TextView nvrNameTv, @NonNull TextView nvrShareTv,
            @NonNull TextView nvrSubNumTv) {
        this.root = rootView;
        this.nvrIconIv = nvrIconIv;
        this.nvrNameTv = nvrNameTv;
        this.nvrShareTv = nvrShareTv;
        this.nvrSubNumTv = nvrSubNumTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NvrDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the row gets no parent-derived layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NvrDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the layout root, and parent only supplies
        // layout params until addView attaches it.
        View root = inflater.inflate(R.layout.item_nvr_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NvrDeviceItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Each failed lookup jumps to the throw below with id still set to that view; e.g. if
        // nvrNameTv is absent, the message names nvrNameTv and nvrShareTv is never looked up.
        missingId: {
            id = R.id.nvrIconIv;
            ImageView nvrIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (nvrIconIv == null) {
                break missingId;
            }

            id = R.id.nvrNameTv;
            TextView nvrNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nvrNameTv == null) {
                break missingId;
            }

            id = R.id.nvrShareTv;
            TextView nvrShareTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nvrShareTv == null) {
                break missingId;
            }

            id = R.id.nvrSubNumTv;
            TextView nvrSubNumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nvrSubNumTv == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout at the top of the layout; any other type
            // fails with ClassCastException.
            return new NvrDeviceItemBinding((ConstraintLayout) rootView, nvrIconIv, nvrNameTv,
                    nvrShareTv, nvrSubNumTv);
        }
        // getResourceName turns the missing numeric id into its full resource name, so the message
        // names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
