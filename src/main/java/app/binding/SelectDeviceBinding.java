/*
 * Binds the select_device_activity layout to five typed child views under a ConstraintLayout root.
 * The inflate overloads inflate the layout and pass the result to bind, which looks up each child
 * in a fixed order and either builds the binding or throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectDeviceBinding implements ViewBinding {
    /**
     * Is the view given to bind itself, cast to ConstraintLayout, not a found child.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout backLl;

    @NonNull
    public final TextView cameraName;

    @NonNull
    public final TextView optionTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout titleRl;

    public SelectDeviceBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout backLl,
            @NonNull TextView cameraName, @NonNull TextView optionTv,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleRl) {
        this.root = root;
        this.backLl = backLl;
        this.cameraName = cameraName;
        this.optionTv = optionTv;
        this.recyclerView = recyclerView;
        this.titleRl = titleRl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent makes addView throw; parent is otherwise used only to
     * shape the root's LayoutParams.
     */
    @NonNull
    public static SelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_device_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectDeviceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // If back_ll is found but camera_name is not, the break leaves id at camera_name, so
        // option_tv, recycler_view and title_rl are never searched and camera_name is reported.
        missingId: {
            id = R.id.back_ll;
            LinearLayout backLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (backLl == null) {
                break missingId;
            }

            id = R.id.camera_name;
            TextView cameraName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cameraName == null) {
                break missingId;
            }

            id = R.id.option_tv;
            TextView optionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (optionTv == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // The cast throws ClassCastException if recycler_view names a view that is not a
            // RecyclerView.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_rl;
            RelativeLayout titleRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleRl == null) {
                break missingId;
            }

            // Throws ClassCastException when the inflated top view is not a ConstraintLayout.
            return new SelectDeviceBinding((ConstraintLayout) rootView, backLl, cameraName,
                    optionTv, recyclerView, titleRl);
        }
        // Only a break reaches here; the resource name makes the message name the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
