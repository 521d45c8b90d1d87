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
    @c.n0_2
    public final RecyclerView presetRecycler;

    @c.n0_2
    public final View divider;

    @c.n0_2
    public final AppCompatImageView backImage;

    @c.n0_2
    public final NoCruiseSupportBinding presetNavigation;

    @c.n0_2
    public final NotPresetLayoutBinding presetBottom;

    @c.n0_2
    public final AppCompatImageView closeImage;

    @c.n0_2
    public final Group presetGroup;

    @c.n0_2
    public final RecyclerView secondRecycler;

    @c.n0_2
    public final AppCompatTextView titleText;

    @c.n0_2
    public final AppCompatImageView helpImage;

    @c.n0_2
    public final ScrollView scrollView;

    @c.n0_2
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

    public abstract void setPresenter(@c.p0_2 PresetFragment presenter);

    @c.p0_2
    public PresetFragment getPresenter() {
        return presenter;
    }

    public abstract void setViewModel(@c.p0_2 PresetPositionViewModle viewModel);

    @c.p0_2
    public PresetPositionViewModle getViewModel() {
        return viewModel;
    }

    /**
     * Uses the process-wide default component; the overloads taking a component are deprecated.
     */
    @c.n0_2
    public static PresetFragmentBinding inflate(@c.n0_2 LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @c.n0_2
    public static PresetFragmentBinding inflate(@c.n0_2 LayoutInflater inflater,
                                                @c.p0_2 Object component) {
        // Always inflates detached with a null parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.preset_fragment, null, false, component);
    }

    @c.n0_2
    public static PresetFragmentBinding inflate(@c.n0_2 LayoutInflater inflater,
                                                @c.p0_2 ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @c.n0_2
    public static PresetFragmentBinding inflate(@c.n0_2 LayoutInflater inflater,
                                                @c.p0_2 ViewGroup root, boolean attachToRoot,
                                                @c.p0_2 Object component) {
        // Attaching happens inside inflateInternal when attachToRoot is true, unlike the view
        // bindings that add the view themselves.
        return ViewDataBinding.inflateInternal(inflater, R.layout.preset_fragment, root, attachToRoot, component);
    }

    public static PresetFragmentBinding bind(@c.n0_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PresetFragmentBinding bind(@c.n0_2 View view,
                                             @c.p0_2 Object component) {
        // The layout id tells ViewDataBinding which generated implementation to create for this
        // view.
        return ViewDataBinding.bind(component, view, R.layout.preset_fragment);
    }
}
