/*
 * Concrete data-binding class that maps sixteen id-bearing views, one of them an included layout,
 * into the view fields of ActivityBroadcastTaskEditBinding. sViewsWithIds gives each id a slot
 * from 1 to 16 in the array built by mapBindings, with slot 0 for the root. The second constructor
 * reorders those slots into the superclass arguments and wraps slot 1 in its own binding.
 * setVariable and onFieldChange handle no variable, so the dirty-flag cycle only records whether a
 * rebind is pending.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.torrelia.hubiotmodule.R;

public class TimedBroadcastSettingBinding extends ActivityBroadcastTaskEditBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selector_timer_layout, 1);
        sViewsWithIds.put(R.id.start_time_layout, 2);
        sViewsWithIds.put(R.id.start_time_value, 3);
        sViewsWithIds.put(R.id.start_time_arrow, 4);
        sViewsWithIds.put(R.id.end_time_layout, 5);
        sViewsWithIds.put(R.id.end_time_value, 6);
        sViewsWithIds.put(R.id.end_time_arrow, 7);
        sViewsWithIds.put(R.id.repeat_layout, 8);
        sViewsWithIds.put(R.id.repeat_value, 9);
        sViewsWithIds.put(R.id.repeat_arrow, 10);
        sViewsWithIds.put(R.id.broadcast_content_layout, 11);
        sViewsWithIds.put(R.id.broadcast_content_value, 12);
        sViewsWithIds.put(R.id.broadcast_content_arrow, 13);
        sViewsWithIds.put(R.id.broadcast_interval_layout, 14);
        sViewsWithIds.put(R.id.broadcast_interval_type, 15);
        sViewsWithIds.put(R.id.broadcast_interval_arrow, 16);
    }

    // views
    @NonNull
    public final ConstraintLayout root;

    public TimedBroadcastSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root at index 0 plus the sixteen ids registered in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public TimedBroadcastSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order; for example, slot
        // 13 (broadcast_content_arrow) is passed first. Slot 1 is an included layout. If
        // mapBindings found it, it is wrapped with BroadcastTaskTimerSelectorBinding.bind, and
        // otherwise null is passed.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[13]
                , (RelativeLayout) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (AppCompatImageView) bindings[16]
                , (RelativeLayout) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (AppCompatImageView) bindings[7]
                , (RelativeLayout) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatImageView) bindings[10]
                , (RelativeLayout) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (bindings[1] != null) ? BroadcastTaskTimerSelectorBinding.bind((View) bindings[1]) : null
                , (AppCompatImageView) bindings[4]
                , (RelativeLayout) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
        // setTag(null) removes the root's layout tag, after which setRootTag associates the root
        // with this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a pending rebind; requestRebind schedules the pass in which
            // executeBindings zeroes it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
