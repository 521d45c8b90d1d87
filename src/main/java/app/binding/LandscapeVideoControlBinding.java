/*
 * Wraps a landscape video control layout in a data binding that builds all its views but binds no
 * data to them. The first constructor lets mapBindings collect views into a 46-slot array, placing
 * those with ids listed in sViewsWithIds at fixed indices. The second constructor hands most slots
 * to the superclass and sets two fields of its own. setVariable routes four variable ids to
 * setters that only store values, and executeBindings merely clears mDirtyFlags, so no view is
 * ever updated from those variables. hasPendingBindings, invalidateAll and executeBindings share
 * mDirtyFlags under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.StatusModel;
import binding.LiveVideoDeviceStatusBinding;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.grouping.ui.GroupingViewModel;
import com.torrelia.hubiotmodule.view.RockerView;
import com.sqcom.shangqing.R;

public class LandscapeVideoControlBinding extends LandscapeLiveVideoControlBinding{
    /**
     * Left null, so mapBindings gets no table of included layouts; the views in slots 2 and 3 are
     * wrapped by hand in the constructor with their own binding classes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts in=null;
    /**
     * Maps a resource id to its index in the bindings array. For example, land_back_ll maps to 20,
     * so bindings[20] is that view and reaches the superclass as a LinearLayout. Slots 0, 1 and 3
     * have no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.land_visual_doorbell_status, 2);
        sViewsWithIds.put(R.id.land_left_rocker_rl, 4);
        sViewsWithIds.put(R.id.land_left_rocker, 5);
        sViewsWithIds.put(R.id.land_left_control_up_pressed_iv, 6);
        sViewsWithIds.put(R.id.land_left_control_left_pressed_iv, 7);
        sViewsWithIds.put(R.id.land_left_control_down_pressed_iv, 8);
        sViewsWithIds.put(R.id.land_left_control_right_pressed_iv, 9);
        sViewsWithIds.put(R.id.land_right_rocker_rl, 10);
        sViewsWithIds.put(R.id.land_right_rocker, 11);
        sViewsWithIds.put(R.id.land_right_control_up_pressed_iv, 12);
        sViewsWithIds.put(R.id.land_right_control_left_pressed_iv, 13);
        sViewsWithIds.put(R.id.land_right_control_down_pressed_iv, 14);
        sViewsWithIds.put(R.id.land_right_control_right_pressed_iv, 15);
        sViewsWithIds.put(R.id.land_zoom_layout, 16);
        sViewsWithIds.put(R.id.land_small_zoom, 17);
        sViewsWithIds.put(R.id.land_big_zoom, 18);
        sViewsWithIds.put(R.id.relative_up, 19);
        sViewsWithIds.put(R.id.land_back_ll, 20);
        sViewsWithIds.put(R.id.land_camera_name, 21);
        sViewsWithIds.put(R.id.land_network_speed, 22);
        sViewsWithIds.put(R.id.screen_all_ll, 23);
        sViewsWithIds.put(R.id.screen_iv, 24);
        sViewsWithIds.put(R.id.change_inner_video_mode, 25);
        sViewsWithIds.put(R.id.move_position_3D, 26);
        sViewsWithIds.put(R.id.navigation_3d, 27);
        sViewsWithIds.put(R.id.navigation_3d_view, 28);
        sViewsWithIds.put(R.id.land_control_img_rl, 29);
        sViewsWithIds.put(R.id.land_control_img, 30);
        sViewsWithIds.put(com.hm.base.R.id.view, 31);
        sViewsWithIds.put(R.id.land_quality_btn_ll, 32);
        sViewsWithIds.put(R.id.land_current_quality_tv, 33);
        sViewsWithIds.put(R.id.landCallTimerTv, 34);
        sViewsWithIds.put(R.id.relative_down, 35);
        sViewsWithIds.put(R.id.land_video_ic_buzzer_layout, 36);
        sViewsWithIds.put(R.id.land_video_ic_buzzer_countdown, 37);
        sViewsWithIds.put(R.id.landscape_cap_img, 38);
        sViewsWithIds.put(R.id.landscape_record_video, 39);
        sViewsWithIds.put(R.id.landscape_sound_image, 40);
        sViewsWithIds.put(R.id.landscape_mic_image, 41);
        sViewsWithIds.put(R.id.landMicSwitch, 42);
        sViewsWithIds.put(R.id.landCameraSwitch, 43);
        sViewsWithIds.put(R.id.position_3d_prompt_black_layout, 44);
        sViewsWithIds.put(R.id.position_3d_prompt_layout, 45);
    }

    /**
     * Non-zero means a rebind is pending. The methods below read and write it only inside
     * synchronized(this).
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * Null when slot 3 held no view, so callers must check it before use.
     */
    @Nullable
    public final LandFishModeLiveControlBinding includedBinding;

public LandscapeVideoControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the slot count, one more than the highest index, 45, in sViewsWithIds; an id added
        // beyond 45 needs a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, in, sViewsWithIds));
        }

