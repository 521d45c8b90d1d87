/*
 * Data-binding class that hands the twelve id'd views of one layout to its SearchDeviceBinding
 * parent and declares no binding variables. The two-argument constructor has mapBindings fill a
 * 13-slot array, with slot 0 the root ConstraintLayout and slots 1–12 from sViewsWithIds. The
 * three-argument constructor passes those slots to the superclass, registers the root and calls
 * invalidateAll. A binding pass only resets mDirtyFlags, so hasPendingBindings reports true from
 * construction until the first executeBindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

public class AddSubDeviceSearchingBinding extends SearchDeviceBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.add_sub_device_searching, 1);
        sViewsWithIds.put(R.id.add_sub_device_move, 2);
        sViewsWithIds.put(R.id.radar_view_layout, 3);
        sViewsWithIds.put(R.id.radar_view, 4);
        sViewsWithIds.put(R.id.countdown_time, 5);
        sViewsWithIds.put(R.id.start_search_group, 6);
        sViewsWithIds.put(R.id.not_subdevice_found_tv, 7);
        sViewsWithIds.put(R.id.add_failure_tips1, 8);
        sViewsWithIds.put(R.id.add_failure_tips2, 9);
        sViewsWithIds.put(R.id.add_failure_tips3, 10);
        sViewsWithIds.put(R.id.research_btn, 11);
        sViewsWithIds.put(R.id.search_failure_group, 12);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1 before
     * anything reads it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout root;
    public AddSubDeviceSearchingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slot 0 for the root plus the twelve slots 1–12 mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public AddSubDeviceSearchingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[3], (androidx.appcompat.widget.AppCompatButton) bindings[11], (androidx.constraintlayout.widget.Group) bindings[12], (androidx.constraintlayout.widget.Group) bindings[6]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply to the views; clearing the flags under the lock only makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }

}
