/*
 * Data binding for a device video status view. Setting a DeviceVideoStatus records it and marks
 * the binding dirty; executeBindings later turns two of its flags into view state. numVisisble
 * picks the background colour of imagesView and whether statusText shows, while deviceOffline
 * decides whether container shows. The setters and executeBindings share dirty bits under the
 * object's lock: 0x1 means the status changed and 0x2 means a full refresh. executeBindings takes
 * and clears these bits in one step before any view work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.hm.base.R;
import com.torrelia.grouping.data.entity.DeviceVideoStatus;
import com.torrelia.grouping.view.AddedImagView;

public class DeviceVideoStatusBinding3 extends AddedGroupImage4Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView statusText;

    /**
     * mapBindings collects four views into an array, indexed 0 root, 1 images view, 2 container, 3
     * status text, which the next constructor unpacks.
     */
    public DeviceVideoStatusBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DeviceVideoStatusBinding3(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (AddedImagView) bindings[1]
        );
        this.container.setTag(null);
        this.imagesView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        setRootTag(root);
        // Field initialisation has already set the flags to all ones; invalidateAll replaces them
        // with 0x2 and schedules the first pass. The views therefore get their null-status
        // defaults even if no status is ever set.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setDeviceVideoStatus((DeviceVideoStatus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDeviceVideoStatus(@Nullable DeviceVideoStatus DeviceVideoStatus) {
        this.mDeviceVideoStatus = DeviceVideoStatus;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one synchronized step means a setter that runs
            // during this pass marks new work rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceVideoStatus DeviceVideoStatus = mDeviceVideoStatus;
        int deviceVideoStatusViewColorUiDeviceDeviceVideoStatusColorColor5Color5c5f67ColorColorEae8e8 = 0;
        int deviceVideoStatusStatusViewVisibilityViewGONEViewVISIBLE = 0;
        boolean deviceVideoStatusNumVisisble = false;
        int deviceVideoStatusStatusTextViewShowTextViewGONEViewVISIBLE = 0;
        boolean deviceVideoStatusStatusTextViewShowTextViewGONE = false;

        // The mask 0x3 covers both the status-change bit and the full-refresh bit, so either one
        // recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null status both flags stay false: imagesView gets color_eae8e8, and both
                // statusText and container become GONE.
                if (DeviceVideoStatus != null) {
                    // read deviceVideoStatus.numVisisble
                    deviceVideoStatusNumVisisble = DeviceVideoStatus.isNumVisisble();
                    // read deviceVideoStatus.deviceOffline
                    deviceVideoStatusStatusTextViewShowTextViewGONE = DeviceVideoStatus.isDeviceOffline();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (deviceVideoStatusNumVisisble) {
                    dirtyFlags |= 0x28L;
                } else {
                    dirtyFlags |= 0x14L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (deviceVideoStatusStatusTextViewShowTextViewGONE) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
                // read deviceVideoStatus.numVisisble
                deviceVideoStatusViewColorUiDeviceDeviceVideoStatusColorColor5Color5c5f67ColorColorEae8e8 = ViewDataBinding.getColorFromResource(imagesView, deviceVideoStatusNumVisisble ? R.color.color_5c5f67 : R.color.color_eae8e8);
            // read deviceVideoStatus.numVisisble
            deviceVideoStatusStatusViewVisibilityViewGONEViewVISIBLE = deviceVideoStatusNumVisisble ? View.VISIBLE : View.GONE;
            // read deviceVideoStatus.deviceOffline
            deviceVideoStatusStatusTextViewShowTextViewGONEViewVISIBLE = deviceVideoStatusStatusTextViewShowTextViewGONE ? View.VISIBLE : View.GONE;
        }
        // Example: a status with numVisisble true and deviceOffline false sets container GONE, the
        // imagesView background to color_5c5f67, and statusText VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setVisibility(deviceVideoStatusStatusTextViewShowTextViewGONEViewVISIBLE);
            // The resolved colour int is wrapped in a drawable before being set as the background.
            ViewBindingAdapter.setBackground(this.imagesView, Converters.convertColorToDrawable(deviceVideoStatusViewColorUiDeviceDeviceVideoStatusColorColor5Color5c5f67ColorColorEae8e8));
            this.statusText.setVisibility(deviceVideoStatusStatusViewVisibilityViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
