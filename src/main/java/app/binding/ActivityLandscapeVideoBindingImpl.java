/*
 * Binds the landscape live-video control layout. A static table maps view ids to slots of a
 * 39-slot array, and the constructor passes those slots to the superclass's view fields and wraps
 * two included layouts in their own bindings. A dirty-flag word, guarded by the object's lock,
 * records whether a bind is pending. setVariable routes four numeric variable ids to setters that
 * only store the value, and executeBindings just clears the flags. Construction ends with
 * invalidateAll, which requests the first bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.view.RockerView;
import com.sqcom.shangqing.R;

public class ActivityLandscapeVideoBindingImpl extends LiveVideoLandControlBinding {

    /**
     * No layouts are declared as includes, so mapBindings only collects views. The included
     * layouts at slots 2 and 3 are wrapped in their own bindings by hand in the constructor.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills. For example,
        // the child with id land_left_rocker lands in slot 5, which the constructor casts to
        // RockerView. Slots 0, 1 and 3 are not listed here, so they are not found through this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.land_visual_doorbell_status, 2);
        sViewsWithIds.put(R.id.land_left_rocker_rl, 4);
        sViewsWithIds.put(R.id.land_left_rocker, 5);
        sViewsWithIds.put(R.id.land_left_control_up_pressed_iv, 6);
        sViewsWithIds.put(R.id.land_left_control_left_pressed_iv, 7);
        sViewsWithIds.put(R.id.land_left_control_down_pressed_iv, 8);
        sViewsWithIds.put(R.id.land_left_control_right_pressed_iv, 9);
        sViewsWithIds.put(R.id.land_zoom_layout, 10);
        sViewsWithIds.put(R.id.land_small_zoom, 11);
        sViewsWithIds.put(R.id.land_big_zoom, 12);
        sViewsWithIds.put(R.id.relative_up, 13);
        sViewsWithIds.put(R.id.land_back_ll, 14);
        sViewsWithIds.put(R.id.land_camera_name, 15);
        sViewsWithIds.put(R.id.land_network_speed, 16);
        sViewsWithIds.put(R.id.screen_all_ll, 17);
        sViewsWithIds.put(R.id.screen_iv, 18);
        sViewsWithIds.put(R.id.change_inner_video_mode, 19);
        sViewsWithIds.put(R.id.move_position_3D, 20);
        sViewsWithIds.put(R.id.navigation_3d, 21);
        sViewsWithIds.put(R.id.navigation_3d_view, 22);
        sViewsWithIds.put(R.id.landZoomIcon, 23);
        sViewsWithIds.put(R.id.landSoundIcon, 24);
        // This id comes from the com.hm.base module's R class rather than the app's, so the view
        // must carry that module's id.
        sViewsWithIds.put(com.hm.base.R.id.view, 25);
        sViewsWithIds.put(R.id.land_quality_btn_ll, 26);
        sViewsWithIds.put(R.id.land_current_quality_tv, 27);
        sViewsWithIds.put(R.id.landCallTimerTv, 28);
        sViewsWithIds.put(R.id.relative_down, 29);
        sViewsWithIds.put(R.id.land_video_ic_buzzer_layout, 30);
        sViewsWithIds.put(R.id.land_video_ic_buzzer_countdown, 31);
        sViewsWithIds.put(R.id.landscape_cap_img, 32);
        sViewsWithIds.put(R.id.landscape_record_video, 33);
        sViewsWithIds.put(R.id.landscape_mic_image, 34);
        sViewsWithIds.put(R.id.landMicSwitch, 35);
        sViewsWithIds.put(R.id.landCameraSwitch, 36);
        sViewsWithIds.put(R.id.position_3d_prompt_black_layout, 37);
        sViewsWithIds.put(R.id.position_3d_prompt_layout, 38);
    }
    /**
     * Taken from slot 1 of the array, not slot 0, and its tag is cleared in the constructor.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Null when slot 3 is empty, because the constructor binds the included layout only if that
     * view was found.
     */
    @androidx.annotation.Nullable
    public final LandFishModeLiveControlBinding mboundView3;
    /**
     * Starts at -1 so every bit counts as dirty until invalidateAll overwrites it. Every method
     * here reads or writes it inside a block synchronized on this object.
     */
    public long mDirtyFlags = -1L;

    public ActivityLandscapeVideoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root's view tree and returns 39 slots, covering indices 0 to 38.
        // The second constructor then reads those slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public ActivityLandscapeVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, so a layout view of another type
        // throws ClassCastException here. The argument order must match the superclass
        // constructor's parameters exactly. The 0 is the count of observable local fields, which
        // fits onFieldChange never reacting. Slot 2 becomes a LiveVideoDeviceStatusBinding only
        // when present; otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (RockerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (bindings[2] != null) ? binding.LiveVideoDeviceStatusBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[37]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[25]
            );
        // Resets the view's tag to null once the view has been mapped, as is done for mboundView0
        // below.
        this.landScreen.setTag(null);
        this.mboundView3 = (bindings[3] != null) ? LandFishModeLiveControlBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later. It runs
        // after every field is assigned.
        setRootTag(root);
        // Last step, so the bind it requests sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock stops this write from interleaving with hasPendingBindings or executeBindings
        // on another thread. requestRebind is called outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is pending. Right after construction the flags are
            // 0x10, so this returns true until executeBindings resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true only for the four recognised ids, each routed to its setter with a cast.
        // For example, setVariable(18, "cam1") calls setDeviceId and returns true, while
        // setVariable(7, x) changes nothing and returns false. A value of the wrong type for a
        // recognised id throws ClassCastException.
        boolean variableSet = true;
        if (50 == variableId) {
            setConfig((app.viewmodel.StatusModel) variable);
        }
        else if (52 == variableId) {
            setActivity((com.torrelia.care.viewer.main.GroupLiveVideoActivity1) variable);
        }
        else if (18 == variableId) {
            setDeviceId((java.lang.String) variable);
        }
        else if (59 == variableId) {
            setViewModel((com.torrelia.grouping.ui.GroupingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@androidx.annotation.Nullable app.viewmodel.StatusModel Config) {
        this.mConfig = Config;
    }
    @Override
    public void setActivity(@androidx.annotation.Nullable com.torrelia.care.viewer.main.GroupLiveVideoActivity1 Activity) {
        this.mActivity = Activity;
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.torrelia.grouping.ui.GroupingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setDeviceId(@androidx.annotation.Nullable java.lang.String DeviceId) {
        this.mDeviceId = DeviceId;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the lock, so hasPendingBindings returns false afterwards. No view
        // is written from the stored variables.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
