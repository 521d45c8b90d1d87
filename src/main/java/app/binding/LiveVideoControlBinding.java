/*
 * Concrete data binding for the live video control panel. It maps six image buttons and a
 * LinearLayout root into slots, passes them to LiveVideoCtrlPanelBinding, and accepts one
 * variable, the activity. The mapping table pairs each button ID with a slot in the bindings array
 * that mapBindings fills, and the constructor pulls the views out of those slots. The dirty flags
 * track pending work, but executeBindings writes nothing to the views and only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sqcom.shangqing.R;

public class LiveVideoControlBinding extends LiveVideoCtrlPanelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view ID maps to an index in the bindings array; slot 0 is left for the root, which
        // is why the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sound_imgBtn, 1);
        sViewsWithIds.put(R.id.record_imgBtn, 2);
        sViewsWithIds.put(R.id.capture_imgBtn, 3);
        sViewsWithIds.put(R.id.infrared_imgBtn, 4);
        sViewsWithIds.put(R.id.light_imgBtn, 5);
        sViewsWithIds.put(R.id.fullScreen_imgBtn, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LiveVideoControlBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 7, covering the root in slot 0 plus the six mapped buttons in slots 1
        // to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LiveVideoControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 3, 6, 4, 5, 2, 1 rather than in index order. The mapping
        // table shows which ID each slot holds; for example, slot 3 is capture_imgBtn and slot 6
        // is fullScreen_imgBtn.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag on the bound root removes the marker that data binding left on it
        // during inflation.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor body runs after the field initializer, so this value replaces
                // the initial all-ones value. Bit 0x2 marks a full rebind as pending.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only this one variable ID is accepted. Any other ID returns false, so the caller can
            // tell that the variable was not set.
            if (52 == variableId) {
                setActivity((com.torrelia.care.viewer.main.GroupLiveVideoActivity1) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrelia.care.viewer.main.GroupLiveVideoActivity1 Activity) {
        // The activity is only stored. No dirty bit is set and no rebind is requested, which
        // matches executeBindings writing nothing to the views.
        this.mActivity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was created with a local field count of 0, so it observes no fields and
        // never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Running the bindings only clears the flags. After this, hasPendingBindings returns
            // false until invalidateAll sets a bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
