/*
 * Declares the data-binding holder for the dialog_guide_buy_layout layout, with the layout's views
 * as final fields. The static inflate and bind methods route through ViewDataBinding, which builds
 * the concrete binding for that layout id and returns it under this abstract type. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(), and every path ends in
 * inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogGuideBuyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ConstraintLayout buyLayout;

    @NonNull
    public final ConstraintLayout cancelLayout;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView titleText;

    /**
     * The views arrive in a different order from the field declarations, so a caller must follow
     * this parameter list; _bindingComponent, _root and _localFieldCount go straight to
     * ViewDataBinding.
     */
    public DialogGuideBuyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          View bottomDivider, ImageView icon, TextView confirmText,
                                          TextView messageText, ConstraintLayout buyLayout, ConstraintLayout cancelLayout,
                                          TextView okText, TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.icon = icon;
        this.confirmText = confirmText;
        this.messageText = messageText;
        this.buyLayout = buyLayout;
        this.cancelLayout = cancelLayout;
        this.okText = okText;
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull
    public static DialogGuideBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, which inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGuideBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogGuideBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent is handed to the library, which does any attaching itself instead of this
        // class calling addView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_guide_buy_layout, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static DialogGuideBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Same as the four-argument form with no parent and attaching turned off, so the caller
        // must place the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_guide_buy_layout, null, false, component);
    }

    public static DialogGuideBuyLayoutBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads without a component do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogGuideBuyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build over the given view; the result
        // is cast to this type, so the view is expected to come from dialog_guide_buy_layout.
        return (DialogGuideBuyLayoutBinding)ViewDataBinding.bind(component, view, R.layout.dialog_guide_buy_layout);
    }
}
