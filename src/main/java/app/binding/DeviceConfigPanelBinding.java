/*
 * Data-binding implementation for a device config panel whose RelativeLayout root includes two
 * sub-layouts, each with its own binding. Construction maps the view tree into three slots,
 * registers both included bindings as contained, and schedules a full rebind. Dirty state is a bit
 * mask: a whole-object change to either child sets its bit, invalidateAll sets the full-rebind
 * bit, and executeBindings clears the mask and then runs pending bindings on both children. The
 * panel binds no views of its own.
 */
package app.binding;

import com.sqcom.shangqing.R;

public class DeviceConfigPanelBinding extends DeviceConfigMainBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: index 0 is the root, and the include entry on slot 0 places the two
        // named layouts in slots 1 and 2 with the matching layout ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0, new String[] {"other_device_config_main", "doorbell_device_config_main"},
                new int[] {1, 2}, new int[] {R.layout.other_device_config_main,
                        R.layout.doorbell_device_config_main});
        // Only the includes need mapping, so there is no id-to-slot table.
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;

    public DeviceConfigPanelBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings walks the root once and fills the three-slot array that the second
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DeviceConfigPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two observed local fields, matching the ids 0 and 1 handled in onFieldChange; slot 2 is
        // cast to the doorbell binding type and slot 1 to the other-device binding type.
        super(bindingComponent, root, 2
            , (app.binding.DoorbellDeviceConfigMainBinding) bindings[2]
            , (app.binding.OtherDeviceConfigBinding) bindings[1]
            );
        // Registers each child as contained in this binding, so the child's rebinds are driven
        // through this parent.
        setContainedBinding(this.topBar);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the view, leaving the tag free for other use.
        this.rootLayout.setTag(null);
        setContainedBinding(this.mainContent);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound directly here, so clearing the flags is the parent's whole pass;
            // the children then run their own pending bindings.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mainContent);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.topBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Pending if this binding is dirty or either child has work; the lock guards only
                // the parent's own flags.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (mainContent.hasPendingBindings()) {
            return true;
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 marks a full rebind; both children are invalidated too so the next pass
            // refreshes them as well.
            mDirtyFlags = 0x4L;
        }
        mainContent.invalidateAll();
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the doorbell child and 1 the other-device child; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMainContent((app.binding.DoorbellDeviceConfigMainBinding) object, fieldId);
            case 1 :
                return onChangeTopBar((app.binding.OtherDeviceConfigBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    public final boolean onChangeMainContent(app.binding.DoorbellDeviceConfigMainBinding MainContent, int fieldId) {
        // Only a whole-object change sets the bit; a change to one named property returns false
        // and leaves the parent clean.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTopBar(app.binding.OtherDeviceConfigBinding TopBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner down so observers in the included layouts follow the
        // same lifecycle as the panel.
        super.setLifecycleOwner(lifecycleOwner);
        mainContent.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }
    // 0x1L: mainContent, 0x2L: topBar, 0x4L: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
