/*
 * Holds typed references to the views of the activity_area_setting layout and provides static ways
 * to create it, either by inflating that layout or by attaching to a view already inflated from
 * it. Overloads without a binding component pass DataBindingUtil's default component and forward
 * to the deprecated overloads that take one, so every path ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind. The class is abstract: the data-binding library supplies the concrete
 * subclass for this layout, and this constructor only stores the views it receives.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.RockerView;

public abstract class ActivityAreaSettingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    /**
     * An included layout kept as its own binding, so its child views are reached through this
     * object rather than as direct fields here.
     */
    @NonNull
    public final AreaSettingPromptBinding toolbar;
    @NonNull
    public final LinearLayoutCompat areaLayout;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatTextView areaTitle;
    @NonNull
    public final ImageView areaIconOne;
    @NonNull
    public final ImageView areaIconTwo;
    @NonNull
    public final ImageView areaIconThree;
    @NonNull
    public final ImageView areaIconFour;
    @NonNull
    public final RockerView rockerView;
    @NonNull
    public final RelativeLayout controlLayout;
    @NonNull
    public final AppCompatImageView helpIcon;
    @NonNull
    public final AppCompatTextView helpText;
    @NonNull
    public final FrameLayout previewContainer;

    /**
     * Callers must pass views already found in the layout, because every field is final and marked
     * non-null and nothing here looks them up.
     */
    public ActivityAreaSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, AreaSettingPromptBinding toolbar,
            LinearLayoutCompat areaLayout, AppCompatImageView closeIcon,
            AppCompatTextView areaTitle, ImageView areaIconOne, ImageView areaIconTwo,
            ImageView areaIconThree, ImageView areaIconFour, RockerView rockerView,
            RelativeLayout controlLayout, AppCompatImageView helpIcon, AppCompatTextView helpText,
            FrameLayout previewContainer) {
        // The component, root and local field count go to ViewDataBinding, which sizes its
        // tracking of observable fields by that count.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.areaLayout = areaLayout;
        this.closeIcon = closeIcon;
        this.areaTitle = areaTitle;
        this.areaIconOne = areaIconOne;
        this.areaIconTwo = areaIconTwo;
        this.areaIconThree = areaIconThree;
        this.areaIconFour = areaIconFour;
        this.rockerView = rockerView;
        this.controlLayout = controlLayout;
        this.helpIcon = helpIcon;
        this.helpText = helpText;
        this.previewContainer = previewContainer;
    }

    @NonNull
    @Deprecated
    public static ActivityAreaSettingBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // The library inflates the layout and returns the subclass registered for it. With
        // attachToParent false, parent only supplies layout parameters and the root is not added
        // to it.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_area_setting, parent,
                attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityAreaSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Chains to the deprecated two-argument overload, so the result is never attached to a
        // parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAreaSettingBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only adds the default component; attachment follows attachToParent exactly as in the
        // four-argument overload.
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAreaSettingBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the root is created detached and without parent
        // layout parameters.
        return (ActivityAreaSettingBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_area_setting, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityAreaSettingBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must come from activity_area_setting; the cast fails if the library returns a
        // binding of another class.
        return (ActivityAreaSettingBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.activity_area_setting);
    }

    public static ActivityAreaSettingBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads, so bound and inflated
        // instances are handled alike.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
