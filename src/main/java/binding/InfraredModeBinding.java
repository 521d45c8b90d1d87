package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import com.torrelia.hubiotmodule.R;

/**
 * Data binding for the infrared mode setting screen, with three radio buttons and one variable
 * named setting.
 */
public class InfraredModeBinding extends ActivityInfraredModeSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    public InfraredModeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root in slot 0 and the three radio buttons in slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.auto_mode_rb, 1);
        sViewsWithIds.put(R.id.open_mode_rb, 2);
        sViewsWithIds.put(R.id.close_mode_rb, 3);
    }

    public InfraredModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is auto, close, open, which is slots 1, 3, 2; the parent constructor takes the
        // buttons in that order.
        super(bindingComponent, root, 0
                , (AppCompatRadioButton) bindings[1]
                , (AppCompatRadioButton) bindings[3]
                , (AppCompatRadioButton) bindings[2]
        );
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.setting is accepted; any other id returns false so the caller knows it was not
        // handled.
        if (BR.setting == variableId) {
            // The cast throws if the supplied object is not an ActivityInfraredModeSetting.
            setInfraredModeSetting((com.torrelia.hubiotmodule.pictureDoorbell.ActivityInfraredModeSetting) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfraredModeSetting(@Nullable com.torrelia.hubiotmodule.pictureDoorbell.ActivityInfraredModeSetting InfraredModeSetting) {
        // Stores the value without requesting a rebind, so it takes effect only when bindings next
        // run.
        this.infraredModeSetting = InfraredModeSetting;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * Starts at -1 so a binding counts as pending before its first execution.
     */
    public long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero flag marks bindings as pending before the rebind is requested.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
