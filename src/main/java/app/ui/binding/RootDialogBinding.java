/*
 * Abstract data-binding base for the root dialog layout. It holds the five views that subclasses
 * receive through the constructor and the @Bindable CardItem presenter, which subclasses update
 * through setPresenter. The static inflate and bind overloads all go to the library's
 * inflateInternal or bind with the root_dialog_layout resource, use the default
 * DataBindingComponent when none is given, and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.widget.CardItem;
import com.torrelia.framwork.R;

public abstract class RootDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView messageView;
    /**
     * Null until a subclass's setPresenter stores an item; executeBindings and click handling both
     * read it.
     */
    @Bindable
    public CardItem presenter;

    /**
     * _localFieldCount tells the base how many observable fields it may track; the subclass shown
     * passes 0.
     */
    public RootDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView CancelButton
            , TextView TitleView
            , View divider
            , TextView confirmButton
            , TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = CancelButton;
        this.titleView = TitleView;
        this.divider = divider;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
    }

    /**
     * Implementations are expected to store the item, mark the binding dirty and request a rebind.
     */
    public abstract void setPresenter(@Nullable CardItem presenter);

    @Nullable
    public CardItem getPresenter() {
        return presenter;
    }

    @NonNull
    public static RootDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static RootDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _root, boolean attachToRoot) {
        return inflate(inflater, _root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static RootDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup _root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the binding created for root_dialog_layout is a subclass of
        // this type.
        return (RootDialogBinding) inflateInternal(inflater, R.layout.root_dialog_layout, _root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RootDialogBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned root to
        // a view hierarchy.
        return (RootDialogBinding) inflateInternal(inflater, R.layout.root_dialog_layout, null, false, component);
    }

    public static RootDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RootDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return (RootDialogBinding) bind(component, view, R.layout.root_dialog_layout);
    }
}
