/*
 * Inflates or wraps the dual_screen_mode layout, whose FrameLayout root holds a single text view.
 * inflate delegates to bind, which throws a NullPointerException naming the ID if that text view
 * is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * <p>
 * Use the static {@link #inflate(LayoutInflater)} and {@link #bind(View)} methods
 * to inflate the layout and obtain an instance of the binding.
 */
public final class DualScreenModeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Looked up under the show1 ID, so a missing-view message names show1 rather than this field.
     */
    @NonNull
    public final TextView showText;

    public DualScreenModeBinding(@NonNull FrameLayout root, @NonNull TextView showText) {
        this.root = root;
        this.showText = showText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DualScreenModeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so root-tag layout params are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualScreenModeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; with attachToParent true, a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.dual_screen_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualScreenModeBinding bind(
            @NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.show1;
            TextView showText = ViewBindings.findChildViewById(rootView, id);
            if (showText == null) {
                break missingId;
            }

            // Reached only when show1 was found; the cast requires the layout's root to be a
            // FrameLayout.
            return new DualScreenModeBinding((FrameLayout) rootView, showText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
