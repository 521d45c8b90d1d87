/*
 * A data binding class for the multi_screen_record_or_capture_prompt_layout layout. It exposes
 * three LinearLayouts, a prompt TextView and one bindable variable, a Context. Instances come from
 * the static inflate and bind methods, which route through ViewDataBinding with the layout id and
 * cast the result. setContext is abstract, so what happens on a change is defined by the concrete
 * binding class. getContext only reads the stored field.
 */
package binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public abstract class MultiScreenRecordOrCapturePromptLayoutBinding extends ViewDataBinding {
    /**
     * Backing field for the layout variable. It stays null until a value is stored, so anything
     * reading it before then sees null.
     */
    @Bindable
    public Context mContext;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout promptLayout;

    @NonNull
    public final TextView promptText;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Parameters list promptText before promptLayout, the reverse of the field declarations. Both
     * are assigned by name, so the order matters only to callers.
     */
    public MultiScreenRecordOrCapturePromptLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout leftLayout, TextView promptText,
            LinearLayout promptLayout, LinearLayout rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.promptLayout = promptLayout;
        this.promptText = promptText;
        this.rightLayout = rightLayout;
    }

    /**
     * Declared abstract, so its effect is defined by the concrete binding class. getContext below
     * only reads mContext.
     */
    public abstract void setContext(@Nullable Context context);

    @Nullable
    public Context getContext() {
        // Returns null if no context has been stored yet.
        return mContext;
    }

    @NonNull
    public static MultiScreenRecordOrCapturePromptLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultiScreenRecordOrCapturePromptLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates by layout id. The component is handed to the binding for any
        // binding adapters that need one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.multi_screen_record_or_capture_prompt_layout, root, attachToRoot, component);
    }

    @NonNull
    public static MultiScreenRecordOrCapturePromptLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultiScreenRecordOrCapturePromptLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached root with no parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.multi_screen_record_or_capture_prompt_layout, null, false, component);
    }

    public static MultiScreenRecordOrCapturePromptLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MultiScreenRecordOrCapturePromptLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must already be the root of this layout. The result is cast to this type.
        return (MultiScreenRecordOrCapturePromptLayoutBinding) ViewDataBinding.bind(component, view, R.layout.multi_screen_record_or_capture_prompt_layout);
    }
}
