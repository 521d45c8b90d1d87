/*
 * Binds the activity_infrared_mode_setting layout: three radio buttons plus one bindable
 * ActivityInfraredModeSetting variable that the layout can refer to. A caller gets an instance
 * through inflate or bind, then supplies the variable through setInfraredModeSetting, whose
 * behaviour is left to the concrete subclass. The overloads without a component add
 * DataBindingUtil's default component and forward to the deprecated overloads that take it. Every
 * instance is created by ViewDataBinding from the layout resource id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.pictureDoorbell.ActivityInfraredModeSetting;

public abstract class ActivityInfraredModeSettingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatRadioButton radioFirst;

    @NonNull
    public final AppCompatRadioButton radioSecond;

    @NonNull
    public final AppCompatRadioButton radioThird;

    @Bindable
    public ActivityInfraredModeSetting mInfraredModeSetting;

    public ActivityInfraredModeSettingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatRadioButton radioFirst,
            AppCompatRadioButton radioSecond, AppCompatRadioButton radioThird) {
        // Only the three radio buttons arrive here. The variable is not set by the constructor and
        // stays null until something assigns it.
        super(_bindingComponent, _root, _localFieldCount);
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
    }

    /**
     * Abstract, so the concrete binding decides how a new value is stored and pushed to the views.
     * Null is allowed.
     */
    public abstract void setInfraredModeSetting(
            @Nullable ActivityInfraredModeSetting infraredModeSetting);

    @Nullable
    public ActivityInfraredModeSetting getInfraredModeSetting() {
        // Reads the field directly, so the result is whatever value was last assigned to
        // mInfraredModeSetting, or null if none was.
        return mInfraredModeSetting;
    }

    @NonNull
    public static ActivityInfraredModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInfraredModeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the returned root has no parent layout params and is not attached
        // anywhere.
        return (ActivityInfraredModeSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_infrared_mode_setting, null, false, component);
    }

    @NonNull
    public static ActivityInfraredModeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInfraredModeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, root must be non-null, since LayoutInflater adds the new view
        // to it.
        return (ActivityInfraredModeSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_infrared_mode_setting, root, attachToRoot, component);
    }

    public static ActivityInfraredModeSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInfraredModeSettingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from activity_infrared_mode_setting, because the cast assumes
        // ViewDataBinding returns this layout's binding.
        return (ActivityInfraredModeSettingBinding)ViewDataBinding.bind(component, view, R.layout.activity_infrared_mode_setting);
    }
}
