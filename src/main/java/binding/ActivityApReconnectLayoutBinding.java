/*
 * Holds the views of the activity_ap_reconnect_layout layout (two text views, an icon and a
 * button) and provides static factories that either inflate that layout or attach to a view
 * already inflated from it. Each factory ends in a ViewDataBinding call that creates the concrete
 * binding object. The overloads without a component argument add DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one explicitly.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

/**
 * Abstract, so instances come only from the inflate and bind factories below, through
 * ViewDataBinding.
 */
public abstract class ActivityApReconnectLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final Button button;

    public ActivityApReconnectLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView firstText, AppCompatImageView icon,
            AppCompatTextView secondText, Button button) {
        // The root view and local field count go straight to ViewDataBinding. The four view
        // arguments are stored without checks, so the caller must pass views that already belong
        // to _root.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.icon = icon;
        this.secondText = secondText;
        this.button = button;
    }

    @NonNull
    public static ActivityApReconnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApReconnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root gets no layout params from
        // a parent and stays detached, so the caller has to add it to a hierarchy.
        return (ActivityApReconnectLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ap_reconnect_layout, null, false, component);
    }

    @NonNull
    public static ActivityApReconnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApReconnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, root must be non-null, because that is the parent LayoutInflater
        // adds the new view to.
        return (ActivityApReconnectLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ap_reconnect_layout, root, attachToRoot, component);
    }

    public static ActivityApReconnectLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityApReconnectLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an inflated activity_ap_reconnect_layout, and the cast
        // depends on ViewDataBinding returning a binding for that layout id.
        return (ActivityApReconnectLayoutBinding)ViewDataBinding.bind(component, view, R.layout.activity_ap_reconnect_layout);
    }
}
