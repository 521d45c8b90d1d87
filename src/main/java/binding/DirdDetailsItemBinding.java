/*
 * Holds the views of dird_details_item_layout and a bindable BirdDetailsModel. Every inflate and
 * bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * ID. The result is cast to this abstract type, so what those calls return must be a concrete
 * subclass. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The model
 * reaches the views only through the abstract setData, which a subclass implements; getData just
 * reads mData.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.message.bean.BirdDetailsModel;

public abstract class DirdDetailsItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView dirdIcon;

    @NonNull
    public final AppCompatTextView dirdName;

    @NonNull
    public final Group dirdStatusGroup;

    @NonNull
    public final AppCompatTextView dirdStatus;

    @NonNull
    public final Group dirdTypeGroup;

    @NonNull
    public final AppCompatTextView dirdType;

    @NonNull
    public final AppCompatTextView dirdValue;

    /**
     * Nothing in this class writes mData, so getData returns whatever the subclass's setData
     * stored, or null before any call.
     */
    @Bindable
    public BirdDetailsModel mData;

    /**
     * Stores the seven child views; the superclass takes the binding component, the root and the
     * count of observed local fields.
     */
    public DirdDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView dirdName, AppCompatTextView dirdValue, AppCompatTextView dirdStatus, Group dirdStatusGroup, AppCompatTextView dirdType, Group dirdTypeGroup, AppCompatImageView dirdIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dirdName = dirdName;
        this.dirdValue = dirdValue;
        this.dirdStatus = dirdStatus;
        this.dirdStatusGroup = dirdStatusGroup;
        this.dirdType = dirdType;
        this.dirdTypeGroup = dirdTypeGroup;
        this.dirdIcon = dirdIcon;
    }

    @NonNull
    public static DirdDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null parent and attach
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true the inflated view is attached to parent, so parent must then be
     * non-null.
     */
    @NonNull
    @Deprecated
    public static DirdDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (DirdDetailsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dird_details_item_layout, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static DirdDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the inflated root has no parent and gets no layout params from a
        // container.
        return (DirdDetailsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dird_details_item_layout, null, false, component);
    }

    public static DirdDetailsItemBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DirdDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (DirdDetailsItemBinding) ViewDataBinding.bind(component, view, R.layout.dird_details_item_layout);
    }

    @NonNull
    public static DirdDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as the four-argument form with the default component, so the attachToParent rule in
        // its comment applies here too.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public BirdDetailsModel getData() {
        return this.mData;
    }

    /**
     * Abstract so the concrete binding decides how the model reaches the views; null is accepted
     * per the annotation.
     */
    public abstract void setData(@Nullable BirdDetailsModel dirdItem);
}
