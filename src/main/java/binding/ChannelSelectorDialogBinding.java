/*
 * Concrete data binding for the channel select dialog layout, which defines no variables or
 * expressions, so its bind cycle only clears a dirty flag. The constructor maps the layout's views
 * into a seven-slot array, passes them to the parent class in that class's order, tags the root
 * with this binding and marks everything dirty so the library schedules one rebind.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.view.WheelView;
import com.torrelia.hubiotmodule.R;

public class ChannelSelectorDialogBinding extends ChannelSelectDialogLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, and slots 1
     * to 6 hold dialog_title, sub_title, channel_selector, line, cancel_btn and ok_btn.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout root;
    /**
     * Starts at -1 so hasPendingBindings reports pending work until the first executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.dialog_title, 1);
        viewsWithIds.put(R.id.sub_title, 2);
        viewsWithIds.put(R.id.channel_selector, 3);
        viewsWithIds.put(R.id.line, 4);
        viewsWithIds.put(R.id.cancel_btn, 5);
        viewsWithIds.put(R.id.ok_btn, 6);
    }

    public ChannelSelectorDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six ids in viewsWithIds; includes is null because no
        // included layout is mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public ChannelSelectorDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow viewsWithIds: for example bindings[5] is cancel_btn, bindings[3] is
        // channel_selector and bindings[6] is ok_btn.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[5], (WheelView) bindings[3], (AppCompatTextView) bindings[1], (View) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, so the
        // view can later be mapped back to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; setting it and calling requestRebind lets the library run
            // executeBindings later.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated, so executing only resets the flags and
            // hasPendingBindings becomes false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
