/*
 * Concrete data binding for the doorbell alarm video layout. The static tables map views to slots
 * 0 to 25 of a bindings array. The first constructor fills that array with mapBindings, and the
 * second passes the slots to the superclass as typed views. The included play-status layout is the
 * only observed child: a change there ORs 1 into dirtyFlags, invalidateAll sets the flags to 2,
 * and executeBindings clears them and runs the include's own bindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.torrelia.framwork.view.BatteryView;
import com.torrelia.framwork.view.RoundRectLayout;
import com.torrelia.framwork.widget.RCImageView;
import com.torrelia.hubiotmodule.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import binding.BR;

public class DoorbellAlarmVideoBinding extends AlarmStrongActivityBinding{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout5;
    /**
     * Pending-work flags: 1 means the include changed, 2 means a full invalidation; the initial -1
     * is overwritten when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        // 26 is the bindings array length, covering slot 0 plus slots 1 to 25 used below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(26);
        // The RelativeLayout in slot 1 contains the play-status layout, whose binding object is
        // placed in slot 2.
        includedLayouts.setIncludes(1, new String[]{"doorbell_alarm_video_play_status_layout"}, new int[]{2}, new int[]{R.layout.doorbell_alarm_video_play_status_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_cl, 3);
        viewsWithIds.put(R.id.video_layout, 4);
        viewsWithIds.put(R.id.video_time_tv, 5);
        viewsWithIds.put(R.id.video_group, 6);
        viewsWithIds.put(R.id.event_gif_img, 7);
        viewsWithIds.put(R.id.event_create_time_tv, 8);
        viewsWithIds.put(R.id.electricity_remaining_layout, 9);
        viewsWithIds.put(R.id.batteryView3, 10);
        viewsWithIds.put(R.id.electricity_remaining, 11);
        viewsWithIds.put(R.id.please_charge_soon_possible, 12);
        viewsWithIds.put(R.id.gif_img_group, 13);
        viewsWithIds.put(R.id.ad_rrl, 14);
        viewsWithIds.put(R.id.bottom_cl, 15);
        viewsWithIds.put(R.id.hang_up_bell, 16);
        viewsWithIds.put(R.id.hang_up_bell_iv, 17);
        viewsWithIds.put(R.id.hang_up_text, 18);
        viewsWithIds.put(R.id.bell_alarm_reply_layout, 19);
        viewsWithIds.put(R.id.bell_alarm_reply_iv, 20);
        viewsWithIds.put(R.id.bell_alarm_reply_tv, 21);
        viewsWithIds.put(R.id.bell_reply_group, 22);
        viewsWithIds.put(R.id.answer_doorbell_video_layout, 23);
        viewsWithIds.put(R.id.answer_doorbell_video_iv, 24);
        viewsWithIds.put(R.id.answer_doorbell_video_tv, 25);
    }

    public DoorbellAlarmVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and puts each tagged, included or id-mapped view into a
        // 26-element array that the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewsWithIds));
    }

    public DoorbellAlarmVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass constructor's parameter order, or the
        // casts throw or assign the wrong views.
        super(bindingComponent, root, 1, (RoundRectLayout) bindings[14], (ImageView) bindings[24],
                (View) bindings[23], (TextView) bindings[25], (BatteryView) bindings[10], (ImageView) bindings[20],
                (View) bindings[19], (TextView) bindings[21], (Group) bindings[22], (ConstraintLayout) bindings[15],
                (RelativeLayout) bindings[1], (DoorbellAlarmVideoPlayStatusBinding) bindings[2], (AppCompatTextView) bindings[11],
                (LinearLayoutCompat) bindings[9], (AppCompatTextView) bindings[8], (RCImageView) bindings[7],
                (Group) bindings[13], (View) bindings[16], (ImageView) bindings[17], (TextView) bindings[18],
                (TextView) bindings[12], (ConstraintLayout) bindings[3], (Group) bindings[6],
                (ZJMediaRenderView) bindings[4], (TextView) bindings[5]);
        // The tag that let mapBindings find slot 1 is no longer needed once the view is captured.
        this.layoutRelative.setTag(null);
        // Registers the include so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.includedLayout);
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        // Tags the root with this binding so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Sets the full-invalidation flag, invalidates the include and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {return true;}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included status layout registered through setContainedBinding.
            case 0:
                return onChangeIncludedLayout((DoorbellAlarmVideoPlayStatusBinding) object, fieldId);
            default:
                return false;
        }
    }


    /**
     * Only BR._all, meaning the whole include changed, marks work; any narrower field id returns
     * false and leaves dirtyFlags as it was.
     */
    public final boolean onChangeIncludedLayout(DoorbellAlarmVideoPlayStatusBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // OR keeps a full-invalidation value of 2 if one is already pending, giving 3.
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the include is then asked outside it, so work on
        // either side counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any earlier flag bits with 2.
            dirtyFlags = 2;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the include runs, so a change reported during its execution
            // sets fresh flags instead of being wiped.
            this.dirtyFlags = 0;
        }
        // Runs the include's pending bindings at once; this method updates no other view.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets observers inside the include follow the same lifecycle as this
        // binding.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }
}
