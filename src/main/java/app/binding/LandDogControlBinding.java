/*
 * Data-binding implementation for the landscape dog-control layout; it declares no binding
 * variables or observable fields. The static SPARSE_ID_MAP gives each view ID a slot in the array
 * that mapBindings fills from the root view. The second constructor hands those slots, cast to
 * their view types, to the superclass in its parameter order. mDirtyFlags is the only state:
 * invalidateAll marks it dirty and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero. Every access to the flags happens under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.LiveVideoDeviceDogStatusBinding;

import com.sqcom.shangqing.R;

public class LandDogControlBinding extends LiveVideoLandDogControlLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray SPARSE_ID_MAP = new SparseIntArray();
    static {
        // Each value is an array index in the views array, not an ordering. Indexes 0 and 1 are
        // not in this map, so mapBindings fills those two slots without it.
        SPARSE_ID_MAP.put(R.id.land_visual_doorbell_dog_status, 2);
        SPARSE_ID_MAP.put(R.id.relative_up_dog, 3);
        SPARSE_ID_MAP.put(R.id.land_back_ll_dog, 4);
        SPARSE_ID_MAP.put(R.id.land_camera_name_dog, 5);
        SPARSE_ID_MAP.put(R.id.land_network_speed_dog, 6);
        SPARSE_ID_MAP.put(R.id.change_inner_record_mode, 7);
        SPARSE_ID_MAP.put(R.id.change_inner_screenshot_mode, 8);
        SPARSE_ID_MAP.put(R.id.change_inner_voice_mode, 9);
        SPARSE_ID_MAP.put(R.id.landSoundIconDog, 10);
        // This ID comes from a different R class than the others, but it still takes a slot like
        // any other view.
        SPARSE_ID_MAP.put(com.hm.base.R.id.view, 11);
        SPARSE_ID_MAP.put(R.id.landCallTimerDogTv, 12);
        SPARSE_ID_MAP.put(R.id.clLandVer, 13);
        SPARSE_ID_MAP.put(R.id.landVerControlDogIv, 14);
        SPARSE_ID_MAP.put(R.id.vClickUp, 15);
        SPARSE_ID_MAP.put(R.id.vClickDown, 16);
        SPARSE_ID_MAP.put(R.id.guideline3, 17);
        SPARSE_ID_MAP.put(R.id.frWheelUpDog, 18);
        SPARSE_ID_MAP.put(R.id.frWheepDownDog, 19);
        SPARSE_ID_MAP.put(R.id.ffWheelDogIv, 20);
        SPARSE_ID_MAP.put(R.id.fbWheelDogIv, 21);
        SPARSE_ID_MAP.put(R.id.rbWheelDogIv, 22);
        SPARSE_ID_MAP.put(R.id.rfWheelDogIv, 23);
        SPARSE_ID_MAP.put(R.id.clControlDog, 24);
        SPARSE_ID_MAP.put(R.id.lrControlDogIv, 25);
        SPARSE_ID_MAP.put(R.id.vClickLeft, 26);
        SPARSE_ID_MAP.put(R.id.vClickRight, 27);
        SPARSE_ID_MAP.put(R.id.guideline4, 28);
        SPARSE_ID_MAP.put(R.id.icMusicDog, 29);
        SPARSE_ID_MAP.put(R.id.icPlayIvDog, 30);
        SPARSE_ID_MAP.put(R.id.icLightIvDog, 31);
        SPARSE_ID_MAP.put(R.id.group3, 32);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starting with every bit set means the binding counts as pending from construction, until the
     * first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public LandDogControlBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {

        // The array size 33 is one more than the highest index in SPARSE_ID_MAP (32), so every
        // mapped slot fits.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 33, INCLUDES, SPARSE_ID_MAP));
    }

    public LandDogControlBinding(DataBindingComponent dataBindingComponent, View root, Object[] views) {
        // Argument order must match the superclass constructor, not index order. For example,
        // views[24] comes before views[13]. The 0 is the local field count, which matches the
        // absence of observable fields here.
        super(dataBindingComponent, root, 0, (CheckBox) views[7],
                (CheckBox) views[8], (CheckBox) views[9], (ConstraintLayout) views[24],
                (androidx.constraintlayout.widget.ConstraintLayout) views[13],
                (ImageView) views[21], (ImageView) views[20], (ImageView) views[18],
                (ImageView) views[19], (Group) views[32],
                (androidx.constraintlayout.widget.Guideline) views[17],
                (androidx.constraintlayout.widget.Guideline) views[28],
                (ImageView) views[31], (ImageView) views[29],
                (ImageView) views[30], (LinearLayout) views[4],
                (TextView) views[12], (TextView) views[5],
                (TextView) views[6], (ImageView) views[10],
                (ImageView) views[14], views[2] != null ? LiveVideoDeviceDogStatusBinding.
                bind((View) views[2]) : null, (LinearLayoutCompat) views[1], (ImageView) views[25],
                (ImageView) views[22], (RelativeLayout) views[3],
                (ImageView) views[23], (ImageView) views[16],
                (ImageView) views[26], (ImageView) views[27],
                (ImageView) views[15], (View) views[11]);

        this.toolbarLayout.setTag(null);


        // Slot 0 is the root layout itself. Its tag is cleared after mapping, as the toolbar's is
        // above.
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);


        setRootTag(root);

        // Sets the flags to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables are bound, so running the bindings amounts to clearing the dirty flags,
            // after which hasPendingBindings returns false.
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
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no rebind is needed for any field change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for any variableId and stores nothing.
        return true;
    }
}
