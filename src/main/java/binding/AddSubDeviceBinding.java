/*
 * Binds the views of one layout. The first constructor uses ViewDataBinding.mapBindings to gather
 * the root layout and fourteen id-mapped views into a fifteen-slot array, and the second casts
 * each slot to its widget type and hands them to the superclass. One dirty-flag field, guarded by
 * the instance lock, records whether a rebind is pending: invalidateAll sets it and asks for a
 * rebind, and executeBindings clears it without touching any view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

public class AddSubDeviceBinding extends ActivityAddSubdeviceBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root layout, so
     * the indexes run from 1 to 14.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout constraintLayout;

    static {
        sViewsWithIds.put(R.id.not_network, 1);
        sViewsWithIds.put(R.id.add_sub_device_searching, 2);
        sViewsWithIds.put(R.id.add_sub_device_move, 3);
        sViewsWithIds.put(R.id.radar_view_layout, 4);
        sViewsWithIds.put(R.id.radar_view, 5);
        sViewsWithIds.put(R.id.countdown_time, 6);
        sViewsWithIds.put(R.id.search_radar_view_icon, 7);
        sViewsWithIds.put(R.id.start_search_group, 8);
        sViewsWithIds.put(R.id.not_subdevice_found_tv, 9);
        sViewsWithIds.put(R.id.add_subdevice_failure_tips1, 10);
        sViewsWithIds.put(R.id.add_subdevice_failure_tips2, 11);
        sViewsWithIds.put(R.id.add_subdevice_failure_tips3, 12);
        sViewsWithIds.put(R.id.research_btn, 13);
        sViewsWithIds.put(R.id.search_failure_group, 14);
    }

    public AddSubDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must be larger than the highest slot index in sViewsWithIds (14), because
        // mapBindings fills an array of that size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public AddSubDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given above: research_btn was mapped to 13, so
        // bindings[13] is cast to AppCompatButton. Changing a slot number means changing both
        // places.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12], (TextView) bindings[6], (LinearLayout) bindings[1],
                (AppCompatTextView) bindings[9], (ImageView) bindings[5], (LinearLayout) bindings[4], (AppCompatButton) bindings[13],
                (Group) bindings[14], (ImageView) bindings[7], (Group) bindings[8]);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs. This also replaces the
        // field's initial value with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * No variable is stored, yet true is returned for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Any nonzero value counts as pending in hasPendingBindings, so the initial value reports
     * pending until invalidateAll or executeBindings replaces it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
