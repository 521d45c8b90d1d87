/*
 * Holds six views of the channel_select_dialog_layout layout: a title, a WheelView, confirm and
 * cancel texts, a unit text and a divider. Static factories inflate the layout or bind to an
 * existing root, in each case through ViewDataBinding. The overloads without a component add
 * DataBindingUtil's default component and delegate to the deprecated overloads that take it. The
 * layout declares no bindable variables, so a binding only exposes the views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.view.WheelView;
import com.torrelia.hubiotmodule.R;

/**
 * Abstract, so only the factories below, working through ViewDataBinding, produce instances.
 */
public abstract class ChannelSelectDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleTv;

    @NonNull
    public final WheelView wheelView;

    @NonNull
    public final AppCompatTextView confirmTv;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView unitTv;

    @NonNull
    public final AppCompatTextView cancelTv;

    public ChannelSelectDialogLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView titleTv, WheelView wheelView,
            AppCompatTextView confirmTv, View divider, AppCompatTextView unitTv,
            AppCompatTextView cancelTv) {
        // The view references are stored exactly as passed, so each must already be a child of
        // _root.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.wheelView = wheelView;
        this.confirmTv = confirmTv;
        this.divider = divider;
        this.unitTv = unitTv;
        this.cancelTv = cancelTv;
    }

    @NonNull
    public static ChannelSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChannelSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is detached and carries no
        // parent layout params.
        return (ChannelSelectDialogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.channel_select_dialog_layout, null, false, component);
    }

    @NonNull
    public static ChannelSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChannelSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true needs a non-null root, since LayoutInflater adds the inflated view to
        // it.
        return (ChannelSelectDialogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.channel_select_dialog_layout, root, attachToRoot, component);
    }

    public static ChannelSelectDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChannelSelectDialogLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Succeeds only for a view inflated from channel_select_dialog_layout, because the cast
        // assumes ViewDataBinding returns that layout's binding.
        return (ChannelSelectDialogLayoutBinding)ViewDataBinding.bind(component, view, R.layout.channel_select_dialog_layout);
    }
}
