/*
 * Declares the data-binding holder for the alexa_femagtig_activity layout: six final fields for
 * its text views, logo image and sign-in button, set by a subclass through the constructor. Every
 * inflate and bind overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.R;

public abstract class AlexaFemagtigActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView appNameText;

    @NonNull
    public final AppCompatButton buttonSignIn;

    @NonNull
    public final AppCompatTextView descText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatTextView termsText;

    /**
     * The view parameters arrive in the order appName, logo, button, desc, hint, terms, which
     * differs from the field declaration order, so callers must pass them in parameter order.
     * _localFieldCount is handed to ViewDataBinding unchanged.
     */
    public AlexaFemagtigActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView appNameText, AppCompatImageView logoImage, AppCompatButton buttonSignIn, AppCompatTextView descText, AppCompatTextView hintText, AppCompatTextView termsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appNameText = appNameText;
        this.logoImage = logoImage;
        this.buttonSignIn = buttonSignIn;
        this.descText = descText;
        this.hintText = hintText;
        this.termsText = termsText;
    }

    @NonNull
    public static AlexaFemagtigActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlexaFemagtigActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlexaFemagtigActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast assumes the binding created for this layout id is a subclass of this type.
        return (AlexaFemagtigActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.alexa_femagtig_activity, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static AlexaFemagtigActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AlexaFemagtigActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.alexa_femagtig_activity, null, false, component);
    }

    /**
     * Binds to a view tree that already exists instead of inflating one, using the default
     * component.
     */
    public static AlexaFemagtigActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlexaFemagtigActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The component may be null; it is passed through to ViewDataBinding.bind along with the
        // layout id.
        return (AlexaFemagtigActivityBinding) ViewDataBinding.bind(component, view, R.layout.alexa_femagtig_activity);
    }
}
