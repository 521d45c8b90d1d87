package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import binding.BR;

import app.mineza.MineZaActionHandler;

import ap.direct.MineZaConnectViewModel;

/**
 * Data binding for the AP direct connect screen; the superclass receives the button, text and
 * image views.
 */
public class MineZaConnectBinding extends ToolbarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.not_ap_direct_img, 1);
        sViewsWithIds.put(R.id.not_ap_direct_connect_tv, 2);
        sViewsWithIds.put(R.id.goto_ap_direct_connect, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MineZaConnectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 4 as the array size: slot 0 plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MineZaConnectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 are passed in the order button, text, image, the reverse of their slot
        // numbers.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout so it is not treated as a binding tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty, then requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only pending flag set here; it replaces, and does not add to, the
                // earlier value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than viewModel or stateModel.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MineZaConnectViewModel) variable);
        }
        else if (BR.stateModel == variableId) {
            setStateModel((MineZaActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineZaConnectViewModel ViewModel) {
        // Only stores the model; it does not set a dirty flag or request a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setStateModel(@Nullable MineZaActionHandler StateModel) {
        this.mStateModel = StateModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all flags; this binding sets no views from its variables.
            mDirtyFlags = 0;
        }
    }

    // Pending binding flags; all bits are set until the first invalidation.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
