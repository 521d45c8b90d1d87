/*
 * Concrete data-binding class that maps nine id-bearing views into the view fields of
 * SettingTelteVikBinding. The static sViewsWithIds table gives each view id a slot from 1 to 9 in
 * the array built by mapBindings, with slot 0 for the root. The second constructor casts those
 * slots into the superclass constructor's arguments. setVariable and onFieldChange act on no
 * variable, so the rebind cycle only tracks, through mDirtyFlags, whether a rebind is pending.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.banner.indicator.Vp2IndicatorView;

public class OpenedServiceBinding extends SettingTelteVikBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.opened_service_layotu, 1);
        sViewsWithIds.put(R.id.set_ic_service_icon, 2);
        sViewsWithIds.put(R.id.opened_service_num, 3);
        sViewsWithIds.put(R.id.move_service, 4);
        sViewsWithIds.put(R.id.service_new_btn, 5);
        sViewsWithIds.put(R.id.move_arrow_iv, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.indicator, 8);
        sViewsWithIds.put(R.id.line3, 9);
    }

    // views
    @NonNull
    public final ConstraintLayout root;

    public OpenedServiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root at index 0 plus the nine entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public OpenedServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass arguments come in the superclass's parameter order, not slot order. For
        // example, bindings[7], the banner id, comes first as the ViewPager2.
        super(bindingComponent, root, 0
                , (ViewPager2) bindings[7]
                , (Vp2IndicatorView) bindings[8]
                , (View) bindings[9]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (TextView) bindings[5]
                , (AppCompatImageView) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending change; requestRebind then schedules executeBindings, which resets
            // the flag to 0.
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
