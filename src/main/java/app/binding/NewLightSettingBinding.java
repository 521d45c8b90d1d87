/*
 * Declares the data binding for the new light setting layout. It holds final references to the
 * layout's buttons, check boxes, groups, icons, labels, dividers and separators, plus one bindable
 * activity property. Because the class is abstract, inflate and bind never construct it directly:
 * they call ViewDataBinding.inflateInternal or ViewDataBinding's static bind with the layout id
 * and cast the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent, so every path ends in one of the three deprecated
 * overloads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.sqcom.shangqing.R;

public abstract class NewLightSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonOne;

    @NonNull
    public final Button buttonTwo;

    @NonNull
    public final CheckBox checkBoxOne;

    @NonNull
    public final CheckBox checkBoxTwo;

    @NonNull
    public final RelativeLayout container;

    /**
     * A constraint layout Group is a helper whose visibility is applied to the views it
     * references; it is not a container of them. The same holds for groupOne, groupTwo and
     * groupThree.
     */
    @NonNull
    public final Group controlGroup;

    @NonNull
    public final View divider;

    @NonNull
    public final View dividerFour;

    @NonNull
    public final View dividerFive;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final TextView infoTextFive;

    @NonNull
    public final TextView infoTextFour;

    @NonNull
    public final TextView infoTextOne;

    @NonNull
    public final TextView infoTextThree;

    @NonNull
    public final TextView infoTextTwo;

    @NonNull
    public final LinearLayout layoutFour;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final View separatorEight;

    @NonNull
    public final View separatorFive;

    @NonNull
    public final View separatorFour;

    @NonNull
    public final View separatorOne;

    @NonNull
    public final View separatorSeven;

    @NonNull
    public final View separatorSix;

    @NonNull
    public final View separatorThree;

    @NonNull
    public final View separatorTwo;

    @NonNull
    public final Group groupOne;

    @NonNull
    public final Group groupTwo;

    @NonNull
    public final Group groupThree;

    @Bindable
    public GroupLiveVideoActivity1 activity;

    /**
     * Arguments are positional. The three leading values go to ViewDataBinding, and the views
     * follow in an order different from the field declarations, so any caller must match this
     * exact parameter sequence.
     */
    public NewLightSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelOne, Group controlGroup, ImageView iconOne, View divider,
            TextView labelTwo, TextView labelThree, ImageView iconTwo, View dividerTwo,
            View dividerThree, View dividerFour, View dividerFive, View separatorOne,
            View separatorTwo, View separatorThree, View separatorFour, ImageView iconThree,
            Button buttonOne, ImageView iconFour, Button buttonTwo, RelativeLayout container,
            TextView infoTextOne, TextView infoTextTwo, TextView infoTextThree,
            TextView infoTextFour, TextView infoTextFive, Group groupOne, Group groupTwo,
            View separatorFive, CheckBox checkBoxOne, LinearLayout layoutOne,
            LinearLayout layoutTwo, TextView labelFour, TextView labelFive, View separatorSix,
            CheckBox checkBoxTwo, LinearLayout layoutThree, LinearLayout layoutFour,
            TextView labelSix, TextView labelSeven, View separatorSeven, View separatorEight,
            Group groupThree) {
        // Must run before any field is assigned. It gives the base class the component, the root
        // and the number of observable local fields it must track.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.controlGroup = controlGroup;
        this.iconOne = iconOne;
        this.divider = divider;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.iconTwo = iconTwo;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.separatorFour = separatorFour;
        this.iconThree = iconThree;
        this.buttonOne = buttonOne;
        this.iconFour = iconFour;
        this.buttonTwo = buttonTwo;
        this.container = container;
        this.infoTextOne = infoTextOne;
        this.infoTextTwo = infoTextTwo;
        this.infoTextThree = infoTextThree;
        this.infoTextFour = infoTextFour;
        this.infoTextFive = infoTextFive;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.separatorFive = separatorFive;
        this.checkBoxOne = checkBoxOne;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.separatorSix = separatorSix;
        this.checkBoxTwo = checkBoxTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.separatorSeven = separatorSeven;
        this.separatorEight = separatorEight;
        this.groupThree = groupThree;
    }

    /**
     * Abstract: this class declares the setter but leaves storing the value, and any rebinding, to
     * a subclass.
     */
    public abstract void setLiveVideoActivity(@Nullable GroupLiveVideoActivity1 activity);

    @Nullable
    public GroupLiveVideoActivity1 getLiveVideoActivity() {
        // Reads the field directly, so it returns only what has been assigned to activity, or null
        // if nothing has.
        return activity;
    }

    @NonNull
    public static NewLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards DataBindingUtil's default component unchanged, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewLightSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // No parent and no attaching, so the root gets no layout parameters from a container. The
        // cast assumes the library maps this layout id to a subclass of this class; otherwise it
        // throws ClassCastException.
        return (NewLightSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_light_setting_layout, null, false, component);
    }

    @NonNull
    public static NewLightSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewLightSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root, and
        // the binding is still built around the inflated layout.
        return (NewLightSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_light_setting_layout, root, attachToRoot, component);
    }

    public static NewLightSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewLightSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind with the component first and the layout id last. The
        // view must be the root of a layout inflated from this same layout id for the cast to
        // succeed.
        return (NewLightSettingBinding) bind(component, view, R.layout.new_light_setting_layout);
    }
}
