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

/**
 * Data binding base for alexa_femagtig_activity, holding six views with no variables.
 */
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
     * Arguments arrive in the order text, image, button, then three texts, which differs from the
     * field declaration order.
     */
    public AlexaFemagtigActivityBinding(Object obj, View view, int i2, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(obj, view, i2);
        // Fields are assigned from that argument order, so callers must pass the views in exactly
        // this sequence.
        this.appNameText = appCompatTextView;
        this.logoImage = appCompatImageView;
        this.buttonSignIn = appCompatButton;
        this.descText = appCompatTextView2;
        this.hintText = appCompatTextView3;
        this.termsText = appCompatTextView4;
    }

    @NonNull
    public static AlexaFemagtigActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlexaFemagtigActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z2) {
        return inflate(layoutInflater, viewGroup, z2, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlexaFemagtigActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z2, @Nullable Object obj) {
        // inflateInternal picks the binding class registered for this layout; the cast fails if it
        // is a different one.
        return (AlexaFemagtigActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.alexa_femagtig_activity, viewGroup, z2, obj);
    }

    @Deprecated
    @NonNull
    public static AlexaFemagtigActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (AlexaFemagtigActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.alexa_femagtig_activity, null, false, obj);
    }

    /**
     * Uses the default component; the view must be the root inflated from alexa_femagtig_activity.
     */
    public static AlexaFemagtigActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlexaFemagtigActivityBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the binding found for this layout is this type.
        return (AlexaFemagtigActivityBinding) ViewDataBinding.bind(obj, view, R.layout.alexa_femagtig_activity);
    }
}
