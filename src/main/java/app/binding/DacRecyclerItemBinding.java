/*
 * Holds the views of one list item layout so an adapter can fill them without repeated lookups.
 * inflate creates the tree from the dac_recycler_item2 layout and passes its root to bind, which
 * checks the five child ids in turn and builds the holder only if all are present. The root and
 * the inner container are two separate LinearLayout fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * DacRecyclerItemBinding DAC设备列表item界面
 */
public final class DacRecyclerItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A child LinearLayout found by id, distinct from rootView.
     */
    @NonNull
    public final LinearLayout containerView;

    @NonNull
    public final TextView dacNameTv;

    @NonNull
    public final TextView dacStatusTv;

    @NonNull
    public final ImageView dacTypeIv;

    @NonNull
    public final TextView dacTypeTv;

    /**
     * Takes the views as given without checks; only bind guarantees that each one was actually
     * found in the layout.
     */
    public DacRecyclerItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerView, @NonNull TextView dacNameTv,
            @NonNull TextView dacStatusTv, @NonNull ImageView dacTypeIv,
            @NonNull TextView dacTypeTv) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.dacNameTv = dacNameTv;
        this.dacStatusTv = dacStatusTv;
        this.dacTypeIv = dacTypeIv;
        this.dacTypeTv = dacTypeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DacRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a parent and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DacRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dac_recycler_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DacRecyclerItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path with id still
        // holding the missing view's id; if only dacType_tv is absent, the first four lookups pass
        // and the message names dacType_tv.
        missingId: {
            id = R.id.container_view;
            LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.dacName_tv;
            TextView dacNameTv = ViewBindings.findChildViewById(rootView, id);
            if (dacNameTv == null) {
                break missingId;
            }

            id = R.id.dacStatus_tv;
            TextView dacStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (dacStatusTv == null) {
                break missingId;
            }

            id = R.id.dacType_iv;
            ImageView dacTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (dacTypeIv == null) {
                break missingId;
            }

            id = R.id.dacType_tv;
            TextView dacTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (dacTypeTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; a different root type throws
            // ClassCastException.
            return new DacRecyclerItemBinding((LinearLayout) rootView, containerView, dacNameTv,
                    dacStatusTv, dacTypeIv, dacTypeTv);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name so the message identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
