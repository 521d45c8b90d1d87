/*
 * Concrete data binding for a cruising-task layout whose single bound view is a RadioButton, with
 * the button's enabled state following the model's isEnable value. setModel records a change as a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock, and updates the button only when the model bit or the invalidate-all bit
 * is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel;

public class IntelligentCruiseBinding2 extends CruisingTaskBinding {

    /**
     * Both are null: the layout has no included layouts and no views mapped by id, so mapBindings
     * finds the one view by its binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 1 marks a model change and bit 4 a full invalidation. The constructor replaces the
     * initial all-ones value with 4 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public IntelligentCruiseBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings collects the views into a one-slot array, which the next constructor reads
        // as slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes,
                sViewsWithIds));
    }

    public IntelligentCruiseBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (RadioButton)bindings[0]);
        // Clears the binding tag from the button once it has been found. setRootTag then tags the
        // root with this binding.
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean found = true;
        // Returns true only for the two ids handled here. The cast throws ClassCastException if
        // the object passed has the wrong type.
        if (36 == variableId) {
            setModel((com.torrelia.care.viewer.preset.model.IntelligentCruiseModel) variable);
        }
        else if (59 == variableId) {
            setViewModel((com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel) variable);
        }
        else {
            found = false;
        }
        return found;
    }

    @Override
    public void setModel(@Nullable IntelligentCruiseModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CruisingTaskViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsEnable = false;
        com.torrelia.care.viewer.preset.model.IntelligentCruiseModel model = this.model;

        // 0x5 is bit 1 or bit 4. After setModel alone the flags are 1, and 1 & 5 = 1, so the
        // button updates. A null model leaves modelIsEnable false and the button disabled.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    modelIsEnable = model.isEnable();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.radioButton.setEnabled(modelIsEnable);
        }
    }

}
