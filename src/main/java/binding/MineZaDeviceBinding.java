/*
 * Data binding for a screen whose ConstraintLayout root includes not_ap_direct_connect_layout and
 * holds the ap_direct_device_list RecyclerView. It updates no views of its own: it forwards its
 * view model and listener to the included binding, toolbarBinding, and then runs that binding's
 * pending bindings. Setters set bits in dirtyFlags and request a rebind. executeBindings snapshots
 * and clears the flags under the lock, then pushes only what the set bits call for. Invalidation,
 * pending-binding checks and lifecycle owner changes are passed on to the included binding as
 * well.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import binding.BR;
import app.mineza.MineZaActionHandler;
import ap.direct.MineZaConnectViewModel;

import com.torrelia.hubiotmodule.R;

public class MineZaDeviceBinding extends MineZaConnectBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    @NonNull
    public final ConstraintLayout root;

    // bit 1: included layout changed, bit 2: view model set, bit 4: listener set, bit 8: full rebind
    public long dirtyFlags;

    static {
        // Puts the include under the root (index 0) into slot 1, which the constructor casts to
        // NotMineZaConnectBinding.
        INCLUDES.setIncludes(0, new String[]{"not_ap_direct_connect_layout"}, new int[]{1}, new int[]{R.layout.not_ap_direct_connect_layout});
        VIEW_IDS = new SparseIntArray();
        // Slot 2 is the device list, cast to RecyclerView in the constructor.
        VIEW_IDS.put(R.id.ap_direct_device_list, 2);

    }

    public MineZaDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 3-element array according to the slots in
        // INCLUDES and VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    public MineZaDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included binding, which is
        // what onFieldChange expects.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (NotMineZaConnectBinding) bindings[1]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 8.
        this.dirtyFlags = -1;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Makes the include a child of this binding, so its bindings are driven from here, as
        // executeBindingsOn does below.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MineZaConnectViewModel viewModel = this.mViewModel;
        MineZaActionHandler listener = this.mListener;
        // Mask 12 covers bits 4 and 8: the listener changed, or a full rebind was requested.
        long listenerFlags = dirtyFlags & 12;
        // Mask 10 covers bits 2 and 8. Example: a fresh binding has 8, and setViewModel ORs in 2
        // to make 10. Then 10 & 10 sends the view model, and 10 & 12 = 8 sends the listener too.
        if ((dirtyFlags & 10) != 0) {
            this.toolbarBinding.setViewModel(viewModel);
        }
        if (listenerFlags != 0) {
            // The listener is handed to the include through setStateModel.
            this.toolbarBinding.setStateModel(listener);
        }
        // Runs the include's own pending bindings only after it has received the new values.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; bit 8 alone still makes
            // executeBindings push both variables.
            this.dirtyFlags = 8;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any bit set; otherwise only if the include still has
            // work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((NotMineZaConnectBinding) object, fieldId);
    }

    public final boolean onChangeViewModel(NotMineZaConnectBinding notMineZaConnectBinding, int fieldId) {
        // Only whole-object notifications (BR._all) set bit 1. That bit is in neither mask used by
        // executeBindings, so by itself it pushes no variable.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown variable IDs return false, telling the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((MineZaConnectViewModel) variable);
        } else {
            if (BR.listener != variableId) {
                return false;
            }
            setListener((MineZaActionHandler) variable);
        }
        return true;
    }

    @Override // binding.MineZaConnectBinding
    public void setViewModel(@Nullable MineZaConnectViewModel viewModel) {
        // The field is assigned before the flag, so executeBindings reads the new value whenever
        // it sees bit 2.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // binding.MineZaConnectBinding
    public void setListener(@Nullable MineZaActionHandler listener) {
        // Same order as setViewModel: the field first, then bit 4, then the notify and the rebind
        // request.
        this.mListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
}
