/*
 * Concrete data binding for the Nvr subdevice list screen, built on
 * ActivityNvrSubdeviceListBinding. A static table gives each of fourteen view ids a slot from 1 to
 * 14. mapBindings walks the root into a fifteen-slot array with the root at slot 0, and the
 * constructor casts those slots into the parent's view parameters. The dirty-flag cycle is this:
 * invalidateAll sets the flags to 1 and requests a rebind, hasPendingBindings reports any nonzero
 * value, and executeBindings resets them to 0 without updating views.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NvrSubdeviceBindingImpl extends ActivityNvrSubdeviceListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts to map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are indexes into the bindings array. Fourteen ids plus the root at slot 0 give the
        // size of 15 used in mapBindings, so adding an id needs a new slot, a larger size and a
        // matching constructor argument.
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.title_layout, 1);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.back_icon_iv, 2);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.nvr_name_tv, 3);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.add_subdevice_icon, 4);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.nvr_setting_icon, 5);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.nvr_offline_prompt_layout, 6);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.smartRefreshLayout, 7);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.nvr_subdevice_list, 8);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.nvr_ic_more_preview_layout, 9);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.nvr_more_look_back, 10);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.not_subdevice_layout, 11);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.not_subdevice_tip1, 12);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.not_subdevice_tip2, 13);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.add_subdevice_button, 14);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts nonzero, so a pending rebind is reported from the start. The constructor's
     * invalidateAll then sets the flags to 1.
     */
    public long mDirtyFlags = -1;
    public NvrSubdeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 15 objects from the root using the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public NvrSubdeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which matches onFieldChange never reporting a change.
        // The casts follow the parent constructor's order, for example slot 14 as the button and
        // slot 1 as the RelativeLayout; a slot whose view has a different type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the root view. setRootTag then associates root with this binding
        // so the binding can later be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every view field is set, so the first rebind sees a fully built
        // holder.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, either the initial -1 or the 1 set by invalidateAll, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one flag bit is used, since nothing finer-grained is tracked.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags; there are no expressions whose results would be written to
            // views.
            this.mDirtyFlags = 0;
        }
    }
}
