/*
 * Data-binding holder for the preset_edit_activity layout, exposing only its RecyclerView and
 * declaring no bindable variables. Every static bind and inflate factory ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id and casts the result
 * to this class. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

public abstract class PresetEditActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged. The RecyclerView is supplied by the
     * caller rather than looked up here.
     */
    public PresetEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Deprecated
    public static PresetEditActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding built for this layout id is an instance of this class.
        return (PresetEditActivityBinding) ViewDataBinding.bind(component, view, R.layout.preset_edit_activity);
    }

    @Deprecated
    @NonNull
    public static PresetEditActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        // A null parent and attach false mean the root comes back detached.
        return (PresetEditActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.preset_edit_activity, null, false, component);
    }

    @NonNull
    public static PresetEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PresetEditActivityBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PresetEditActivityBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true, the inflated root is added to parent. Otherwise, parent only
        // informs the layout params.
        return (PresetEditActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.preset_edit_activity, parent, attachToParent, component);
    }

    public static PresetEditActivityBinding bind(@NonNull View view) {
        // Equivalent to the deprecated bind called with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
