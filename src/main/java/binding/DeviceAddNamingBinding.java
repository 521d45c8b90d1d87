/*
 * Holds typed references to the eleven views of the device-naming layout and offers static
 * factories that either inflate that layout or attach to a view that already exists. Every factory
 * ends in ViewDataBinding: the inflating ones pass R.layout.activity_device_add_naming_layout to
 * inflateInternal, bind passes the same id to ViewDataBinding.bind, and the overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). The class is abstract, so each factory
 * returns a concrete subclass built by the data-binding framework and cast down to this type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;

public abstract class DeviceAddNamingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final RecyclerView deviceList;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final RelativeLayout clearLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatEditText nameInput;
    @NonNull
    public final AppCompatTextView prefixText;
    @NonNull
    public final AppCompatTextView suffixText;
    @NonNull
    public final AppCompatTextView tipText;

    /**
     * The view arguments come in a different order from the field declarations, so callers must
     * match them by parameter position. _localFieldCount goes unchanged to ViewDataBinding.
     */
    public DeviceAddNamingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatTextView tipText, AppCompatImageView iconImage,
                                  AppCompatEditText nameInput, RelativeLayout clearLayout,
                                  AppCompatTextView hintText, AppCompatButton confirmButton,
                                  AppCompatTextView countText, AppCompatTextView errorText,
                                  AppCompatTextView prefixText, AppCompatTextView suffixText,
                                  RecyclerView deviceList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipText = tipText;
        this.iconImage = iconImage;
        this.nameInput = nameInput;
        this.clearLayout = clearLayout;
        this.hintText = hintText;
        this.confirmButton = confirmButton;
        this.countText = countText;
        this.errorText = errorText;
        this.prefixText = prefixText;
        this.suffixText = suffixText;
        this.deviceList = deviceList;
    }

    @NonNull
    public static DeviceAddNamingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceAddNamingBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root also supplies the layout params for the inflated top view, even when attachToRoot
        // is false.
        return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceAddNamingBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns a general ViewDataBinding, so the result is cast to this class
        // for the naming layout.
        return (DeviceAddNamingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_add_naming_layout,
                root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DeviceAddNamingBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as inflateWith with a null parent and attachToRoot false.
        return (DeviceAddNamingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_add_naming_layout,
                null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from the naming layout instead of inflating a new
     * one, using the default binding component.
     */
    public static DeviceAddNamingBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceAddNamingBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the framework which binding class to build for the view, and the
        // result is cast to this type.
        return (DeviceAddNamingBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_device_add_naming_layout);
    }
}
