/*
 * Turns the pair_device_layout layout into a binding that holds its ConstraintLayout root, a
 * ListView and a TextView. inflate builds the view tree and passes it to bind. bind finds both
 * views by id and stores them with the root, and it can also be called alone on a tree inflated
 * elsewhere. getRoot returns the same root that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class PairDeviceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ListView deviceListView;

    @NonNull
    public final TextView textView31;

    public PairDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ListView deviceListView,
            @NonNull TextView textView31) {
        this.rootView = rootView;
        this.deviceListView = deviceListView;
        this.textView31 = textView31;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PairDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PairDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that match it, but
        // attaching is left to addView so the method still returns the binding rather than the
        // parent. attachToParent true with a null parent throws at parent.addView.
        View root = inflater.inflate(R.layout.pair_device_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PairDeviceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id still holding that view's id. The cast
        // on success expects rootView itself to be a ConstraintLayout.
        missingId: {
            id = R.id.device_listView;
            ListView deviceListView = ViewBindings.findChildViewById(rootView, id);
            if (deviceListView == null) {
                break missingId;
            }

            id = R.id.textView31;
            TextView textView31 = ViewBindings.findChildViewById(rootView, id);
            if (textView31 == null) {
                break missingId;
            }

            return new PairDeviceBinding((ConstraintLayout) rootView, deviceListView, textView31);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
