/*
 * Data binding over a price layout with no variables or expressions. The constructor collects ten
 * views by ID, hands nine of them to the superclass, and keeps the root LinearLayout. Because
 * nothing is bound, executeBindings only clears the dirty flag, and invalidateAll just sets the
 * single 0x1 bit and asks for a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sqcom.shangqing.R;

public class PriceBinding extends DialogGuideBuyLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is left for the root. The nine IDs take slots 1 to 9, matching the ten entries
        // mapBindings is told to expect.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_flag, 1);
        sViewsWithIds.put(R.id.bottom_flag, 2);
        sViewsWithIds.put(R.id.price_cl, 3);
        sViewsWithIds.put(R.id.sale_price_cl, 4);
        sViewsWithIds.put(R.id.symbol_tv, 5);
        sViewsWithIds.put(R.id.sale_price_tv, 6);
        sViewsWithIds.put(R.id.package_price_unit_tv, 7);
        sViewsWithIds.put(R.id.origin_price_tv, 8);
        sViewsWithIds.put(R.id.d_close_iv, 9);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public PriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public PriceBinding(DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example,
        // bindings[2] (bottom_flag) comes first and bindings[1] (top_flag) comes last.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (ImageView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (View) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every ID reports success and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag makes hasPendingBindings report false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
