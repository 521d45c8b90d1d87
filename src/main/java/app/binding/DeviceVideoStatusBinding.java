/*
 * Binds a DeviceVideoStatus to a grouped image item. The status controls whether the content
 * layout and a text view are shown and which tint the added image gets. Setters and invalidateAll
 * record work in the mDirtyFlags bitmask under the object's lock and then request a rebind.
 * executeBindings later takes and clears that mask, and if bit 0x1 (status changed) or bit 0x2
 * (full invalidate) is set, it reads the status and applies all three view updates together. A
 * null status counts as both flags false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hm.base.R;
import com.torrelia.grouping.data.entity.DeviceVideoStatus;
import androidx.databinding.adapters.Converters;

public class DeviceVideoStatusBinding extends AddedGroupImage2LayoutBinding  {

    /**
     * Null means the layout has no included sub-layouts to map.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no views are mapped by plain id. All four views come from the tag-based bindings
     * array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Index 3 of the bindings array. Its visibility follows the status flag isNumVisisble.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    public DeviceVideoStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 4 views, at indexes 0 to 3, which the
        // next constructor takes apart.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DeviceVideoStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is passed as the LinearLayout and index 1 as the AddedImagView to the parent
        // binding, with zero observed fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.torrelia.grouping.view.AddedImagView) bindings[1]
            );
        // Clears the tags of the mapped views once they are stored in fields.
        this.contentLayout.setTag(null);
        this.addedImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Marks the root so that it can later be resolved back to this binding.
        setRootTag(root);
        // Schedules the first bind. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it, so any earlier bits are dropped. 0x2 alone
                // still passes the 0x3 test in executeBindings and refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has not yet consumed the changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the binding variable id of the device status
        if (7 == variableId) {
            setDeviceStatus((DeviceVideoStatus) variable);
        }
        else {
            // Any other variable id is left alone and reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no observed fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void setDeviceStatus(@Nullable DeviceVideoStatus deviceStatus) {
        // The field is written before the dirty bit is set, so a rebind triggered by the bit reads
        // the new status.
        this.mDeviceStatus = deviceStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for property id 7, the same id that setVariable handles.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter called during this pass sets new
        // bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Takes one snapshot of the status, so all three view updates come from the same object.
        DeviceVideoStatus deviceStatus = mDeviceStatus;

        int deviceStatusGetNumVisisbleViewVISIBLEViewGONE = 0;
        int androidxBindingColorFontDeviceStatusGetNumVisisbleColor5c5f67Coloreae8e8 = 0;
        int deviceStatusIsDeviceOfflineViewVISIBLEViewGONE = 0;
        boolean deviceStatusGetNumVisisble = false;
        boolean deviceStatusIsDeviceOffline = false;

        // Bit 0x1 (status set) or bit 0x2 (invalidateAll) is enough to recompute everything.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null status, both booleans keep their false defaults. The result is both
                // views GONE and the color_eae8e8 tint.
                if (deviceStatus != null) {
                    // read deviceStatus.numVisisble
                    deviceStatusGetNumVisisble = deviceStatus.isNumVisisble();
                    // read deviceStatus.deviceOffline
                    deviceStatusIsDeviceOffline = deviceStatus.isDeviceOffline();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceStatusGetNumVisisble) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceStatusIsDeviceOffline) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read deviceStatus.numVisisble ? View.VISIBLE : View.GONE
                deviceStatusGetNumVisisbleViewVISIBLEViewGONE = ((deviceStatusGetNumVisisble) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.getColorFromResource(deviceStatus.numVisisble ? @color/color_5c5f67 : @color/color_eae8e8)
                androidxBindingColorFontDeviceStatusGetNumVisisbleColor5c5f67Coloreae8e8 = androidx.databinding.ViewDataBinding.getColorFromResource(addedImage, deviceStatusGetNumVisisble ? R.color.color_5c5f67 : R.color.color_eae8e8);
                // read deviceStatus.deviceOffline ? View.VISIBLE : View.GONE
                deviceStatusIsDeviceOfflineViewVISIBLEViewGONE = ((deviceStatusIsDeviceOffline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: numVisisble true and deviceOffline false gives contentLayout GONE, a
        // color_5c5f67 tint and mboundView3 VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // contentLayout is visible only while the device is offline.
            this.contentLayout.setVisibility(deviceStatusIsDeviceOfflineViewVISIBLEViewGONE);
            // The resolved color integer is wrapped as a ColorStateList, because a background tint
            // needs a state list.
            this.addedImage.setBackgroundTintList(Converters.convertColorToColorStateList(androidxBindingColorFontDeviceStatusGetNumVisisbleColor5c5f67Coloreae8e8));
            this.mboundView3.setVisibility(deviceStatusGetNumVisisbleViewVISIBLEViewGONE);
        }
    }
}
