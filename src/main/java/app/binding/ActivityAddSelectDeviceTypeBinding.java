/*
 * Binds the activity_add_select_device_type layout through the data-binding library. The public
 * final fields expose views of that layout, two of them as nested bindings of included layouts,
 * and mActivity is its one bindable variable. Every static bind and inflate factory ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with this layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). setActivity is
 * abstract, so a subclass decides how the variable is stored and when a rebind is requested, while
 * getActivity only reads mActivity back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity1;
import com.sqcom.shangqing.R;

public abstract class ActivityAddSelectDeviceTypeBinding extends ViewDataBinding {
    /**
     * Nested binding for an included layout, so that layout's own views are reached through this
     * object rather than directly on this class.
     */
    @NonNull
    public final NotPermissionSearchDeviceBinding includedBar;
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final RelativeLayout backLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final AppCompatTextView bottomText;
    /**
     * Also a nested binding of an included layout, reached the same way as includedBar.
     */
    @NonNull
    public final BluetoothSearchBinding deviceTypeBar;
    @NonNull
    public final AppCompatImageView cameraImage;
    @NonNull
    public final RelativeLayout fgLayout;
    @NonNull
    public final AppCompatImageView fgImage;
    @NonNull
    public final AppCompatTextView tipsText;
    /**
     * Bindable variable for the layout's expressions. Java leaves it null until a subclass's
     * setActivity stores a value, so getActivity can return null.
     */
    @Bindable
    public AddSelectDeviceTypeActivity1 mActivity;
    @NonNull
    public final RelativeLayout wifiLayout;
    @NonNull
    public final AppCompatTextView resetTips;
    @NonNull
    public final AppCompatImageView wifiImage;
    @NonNull
    public final RelativeLayout nextLayout;
    @NonNull
    public final AppCompatImageView nextImage;

    /**
     * Arguments are assigned by name, and their order differs from the field order above, so
     * callers must follow this parameter list. _localFieldCount goes unchanged to ViewDataBinding.
     */
    public ActivityAddSelectDeviceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tipsText, AppCompatImageView backImage, RelativeLayout backLayout, AppCompatImageView cameraImage, AppCompatImageView wifiImage, RelativeLayout wifiLayout, AppCompatTextView resetTips, NotPermissionSearchDeviceBinding includedBar, AppCompatImageView nextImage, RelativeLayout nextLayout, RelativeLayout fgLayout, AppCompatImageView fgImage, BluetoothSearchBinding deviceTypeBar, LinearLayoutCompat contentLayout, RelativeLayout bottomLayout, AppCompatTextView bottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipsText = tipsText;
        this.backImage = backImage;
        this.backLayout = backLayout;
        this.cameraImage = cameraImage;
        this.wifiImage = wifiImage;
        this.wifiLayout = wifiLayout;
        this.resetTips = resetTips;
        this.includedBar = includedBar;
        this.nextImage = nextImage;
        this.nextLayout = nextLayout;
        this.fgLayout = fgLayout;
        this.fgImage = fgImage;
        this.deviceTypeBar = deviceTypeBar;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
    }

    @Deprecated
    public static ActivityAddSelectDeviceTypeBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        // The cast assumes the binding the library builds for this layout id is an instance of
        // this class.
        return (ActivityAddSelectDeviceTypeBinding) ViewDataBinding.bind(component, view, R.layout.activity_add_select_device_type);
    }

    @Deprecated
    @NonNull
    public static ActivityAddSelectDeviceTypeBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToParent false leave the inflated root detached, without layout
        // params taken from any container.
        return (ActivityAddSelectDeviceTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_select_device_type, null, false, component);
    }

    @NonNull
    public static ActivityAddSelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddSelectDeviceTypeBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddSelectDeviceTypeBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
                                                                                   @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Passing the parent lets the inflater build layout params from it. When attachToParent is
        // true, the root is also added to that parent.
        return (ActivityAddSelectDeviceTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_select_device_type,
                parent, attachToParent, component);
    }

    public static ActivityAddSelectDeviceTypeBinding bind(@NonNull View view) {
        // Equivalent to the two-argument bind called with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AddSelectDeviceTypeActivity1 getActivity() {
        return mActivity;
    }

    /**
     * Each subclass defines how the activity is stored in mActivity and whether a rebind follows.
     */
    public abstract void setActivity(@Nullable AddSelectDeviceTypeActivity1 activity);

}
