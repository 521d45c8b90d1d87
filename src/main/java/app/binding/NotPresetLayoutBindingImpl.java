/*
 * Data-binding implementation for the empty-preset layout. It maps two child views (an add icon
 * and a text) into array slots 1 and 2, with the root LinearLayoutCompat in slot 0. It accepts two
 * binding variables, a preset handler and a preset view model, through setVariable or their
 * setters. Those setters only store the values. mDirtyFlags tracks pending work: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle;
import com.sqcom.shangqing.R;

public class NotPresetLayoutBindingImpl extends NotPresetLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray SPARSE_ID_MAP = new SparseIntArray();
    static {
        SPARSE_ID_MAP.put(R.id.not_preset_add_icon, 1);
        SPARSE_ID_MAP.put(R.id.not_preset_text_tv, 2);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    public long mDirtyFlags = -1L;

    public NotPresetLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {

        // The array size 3 covers slot 0 (the root) plus slots 1 and 2 from SPARSE_ID_MAP.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, INCLUDES, SPARSE_ID_MAP));
    }

    public NotPresetLayoutBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] views) {
        super(dataBindingComponent, root, 0, (ImageView) views[1],
                (TextView) views[2]);

        this.rootLayout = (LinearLayoutCompat) views[0];
        // The root's tag is cleared once mapping has used it.
        this.rootLayout.setTag(null);


        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
         }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The exact bit does not matter to hasPendingBindings, which only checks for non-zero,
            // and executeBindings clears it back to 0.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only IDs 40 and 41 are accepted; for any other ID this returns false and nothing is
        // stored. The casts throw ClassCastException if the value has the wrong type.
        boolean variableSet = true;
        if (40 == variableId) {
            setPresetHandler((PresetFragment) variable);
        } else if (41 == variableId) {
            setPresetViewModel((PresetPositionViewModle) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresetHandler(@Nullable PresetFragment presetHandler) {

        // Stores the handler without changing mDirtyFlags or requesting a rebind.
        this.mPresetHandler = presetHandler;
    }

    @Override
    public void setPresetViewModel(@Nullable PresetPositionViewModle presetViewModel) {

        // Like setPresetHandler, this only stores the value in the inherited field.
        this.mPresetViewModel = presetViewModel;
    }
}
