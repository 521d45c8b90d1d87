/*
 * Declares the typed view fields and factory methods for the activity_multiscreen_preview_layout
 * layout under Android data binding, with one bindable Context variable. Most fields are plain
 * views. toolbarInclude and channelInclude are instead binding objects for included layouts, so
 * their inner views are reached through those objects. The class is abstract: a concrete subclass
 * implements setContext and the binding logic. The static methods reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
 */
package binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrelia.framwork.view.WelnoToTimeView;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.ChannelSelectIndicator;

public abstract class MultiscreenPreviewBinding extends ViewDataBinding {
    /**
     * Only stores references; the included layouts arrive already wrapped in their binding types
     * rather than as raw views.
     */
    public MultiscreenPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton, ChannelSelectIndicator channelIndicator, AppCompatTextView titleText, AppCompatImageView menuIcon, AppCompatImageButton previousButton, MultiscreenLandVideoControlBinding toolbarInclude, AppCompatImageView logoIcon, AppCompatImageButton nextButton, WelnoToTimeView timeView, MultiScreenRecordOrCapturePromptLayoutBinding channelInclude, AppCompatImageButton playButton, AppCompatImageButton stopButton, ProgressBar progressBar, AppCompatImageButton fullscreenButton, AppCompatTextView hintText, RelativeLayout controlLayout, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.channelIndicator = channelIndicator;
        this.titleText = titleText;
        this.menuIcon = menuIcon;
        this.previousButton = previousButton;
        this.toolbarInclude = toolbarInclude;
        this.logoIcon = logoIcon;
        this.nextButton = nextButton;
        this.timeView = timeView;
        this.channelInclude = channelInclude;
        this.playButton = playButton;
        this.stopButton = stopButton;
        this.progressBar = progressBar;
        this.fullscreenButton = fullscreenButton;
        this.hintText = hintText;
        this.controlLayout = controlLayout;
        this.pager = pager;
    }
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ChannelSelectIndicator channelIndicator;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView menuIcon;
    @NonNull
    public final AppCompatImageButton previousButton;
    /**
     * Binding object for an included layout rather than a view itself; its views are reached
     * through its own fields.
     */
    @NonNull
    public final MultiscreenLandVideoControlBinding toolbarInclude;
    @NonNull
    public final AppCompatImageView logoIcon;
    @NonNull
    public final AppCompatImageButton nextButton;
    @NonNull
    public final WelnoToTimeView timeView;
    /**
     * Another included-layout binding; its type, not its field name, tells which layout it wraps.
     */
    @NonNull
    public final MultiScreenRecordOrCapturePromptLayoutBinding channelInclude;
    @NonNull
    public final AppCompatImageButton playButton;
    @NonNull
    public final AppCompatImageButton stopButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatImageButton fullscreenButton;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final RelativeLayout controlLayout;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Bindable variable set through the abstract setContext and read back by getContext.
     */
    @Bindable
    public Context context;

    @NonNull
    public static MultiscreenPreviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Has the same effect as inflate(layoutInflater, null, false). Both reach inflateInternal
        // with a null parent, no attach and the default component.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as type Object.
     * Pass DataBindingUtil.getDefaultComponent() if there is no custom
     * DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static MultiscreenPreviewBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                @Nullable Object component) {
        // Passes a null parent and false, so the layout root is returned unattached and no parent
        // layout parameters are applied.
        return ViewDataBinding.<MultiscreenPreviewBinding>inflateInternal(layoutInflater, R.layout.activity_multiscreen_preview_layout, null, false, component);
    }

    @NonNull
    public static MultiscreenPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as type Object.
     * Pass DataBindingUtil.getDefaultComponent() if there is no custom
     * DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static MultiscreenPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        // The one inflation path that can attach to a parent; root and attachToRoot are passed
        // through unchanged.
        return ViewDataBinding.<MultiscreenPreviewBinding>inflateInternal(inflater, R.layout.activity_multiscreen_preview_layout, root, attachToRoot, component);
    }

    public static MultiscreenPreviewBinding bind(@NonNull View view) {
        // Uses the default component, in the same way as the inflate overloads that take no
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as type Object.
     * Pass DataBindingUtil.getDefaultComponent() if there is no custom
     * DataBindingComponent.
     */
    @Deprecated
    public static MultiscreenPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view against activity_multiscreen_preview_layout; the cast
        // assumes the result is a MultiscreenPreviewBinding.
        return (MultiscreenPreviewBinding)bind(component, view, R.layout.activity_multiscreen_preview_layout);
    }

    /**
     * A concrete subclass supplies this setter; getContext only reads the context field.
     */
    public abstract void setContext(@Nullable Context context);

    @Nullable
    public Context getContext() {
        return context;
    }
}
