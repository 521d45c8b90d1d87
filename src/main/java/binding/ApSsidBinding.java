/*
 * Binds a layout with a ConstraintLayout root and four identified views (two text views, an image
 * and a button) through the data-binding library, mapping them into slots and handing them to its
 * superclass. It binds no variables and observes no fields. The dirty flag marks bindings as
 * pending after construction or invalidateAll, and executeBindings only clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public class ApSsidBinding extends ActivityApReconnectLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Slot numbers are indexes into the array mapBindings fills; slot 0 holds the root, so the
        // array size passed below is 5.
        sViewsWithIds.put(R.id.ap_ssid_name_img_bg, 1);
        sViewsWithIds.put(R.id.ap_ssid_name, 2);
        sViewsWithIds.put(R.id.device_ap_tv, 3);
        sViewsWithIds.put(R.id.goto_link_ap, 4);
    }

    public ApSsidBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ApSsidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order than their slots: the text view in
        // slot 2 comes before the image in slot 1, then slots 3 and 4.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (Button) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing, so no variable ever reaches the views.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Starts at -1 so hasPendingBindings is true even before the constructor's invalidateAll sets
     * it to 1. The synchronized blocks guard it against concurrent readers and writers.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
