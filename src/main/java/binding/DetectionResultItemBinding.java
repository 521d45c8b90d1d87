/*
 * Data-binding class for an item layout that hands seven id'd views to the DirdDetailsItemBinding
 * parent and accepts one variable, a BirdDetailsModel. The constructor pairs mapBindings slots
 * with the parent's view arguments, registers the root and marks everything dirty. setData only
 * stores the model, and executeBindings applies no expressions, so nothing in this class copies
 * the model into the views.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import com.torrelia.hubiotmodule.camera_device.message.bean.BirdDetailsModel;
import binding.BR;

public class DetectionResultItemBinding extends DirdDetailsItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dird_name, 1);
        sViewsWithIds.put(R.id.similarity_tv, 2);
        sViewsWithIds.put(R.id.details_tv, 3);
        sViewsWithIds.put(R.id.item_group, 4);
        sViewsWithIds.put(R.id.warning_im, 5);
        sViewsWithIds.put(R.id.error_correction, 6);
        sViewsWithIds.put(R.id.warning_group, 7);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout root;

    public DetectionResultItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root in slot 0 and the seven ids mapped above in slots 1–7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DetectionResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.constraintlayout.widget.Group) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.constraintlayout.widget.Group) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[5]);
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
        boolean variableSet = true;
        // Only BR.data is recognised and cast to BirdDetailsModel; any other id leaves the binding
        // untouched and returns false.
        if (BR.data == variableId) {
            setData((BirdDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable BirdDetailsModel data) {
        // Stores the model without setting a dirty bit or calling requestRebind, so this call
        // schedules no binding pass.
        this.mData = data;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }

    }
}
