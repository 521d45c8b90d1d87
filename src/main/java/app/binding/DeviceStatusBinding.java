/*
 * Shows a device's video status on three views through data binding. setDeviceVideoStatus and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits in one synchronized step and applies the status, while hasPendingBindings
 * reports whether any bit is still set. Because the constructor ends with invalidateAll, the first
 * pass updates every view even before a status arrives.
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

import com.hm.base.R;
import com.torrelia.grouping.data.entity.DeviceVideoStatus;
import com.torrelia.grouping.view.AddedImagView;

public class DeviceStatusBinding extends AddedGroupImage1Binding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView3;
    // bit 0: deviceVideoStatus changed, bit 1: rebind everything
    public long mDirtyFlags;

    public DeviceStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array; the next constructor reads slot 0 as the root, 1 as
        // the image, 2 as the container and 3 as the number text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DeviceStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero means no observable fields are watched, which is why onFieldChange returns false
        // for every change.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2]
                , (AddedImagView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Each mapped view's tag is reset to null after mapBindings has read it.
        container.setTag(null);
        addedImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 7 is taken; other ids return false, and a value of another type fails
        // the cast.
        if (7 != variableId) {
            return false;
        }
        setDeviceVideoStatus((DeviceVideoStatus) variable);
        return true;
    }

    @Override
    public void setDeviceVideoStatus(@Nullable DeviceVideoStatus deviceVideoStatus) {
        this.deviceVideoStatus = deviceVideoStatus;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls can share one pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the same lock lets a setter that runs during the view updates set a
            // fresh bit and cause another pass.
            this.mDirtyFlags = 0L;
        }
        DeviceVideoStatus deviceVideoStatus = this.deviceVideoStatus;
        long statusDirty = dirtyFlags & 3L;
        int containerVisibility = View.VISIBLE;
        int numVisibility;
        int color;
        if (statusDirty != 0L) {
            boolean deviceVideoStatusNumVisisble;
            boolean deviceVideoStatusDeviceOffline;
            // A null status counts as both flags false: number GONE, tint from color_eae8e8,
            // container GONE.
            if (deviceVideoStatus != null) {
                deviceVideoStatusNumVisisble = deviceVideoStatus.isNumVisisble();
                deviceVideoStatusDeviceOffline = deviceVideoStatus.isDeviceOffline();
            } else {
                deviceVideoStatusDeviceOffline = false;
                deviceVideoStatusNumVisisble = false;
            }
            if (statusDirty != 0L) {
                dirtyFlags |= deviceVideoStatusNumVisisble ? 40L : 20L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= deviceVideoStatusDeviceOffline ? 128L : 64L;
            }
            numVisibility = deviceVideoStatusNumVisisble ? View.VISIBLE : View.GONE;
            int colorRes;
            if (deviceVideoStatusNumVisisble) {
                colorRes = R.color.color_5c5f67;
            } else {
                colorRes = R.color.color_eae8e8;
            }
            color = ViewDataBinding.getColorFromResource(addedImage, colorRes);
            // The container shows only for an offline device; for example, number visible and
            // offline gives number VISIBLE, tint from color_5c5f67 and container VISIBLE.
            if (!deviceVideoStatusDeviceOffline) {
                containerVisibility = View.GONE;
            }
        } else {
            // Placeholders for definite assignment only; without a dirty bit no view is touched.
            color = 0;
            numVisibility = 0;
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.container.setVisibility(containerVisibility);
            addedImage.setBackgroundTintList(Converters.convertColorToColorStateList(color));
            this.mboundView3.setVisibility(numVisibility);
        }
    }

}
