/*
 * Declares the data-binding holder for title_layout: a back area, a next-step text and a title
 * text, plus a bindable BaseFragment variable that a subclass must accept through setViewModel.
 * The inflate and bind overloads all reach ViewDataBinding with the title_layout id. When no
 * component is given, they fill in DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.BaseFragment;

import com.torrelia.framwork.R;

public abstract class TitleLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final TextView nextStepText;

    /**
     * Read by getViewModel. Being public, it can also be assigned directly, which skips the dirty
     * marking that setViewModel does in TitleLayoutBindingImpl.
     */
    @Bindable
    public BaseFragment viewModel;

    @NonNull
    public final TextView titleText;

    /**
     * _localFieldCount, the number of observed fields, goes to the superclass; the Impl passes 2.
     */
    public TitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout backLayout, TextView nextStepText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.nextStepText = nextStepText;
        this.titleText = titleText;
    }

    @NonNull
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
        // The result type is inferred from the return type, so no explicit cast appears here,
        // unlike in bind.
        return ViewDataBinding.inflateInternal(inflater, R.layout.title_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.title_layout, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated, using the default component.
     */
    public static TitleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // A null component is allowed and passed straight through with the layout id.
        return (TitleLayoutBinding) ViewDataBinding.bind(component, view, R.layout.title_layout);
    }

    /** Gets the TitleLayoutBinding's variable. */
    @Nullable
    public BaseFragment getViewModel() {
        return viewModel;
    }

    /** Sets the TitleLayoutBinding's variable. */
    public abstract void setViewModel(@Nullable BaseFragment vm);
}
