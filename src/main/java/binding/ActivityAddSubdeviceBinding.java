/*
 * Holds typed references to the views of the activity_add_subdevice layout through the data
 * binding framework, so a screen can reach its texts, images, button, layouts and groups without
 * looking each one up. Callers get an instance only from the static inflate or bind methods, which
 * hand the layout id to ViewDataBinding and cast what comes back. The class is abstract, so the
 * object returned is a concrete subclass that the framework maps to this layout. All view fields
 * are final and are set once in the constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

/**
 * 添加子设备页
 * Add sub-device page
 */
public abstract class ActivityAddSubdeviceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatButton confirmButton;

    /**
     * A ConstraintLayout Group. Setting its visibility applies to every view it references, so one
     * call shows or hides several views of the page together.
     */
    @NonNull
    public final Group groupTop;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Group groupBottom;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * The parameter order differs from the field declarations, so views are passed by position.
     * Swapping two arguments of the same type, such as two AppCompatTextView values, would still
     * compile but bind the wrong views. _localFieldCount tells ViewDataBinding how many observable
     * local fields it tracks.
     */
    public ActivityAddSubdeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView titleText, TextView subtitleText,
                                       AppCompatTextView nameText, AppCompatTextView statusText,
                                       AppCompatTextView actionText, TextView hintText,
                                       LinearLayout contentLayout, AppCompatTextView valueText,
                                       ImageView iconImage, LinearLayout footerLayout,
                                       AppCompatButton confirmButton, Group groupTop,
                                       ImageView logoImage, Group groupBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.confirmButton = confirmButton;
        this.groupTop = groupTop;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.groupBottom = groupBottom;
        this.nameText = nameText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
        this.hintText = hintText;
        this.valueText = valueText;
    }

    @NonNull
    public static ActivityAddSubdeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil instead of an explicit one.
        // The deprecated overload below then does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddSubdeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns the binding the framework maps to
        // that layout. When attachToRoot is true, the inflated tree is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_subdevice, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddSubdeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so it behaves like the explicit-component overload
        // below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddSubdeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached root with no parent layout params. The caller
        // attaches it later, for example through setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_subdevice, null, false, component);
    }

    public static ActivityAddSubdeviceBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddSubdeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of activity_add_subdevice. The cast assumes the
        // framework returned this layout's binding type.
        return (ActivityAddSubdeviceBinding) ViewDataBinding.bind(component, view, R.layout.activity_add_subdevice);
    }
}
