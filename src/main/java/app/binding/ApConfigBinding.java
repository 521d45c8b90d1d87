package app.binding;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;

/**
 * Data binding for the config screen. Each view is taken from the bindings array by its slot
 * index.
 */
public class ApConfigBinding extends ApListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view IDs and values are slots in the bindings array. Slot 0 is the root and
        // slot 1 is filled without an entry here, so the array passed to mapBindings has 10 slots
        // covering indices 0 to 9.
        sViewsWithIds.put(R.id.device_card, 2);
        sViewsWithIds.put(R.id.ap_title, 3);
        sViewsWithIds.put(com.torrelia.login.R.id.back_img, 4);
        sViewsWithIds.put(com.torrelia.login.R.id.title_content, 5);
        sViewsWithIds.put(R.id.ap_disconnect, 6);
        sViewsWithIds.put(R.id.ap_link_ssid, 7);
        sViewsWithIds.put(R.id.switch_device_btn, 8);
        sViewsWithIds.put(R.id.config_setting_wifi_btn, 9);
    }
    @NonNull
    public final android.widget.RelativeLayout root;

    public ApConfigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ApConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (bindings[2] != null) ? HeaderBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        // The tags are cleared so they are not taken as binding expressions when the views are
        // bound again.
        this.root.setTag(null);
        this.buttonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the single dirty bit this binding uses; any non-zero value makes
                // hasPendingBindings report true until executeBindings runs.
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
        // Only variable ID 2 is handled, as the activity; any other ID returns false so the caller
        // knows it was not applied.
        if (2 == variableId) {
            setActivity((Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable Activity Activity) {
        this.activity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; a rebind only clears the dirty flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
