/*
 * Builds a data binding whose views are located by id through a static slot table, and passes them
 * to the MultAreaSettingBinding constructor in that class's parameter order. Construction maps the
 * view tree once, clears the root's tag, registers this binding on the root and marks everything
 * dirty so that a rebind is requested. No variables or observed fields are handled, so
 * setVariable, onFieldChange and executeBindings do nothing beyond keeping the dirty flag
 * consistent.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.RockerView;

public class PtzControlBinding extends MultAreaSettingBinding {

    /**
     * Null, so mapBindings binds no layouts through include tags; the one include is located by id
     * in slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, and the constructor's invalidateAll resets it to 1. Any
     * non-zero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which
        // mapBindings finds by its layout tag rather than by id, so the table starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_area_setting_prompt_layout, 1);
        sViewsWithIds.put(R.id.video_container, 2);
        sViewsWithIds.put(R.id.back_layout, 3);
        sViewsWithIds.put(R.id.device_name_tv, 4);
        sViewsWithIds.put(R.id.save_tv, 5);
        sViewsWithIds.put(R.id.ptz_view_switch, 6);
        sViewsWithIds.put(R.id.land_left_rocker_rl, 7);
        sViewsWithIds.put(R.id.land_left_rocker, 8);
        sViewsWithIds.put(R.id.land_left_control_up_pressed_iv, 9);
        sViewsWithIds.put(R.id.land_left_control_left_pressed_iv, 10);
        sViewsWithIds.put(R.id.land_left_control_down_pressed_iv, 11);
        sViewsWithIds.put(R.id.land_left_control_right_pressed_iv, 12);
        sViewsWithIds.put(R.id.add_area, 13);
        sViewsWithIds.put(R.id.delete_area, 14);
    }

    public PtzControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the 14 ids in the table. A slot whose view is not in the tree
        // stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public PtzControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields to the base class. Example: R.id.save_tv maps to slot 5,
        // so bindings[5] is cast to AppCompatTextView and passed in that position. The prompt
        // include in slot 1 is bound with its own bind only when it was found; otherwise null is
        // passed.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[13]
                , (LinearLayoutCompat) bindings[3]
                , (AppCompatImageView) bindings[14]
                , (AppCompatTextView) bindings[4]
                , (ImageView) bindings[11]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (ImageView) bindings[9]
                , (RockerView) bindings[8]
                , (RelativeLayout) bindings[7]
                , bindings[1] != null ? MultiAreaSettingPromptBinding.bind((View) bindings[1]) : null
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (FrameLayout) bindings[2]
        );
        // Slot 0 is always the root, so a root that is not a ConstraintLayout fails this cast.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root. setRootTag then stores
        // this binding on the root view, so DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the object's lock, so a concurrent reset in executeBindings
        // cannot interleave with it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock, so it never sees a half-updated state between
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                // Any variable id is reported as handled, and nothing is stored.
                return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are tracked, so no change ever requests a rebind.
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to apply, running the bindings only clears the pending flag, and
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
