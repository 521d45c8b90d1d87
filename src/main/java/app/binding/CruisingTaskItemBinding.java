/*
 * Declares the data-binding holder for cruising_task_item_layout: six view fields plus two
 * @Bindable variables, an IntelligentCruiseModel and a CruisingTaskViewModel. The setters are
 * abstract, so a concrete subclass decides how a new value is stored, while the getters only
 * return the public fields. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. When the caller gives no component,
 * DataBindingUtil's default component is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.care.viewer.preset.CruisingTaskScrollingView;
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel;
import com.torrelia.framwork.view.SwitchButton;
import com.sqcom.shangqing.R;

/**
 * 巡航任务item
 */
public abstract class CruisingTaskItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SwitchButton switchButton;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final CruisingTaskScrollingView scrollingView;
    @NonNull
    public final TextView desc;
    @Bindable
    public IntelligentCruiseModel mCruiseModel;
    @Bindable
    public CruisingTaskViewModel mViewModel;

    /**
     * The three leading arguments are forwarded to ViewDataBinding unchanged. The view arguments
     * are stored as given, with no null checks here.
     */
    public CruisingTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout root, SwitchButton switchButton, AppCompatTextView title,
                                      AppCompatImageView icon, CruisingTaskScrollingView scrollingView, TextView desc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.switchButton = switchButton;
        this.title = title;
        this.icon = icon;
        this.scrollingView = scrollingView;
        this.desc = desc;
    }

    public abstract void setCruiseModel(@Nullable IntelligentCruiseModel cruiseModel);

    /**
     * Returns null until the field has been assigned, since no code in this class writes it.
     */
    @Nullable
    public IntelligentCruiseModel getCruiseModel() {
        return mCruiseModel;
    }

    public abstract void setViewModel(@Nullable CruisingTaskViewModel viewModel);

    /**
     * Like getCruiseModel, this reads only the public field, so a direct write to mViewModel shows
     * up here without going through setViewModel.
     */
    @Nullable
    public CruisingTaskViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CruisingTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through to inflateInternal, so attaching to root is left to the
        // data-binding library instead of a manual addView.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CruisingTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CruisingTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cruising_task_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CruisingTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the root is returned detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cruising_task_item_layout, null, false, component);
    }

    public static CruisingTaskItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CruisingTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind creates the binding for the given layout id from the view. The
        // result is cast to this type, so the view should come from cruising_task_item_layout.
        return (CruisingTaskItemBinding) ViewDataBinding.bind(component, view, R.layout.cruising_task_item_layout);
    }
}
