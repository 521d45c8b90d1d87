/*
 * Concrete binding that maps the layout's views into the fields of LowBatterySettingBinding and
 * writes no values into them afterwards. The static table links each view id to a slot in the
 * bindings array, and the constructor casts each slot to the field it fills. The dirty-flag
 * methods only track whether a rebind has been requested and then clear that request.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public class ElectricityBindingImpl extends LowBatterySettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the array built by mapBindings. Index 0 is the root, so
     * the 14 entries fill slots 1 to 14.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.electricity_btn, 3);
        sViewsWithIds.put(R.id.batteryView, 4);
        sViewsWithIds.put(R.id.electricity_icon_iv, 5);
        sViewsWithIds.put(R.id.electricity_percentage, 6);
        sViewsWithIds.put(R.id.content_layout_view, 7);
        sViewsWithIds.put(R.id.battery_prompt, 8);
        sViewsWithIds.put(R.id.battery_prompt_tips1, 9);
        sViewsWithIds.put(R.id.battery_prompt_tips2, 10);
        sViewsWithIds.put(R.id.warm_tips_title, 11);
        sViewsWithIds.put(R.id.warm_tips_tips1, 12);
        sViewsWithIds.put(R.id.warm_tips_tips2, 13);
        sViewsWithIds.put(R.id.bottom_line, 14);
    }
    /**
     * A nonzero value means a rebind is pending; invalidateAll sets only bit 0x1.
     */
    public long mDirtyFlags;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ElectricityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root at index 0 plus the 14 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ElectricityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which leaves onFieldChange nothing to react to.
        // Each argument is picked by index from the table above; for example, bindings[8] is the
        // view with id battery_prompt, passed first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.torrelia.framwork.view.BatteryView) bindings[4]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // All bits are set here, and invalidateAll then narrows the value to 0x1 and schedules the
        // first rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports success for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here, so hasPendingBindings returns false
            // afterwards until invalidateAll runs again.
            mDirtyFlags = 0L;
        }
    }

}
