/*
 * Binds a PTZ control panel layout to a StatusModel, showing or hiding four pressed-direction
 * images according to the model's four boolean flags. The first constructor builds an 18-slot view
 * array, and the second hands those views to the superclass and marks everything dirty.
 * setPtzHandler and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, and when bit 0x1 or 0x2 was set it reads the model and
 * applies View.VISIBLE or View.GONE. Every read and write of mDirtyFlags happens while holding
 * this instance's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.StatusModel;

import com.torrelia.hubiotmodule.view.RockerView;
import com.sqcom.shangqing.R;

/**
 * Data binding implementation of LiveVideoBottomPtzCtrlPanelBinding.
 */
public class CameraControlBinding extends LiveVideoBottomPtzCtrlPanelBinding {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 17 of the array built by mapBindings. Slots 0 to 4 (the root and
     * the four direction images) are not listed here; they are the views whose tags the second
     * constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, guarded by this instance: 0x1 means the handler changed and 0x2 means
     * everything is invalid. The initial -1 is replaced by 2 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1;


    static {
        // Each slot index here must match the cast applied to that slot in the second constructor;
        // for example, rocker_view lands in slot 5, which is cast to RockerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rocker_view, 5);
        sViewsWithIds.put(R.id.fish_zoom_layout, 6);
        sViewsWithIds.put(R.id.imageView23, 7);
        sViewsWithIds.put(R.id.direction_up_imgBtn, 8);
        sViewsWithIds.put(R.id.direction_down_imgBtn, 9);
        sViewsWithIds.put(R.id.lens_button, 10);
        sViewsWithIds.put(R.id.camre_double_device_line, 11);
        sViewsWithIds.put(R.id.plus_double_camer, 12);
        sViewsWithIds.put(R.id.cut_double_camer, 13);
        sViewsWithIds.put(R.id.double_device, 14);
        sViewsWithIds.put(R.id.live_direction_recovery_view, 15);
        sViewsWithIds.put(R.id.electronic_zoom_icon, 16);
        sViewsWithIds.put(R.id.added_preset_icon, 17);
    }

    public CameraControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: one more than the highest index (17) used by sViewsWithIds and the
        // second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public CameraControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every index must agree with sViewsWithIds and the tagged views; for example, bindings[3]
        // becomes controlUpPressedIv and bindings[0] the ConstraintLayout root. A view of the
        // wrong class in a slot throws ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[17], (View) bindings[11],
                (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[4],
                (ImageView) bindings[1], (ImageView) bindings[13], (ImageButton) bindings[9],
                (ImageButton) bindings[8], (Group) bindings[14], (AppCompatTextView) bindings[16],
                (Group) bindings[6], (ImageView) bindings[7], (TextView) bindings[10],
                (TextView) bindings[15], (ImageView) bindings[12],
                (ConstraintLayout) bindings[0], (RockerView) bindings[5]);

        // Slots 0 to 4 are the five views not mapped by id; their tags are reset to null once
        // mapped.
        this.controlUpPressedIv.setTag(null);
        this.controlDownPressedIv.setTag(null);
        this.controlLeftPressedIv.setTag(null);
        this.controlRightPressedIv.setTag(null);
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Forces a first full pass even if no handler is ever set; with a null handler that pass
        // makes all four images GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites any pending bits with 0x2. That bit alone passes the 0x3 test in
        // executeBindings, so a full refresh follows.
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Only schedules executeBindings; the views are not touched here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 42 is the one variable id handled, the same id setPtzHandler announces. Other ids return
        // false so the caller knows the id was not handled. A non-null value that is not a
        // StatusModel throws ClassCastException.
        if (42 == variableId) {
            setPtzHandler((StatusModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPtzHandler(@Nullable StatusModel PtzHandler) {
        // The field is written before the dirty bit is set, so the pass triggered below reads the
        // new handler.
        this.mPtzHandler = PtzHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setPtzHandler call during the rest of
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the handler once so all four flags come from the same object. A null handler
        // leaves all four booleans false.
        StatusModel ptzHandlerVisible = mPtzHandler;
        boolean ptzHandlerVisibleIsChecked = false;
        boolean ptzHandlerVisibleIsVisible = false;
        boolean ptzHandlerVisibleIsLoading = false;
        boolean ptzHandlerVisibleIsSelected = false;
        int upIvVisibleVal =0;
        int downIvVisibleVal =0;
        int leftIvVisibleVal =0;
        int rightIvVisibleVal =0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (ptzHandlerVisible != null) {
                ptzHandlerVisibleIsChecked = ptzHandlerVisible.isChecked();
                ptzHandlerVisibleIsVisible = ptzHandlerVisible.isVisible();
                ptzHandlerVisibleIsLoading = ptzHandlerVisible.isLoading();
                ptzHandlerVisibleIsSelected = ptzHandlerVisible.isSelected();
            }
        }
        // These four blocks record in the local copy which way each flag went: checked sets 0x80
        // or 0x40, visible 0x200 or 0x100, loading 0x20 or 0x10, and selected 0x8 or 0x4.
        if ((dirtyFlags & 0x3L) != 0) {
            if(ptzHandlerVisibleIsChecked) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(ptzHandlerVisibleIsVisible) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(ptzHandlerVisibleIsLoading) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(ptzHandlerVisibleIsSelected) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }

        // up follows isVisible, down follows isSelected, left follows isChecked and right follows
        // isLoading. Example: a handler with only isLoading true gives right VISIBLE and up, down
        // and left GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            upIvVisibleVal = ptzHandlerVisibleIsVisible ? View.VISIBLE : View.GONE;
            downIvVisibleVal = ptzHandlerVisibleIsSelected ? View.VISIBLE : View.GONE;
            leftIvVisibleVal = ptzHandlerVisibleIsChecked ? View.VISIBLE : View.GONE;
            rightIvVisibleVal = ptzHandlerVisibleIsLoading ? View.VISIBLE : View.GONE;
        }
        // Views change only when bit 0x1 or 0x2 was pending; a pass with flags 0 leaves them as
        // they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.controlUpPressedIv.setVisibility(upIvVisibleVal);
            this.controlDownPressedIv.setVisibility(downIvVisibleVal);
            this.controlLeftPressedIv.setVisibility(leftIvVisibleVal);
            this.controlRightPressedIv.setVisibility(rightIvVisibleVal);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; rebinds come only from
        // setPtzHandler and invalidateAll.
        return false;
    }
}