public LandscapeVideoControlBinding(DataBindingComponent bindingComponent,View root,
        Object[]bindings){
        // Each cast must match the real type of the view in that slot, and the argument order must
        // match the superclass constructor; otherwise construction throws ClassCastException. Slot
        // 2 becomes a LiveVideoDeviceStatusBinding only when a view was found there, and null
        // otherwise.
        super(bindingComponent,root,0,(CheckBox)bindings[25],(LinearLayout)bindings[20],
        (AppCompatImageView) bindings[18],(TextView)bindings[34],(TextView)bindings[21]
        ,(ImageView)bindings[43],(ImageView)bindings[30],(RelativeLayout)bindings[29],
        (TextView) bindings[33],(ImageView)bindings[8],(ImageView)bindings[7],
        (ImageView)bindings[9],(ImageView)bindings[6],(RockerView)bindings[5],
        (RelativeLayout)bindings[4],(ImageView)bindings[42],(TextView)bindings[22],
        (LinearLayout) bindings[32],(ImageView)bindings[14],(ImageView)bindings[13],
        (ImageView)bindings[15],(ImageView)bindings[12],(RockerView)bindings[11],
        (RelativeLayout)bindings[10],(RelativeLayout)bindings[0],(AppCompatImageView)
        bindings[17],(AppCompatTextView)bindings[37],(AppCompatImageView)bindings[36],
        bindings[2]!=null?LiveVideoDeviceStatusBinding.bind((View)bindings[2]):null,
        (LinearLayout)bindings[16],(ImageView)bindings[38],(ImageView)bindings[41],
        (ImageView)bindings[39],(ImageView)bindings[40],(CheckBox)bindings[26],
        (CheckBox)bindings[27],(View)bindings[28],(View)bindings[44],
        (LinearLayoutCompat)bindings[45],(ConstraintLayout)bindings[35],
        (RelativeLayout)bindings[19],(LinearLayout)bindings[23],
        (ImageView)bindings[24],(View)bindings[31]);
        // Setting -1 turns on every flag bit; invalidateAll below replaces it with its own
        // non-zero value, so either way a rebind is pending after construction.
        this.mDirtyFlags=-1L;
        this.includeGroup.setTag(null);
        // Uses the same null handling as slot 2, so a missing view in slot 3 leaves
        // includedBinding null instead of failing.
        this.includedBinding=bindings[3]!=null?LandFishModeLiveControlBinding.bind((View)bindings[3]):null;
        this.rootLayout=(LinearLayoutCompat)bindings[1];
        this.rootLayout.setTag(null);
        // Associates this binding with root, so the binding can later be retrieved from that view.
        setRootTag(root);
        // Must run after every field above is set, since it schedules a rebind that may later run
        // executeBindings.
        invalidateAll();
        }
@Override
public boolean hasPendingBindings(){
        // Reports true from construction until executeBindings next clears the flags; no other
        // binding is consulted.
        synchronized(this){
        if(this.mDirtyFlags!=0){
        return true;}
        }
        return false;}

@Override
public void invalidateAll(){
        // The flag is written under the lock, while requestRebind is called outside it so
        // scheduling never holds this object's lock.
        synchronized(this){
        this.mDirtyFlags=16;}
        requestRebind();}

@Override
public boolean onFieldChange(int localFieldId,Object object,int fieldId){
    // No observable fields are registered, so this always reports no change and never triggers a
    // rebind.
    return false;}

@Override
public boolean setVariable(int variableId,@Nullable Object variable){
    // For example, setVariable(18, "cam1") calls setDeviceId and returns true. A value of the
    // wrong type for a known id throws ClassCastException from the cast instead of returning
    // false.
    boolean variableSet=true;
    // The numeric ids must match the generated BR ids for group, deviceId, liveActivity and
    // groupViewModel. An unknown id returns false and the value is ignored.
    if(50==variableId){
        setGroup((StatusModel)variable);}
    else if(18==variableId){
        setDeviceId((String)variable);}
    else if(52==variableId){
        setLiveActivity((GroupLiveVideoActivity1)variable);}
    else if(59==variableId){
        setGroupViewModel((GroupingViewModel)variable);}
    else{
        variableSet=false;}
    return variableSet;
}

@Override
public void setGroup(@Nullable StatusModel device){
    // Only stores the value and sets no dirty bit, so nothing is re-rendered when group changes.
    this.mGroup=device;}

@Override
public void setLiveActivity(@Nullable GroupLiveVideoActivity1 liveActivity){
    // Like setGroup, this writes a superclass field without a dirty bit or a change notification.
    this.mLiveActivity=liveActivity;}

@Override
public void setGroupViewModel(@Nullable GroupingViewModel group){
    this.mGroupViewModel=group;}

@Override
public void executeBindings(){
    // Only clears the pending flags and touches no views; after this call, hasPendingBindings
    // returns false until invalidateAll runs again.
    synchronized(this){
        this.mDirtyFlags=0L;}
}

@Override
public void setDeviceId(@Nullable String deviceId){
    this.mDeviceId=deviceId;}
}
