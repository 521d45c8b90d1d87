/*
 * Declares the data binding holder for the QR add screen. It extends ViewDataBinding and keeps
 * eleven views as final fields: two buttons, a round check box, image and text views, and two
 * plain divider views. Its static inflate and bind overloads delegate to ViewDataBinding, and the
 * non-deprecated forms supply the default component from DataBindingUtil. The class is abstract,
 * so the returned instance is always some concrete subclass of it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.framwork.view.RoundCheckBox;
import com.sqcom.shangqing.R;

/**
 * 功能描述：DataBinding
 */

public abstract class NewQrAddMainBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final View bottomDividerView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final RoundCheckBox roundCheckBox;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameter order (check box first, secondary button last) differs from field order, so when
     * editing, match arguments by position, not by type. The first three arguments go to
     * ViewDataBinding unchanged.
     */
    public NewQrAddMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundCheckBox roundCheckBox, AppCompatTextView descriptionText, Button primaryButton,
            ConstraintLayout rootLayout, AppCompatImageView arrowImage, View dividerView,
            AppCompatImageView iconImage, View bottomDividerView, AppCompatTextView subtitleText,
            AppCompatTextView titleText, Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.bottomDividerView = bottomDividerView;
        this.dividerView = dividerView;
        this.primaryButton = primaryButton;
        this.roundCheckBox = roundCheckBox;
        this.rootLayout = rootLayout;
        this.secondaryButton = secondaryButton;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static NewQrAddMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads differ from the deprecated ones only in taking the
        // component from the global default in DataBindingUtil instead of from the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewQrAddMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewQrAddMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the given layout and returns its binding. Unlike the view
        // binding classes here, attaching is left to the library through attachToRoot.
        return ViewDataBinding.<NewQrAddMainBinding>inflateInternal(inflater, R.layout.new_qr_add_main, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NewQrAddMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with no parent and no attaching.
        return ViewDataBinding.<NewQrAddMainBinding>inflateInternal(inflater, R.layout.new_qr_add_main, null, false, component);
    }

    public static NewQrAddMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewQrAddMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from new_qr_add_main. The layout id
        // passed here selects which binding is created.
        return (NewQrAddMainBinding) bind(component, view, R.layout.new_qr_add_main);
    }
}
