/*
 * Data binding class for a confirmation layout that declares no variables, so views are mapped
 * once and a rebind only clears a dirty flag. The first constructor maps seven views into an array
 * using sViewsWithIds; the second passes six of them to the superclass and keeps slot 0 as the
 * root layout. invalidateAll marks the binding dirty and asks for a rebind, and executeBindings
 * clears the flag with nothing else to apply.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.R;

public class ConfirmAuthorizationBinding extends AlexaFemagtigActivityBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 has no entry here and is read by
     * the second constructor as the root layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 has every bit set; the constructor's invalidateAll then sets it to 1, so it stays
     * non-zero until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.care_logo, 1);
        sViewsWithIds.put(R.id.account_bind_prompt, 2);
        sViewsWithIds.put(R.id.obtain_skills_after, 3);
        sViewsWithIds.put(R.id.obtain_skills_after_permission, 4);
        sViewsWithIds.put(R.id.refusal_of_authorization, 5);
        sViewsWithIds.put(R.id.confirm_authorization, 6);
    }


    public ConfirmAuthorizationBinding(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // 7 is the array size: slot 0 for the root plus the six ids mapped to slots 1 to 6.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id and ignores value, as no variables are declared to set.
        return true;
    }


    public ConfirmAuthorizationBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Casts by slot: 1 is the image, 2 to 5 are text views and 6 is the button; argument order
        // differs from slot order, so the slots must stay in step with sViewsWithIds.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[1], (AppCompatButton) bindings[6],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use when writing
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
