package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle;
import com.sqcom.shangqing.R;

/**
 * Data-binding base for the preset screen; the generated implementation supplies the setters and
 * decides when views refresh.
 */
public abstract class PresetFragmentBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RecyclerView presetRecycler;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final AppCompatImageView backImage;

    @androidx.annotation.NonNull
    public final NoCruiseSupportBinding presetNavigation;

    @androidx.annotation.NonNull
    public final NotPresetLayoutBinding presetBottom;

    @androidx.annotation.NonNull
    public final AppCompatImageView closeImage;

    @androidx.annotation.NonNull
    public final Group presetGroup;

    @androidx.annotation.NonNull
    public final RecyclerView secondRecycler;

    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;

    @androidx.annotation.NonNull
    public final AppCompatImageView helpImage;

    @androidx.annotation.NonNull
    public final ScrollView scrollView;

    @androidx.annotation.NonNull
    public final RelativeLayout contentLayout;

    /**
     * The fields are written by the subclass setters; the getters only read them back.
     */
    @Bindable
    public PresetFragment presenter;

    @Bindable
    public PresetPositionViewModle viewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    public PresetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerView presetRecycler, View divider, AppCompatImageView backImage,
                                    NoCruiseSupportBinding presetNavigation, NotPresetLayoutBinding presetBottom,
                                    AppCompatImageView closeImage, Group presetGroup, RecyclerView secondRecycler,
                                    AppCompatTextView titleText, AppCompatImageView helpImage, ScrollView scrollView,
                                    RelativeLayout contentLayout) {
        // Must run first; the base constructor takes the component and root before the view fields
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.presetRecycler = presetRecycler;
        this.divider = divider;
        this.backImage = backImage;
        this.presetNavigation = presetNavigation;
        this.presetBottom = presetBottom;
        this.closeImage = closeImage;
        this.presetGroup = presetGroup;
        this.secondRecycler = secondRecycler;
        this.titleText = titleText;
        this.helpImage = helpImage;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
    }

    public abstract void setPresenter(@androidx.annotation.Nullable PresetFragment presenter);

    @androidx.annotation.Nullable
    public PresetFragment getPresenter() {
        return presenter;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable PresetPositionViewModle viewModel);

    @androidx.annotation.Nullable
    public PresetPositionViewModle getViewModel() {
        return viewModel;
    }

    /**
     * Uses the process-wide default component; the overloads taking a component are deprecated.
     */
    @androidx.annotation.NonNull
    public static PresetFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PresetFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                @androidx.annotation.Nullable Object component) {
        // Always inflates detached with a null parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.preset_fragment, null, false, component);
    }

    @androidx.annotation.NonNull
    public static PresetFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                @androidx.annotation.Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PresetFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                @androidx.annotation.Nullable Object component) {
        // Attaching happens inside inflateInternal when attachToRoot is true, unlike the view
        // bindings that add the view themselves.
        return ViewDataBinding.inflateInternal(inflater, R.layout.preset_fragment, root, attachToRoot, component);
    }

    public static PresetFragmentBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PresetFragmentBinding bind(@androidx.annotation.NonNull View view,
                                             @androidx.annotation.Nullable Object component) {
        // The layout id tells ViewDataBinding which generated implementation to create for this
        // view.
        return ViewDataBinding.bind(component, view, R.layout.preset_fragment);
    }
}
