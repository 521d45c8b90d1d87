/*
 * Wraps the widget_indicator layout, whose LinearLayout root is itself the indicator container.
 * bind needs no child lookups, so it only checks for a null root and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.framwork.R;
import androidx.viewbinding.ViewBinding;

public final class WidgetIndicatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The same object as rootView, because bind passes the one cast root for both fields.
     */
    @NonNull
    public final LinearLayout indicatorLayout;

    public WidgetIndicatorBinding(@NonNull LinearLayout rootView,
                                  @NonNull LinearLayout indicatorLayout) {
        this.rootView = rootView;
        this.indicatorLayout = indicatorLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters while the view stays detached. Attaching with a
        // null parent would fail at addView.
        View root = inflater.inflate(R.layout.widget_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetIndicatorBinding bind(@NonNull View rootView) {
        // With no child lookup to fail, this explicit check turns a null root into a
        // NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's top element is not a LinearLayout.
        LinearLayout root = (LinearLayout) rootView;

        return new WidgetIndicatorBinding((LinearLayout) rootView, root);
    }
}
