/*
 * Binds the time selection layout to a SettingTimeSelectActivity and forwards clicks from three
 * row views to that activity's onClick. The constructors map 13 views into an indexed array, pass
 * twelve of them to the base binding, clear tags on the clickable rows and create ClickHandlers
 * with ids 1 to 3. invalidateAll sets dirty bit 0x2 so that executeBindings attaches the handlers,
 * while setActivity sets only bit 0x1, which executeBindings does not act on. onPositionClick
 * reads the current activity on each click, so the activity may be set after the views are bound.
 */
package binding;

import ui.click.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;

import com.torrelia.hubiotmodule.R;

public class SettingTimeSelectBindingImpl extends NoticeTimeLayoutBinding implements ClickHandler.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 12 are found through these ids, including the two TimeWheelLayouts in slots 6
        // and 10; slots 0 to 3 hold the root and the three rows wired for clicks.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_daily, 4);
        sViewsWithIds.put(R.id.lin_picker, 5);
        sViewsWithIds.put(R.id.picker_time, 6);
        sViewsWithIds.put(R.id.tv_start_time, 7);
        sViewsWithIds.put(R.id.next_grey1, 8);
        sViewsWithIds.put(R.id.end_lin_picker, 9);
        sViewsWithIds.put(R.id.picker_time_end, 10);
        sViewsWithIds.put(R.id.end_tv_start_time, 11);
        sViewsWithIds.put(R.id.end_next_grey1, 12);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Built once in the constructor and attached in executeBindings; the digit in each name is the
     * id its ClickHandler was created with.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public SettingTimeSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 13 slots, and slot 0, the root LinearLayoutCompat, is kept only as
        // mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public SettingTimeSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 registers no observable fields, so onFieldChange has nothing to react to. The
        // base class receives twelve views by slot, so if the layout's slots change, these casts
        // must change with them.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout) bindings[6]
            , (com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.llThird.setTag(null);
        this.startTimeRow.setTag(null);
        this.endTimeRow.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Runs last so that the first binding pass finds the three listeners already created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, replacing the all-ones start value, and any pending
                // 0x1, with exactly the bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing. A non-null object of another
        // type throws ClassCastException on the cast, and null clears the activity.
        if (BR.timeSelectActivity == variableId) {
            setActivity((com.torrelia.hubiotmodule.camera_device.setting.time_select.SettingTimeSelectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrelia.hubiotmodule.camera_device.setting.time_select.SettingTimeSelectActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so this rebind only clears flags; the
            // new activity takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timeSelectActivity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during the view updates below for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll. For example, after setActivity alone dirtyFlags is 0x1,
        // and 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            // Ids per view: startTimeRow 1, endTimeRow 2, llThird 3. All three reach
            // activity.onClick with the clicked view, so the activity tells them apart by the
            // view.
            this.llThird.setOnClickListener(mCallback3);
            this.startTimeRow.setOnClickListener(mCallback1);
            this.endTimeRow.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.torrelia.hubiotmodule.camera_device.setting.time_select.SettingTimeSelectActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // The three cases behave identically. With no activity set, the click is dropped;
        // otherwise the clicked view goes to activity.onClick. An id outside 1 to 3 does nothing.
        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
