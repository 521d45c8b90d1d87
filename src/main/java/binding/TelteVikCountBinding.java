/*
 * Binds the single RecyclerView of the intelligent service count layout to a final field on a
 * ConstraintLayout root. inflate inflates the layout and passes its root to bind, which returns an
 * instance only when service_list is found and otherwise throws NullPointerException naming that
 * id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class TelteVikCountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView serviceList;

    public TelteVikCountBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView serviceList) {
        this.rootView = rootView;
        this.serviceList = serviceList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TelteVikCountBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TelteVikCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters during inflation; with attachToParent true it
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.intelligent_service_count_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TelteVikCountBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with that view's id.
        int id;
        missingId: {
            // With one child there is one possible failure, so the exception can only name
            // service_list.
            id = R.id.service_list;
            RecyclerView serviceList = ViewBindings.findChildViewById(rootView, id);
            if (serviceList == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout.
            return new TelteVikCountBinding((ConstraintLayout) rootView, serviceList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when service_list is missing from rootView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
