/*
 * Data-binding implementation for a light timing layout built on NewLightSettingBinding. The
 * static block maps 41 view ids to slots 1 through 41. The first constructor lets mapBindings fill
 * a 42-slot array from the root view, and the second casts each slot and passes it to the
 * superclass. Variable id 52 is accepted as a GroupLiveVideoActivity1 and only stored.
 * mDirtyFlags, read and written while synchronized on this, is the one state the methods share:
 * invalidateAll sets it and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.login.R;

public class LightTimeSettingBinding extends NewLightSettingBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	/**
	 * Starts at -1, all bits set, so the binding reports pending work from construction until
	 * executeBindings first runs.
	 */
	public long mDirtyFlags = -1;

	public LightTimeSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 42 is the slot count: slot 0 plus the 41 slots in sViewsWithIds. Mapping an id to a slot
		// of 42 or more needs this number raised, or the slot would not fit in the array.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variable, @Nullable Object variableValue) {
		// Only id 52 is recognised. Any other id leaves the activity untouched and returns false.
		// A non-null value of another type under 52 fails the cast with ClassCastException.
		boolean variableSet = true;
        // 52: binding variable id of the activity
        if (52 == variable) {
            setLiveVideoActivity((GroupLiveVideoActivity1) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag counts as pending, including the initial -1 and the 2 written by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Written under the lock shared with hasPendingBindings and executeBindings.
			// requestRebind is called after the lock is released.
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change is never reported as needing a
        // rebind.
        return false;
	}

	@Override
	public void setLiveVideoActivity(@Nullable GroupLiveVideoActivity1 activity) {
		// Stores the activity without setting mDirtyFlags or requesting a rebind, so assigning it
		// alone schedules no work.
		this.activity = activity;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// No view is updated here, so executing only returns the binding to the not-pending
			// state.
			mDirtyFlags = 0;
		}
	}

	public LightTimeSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast must match the view type at that slot's id. For example, new_light_ok_btn maps
		// to 41 and is cast to Button, time_slot_1_checked maps to 25 and is cast to CheckBox, and
		// white_light_on_time_group maps to 17 and is cast to Group. Slot 0 is absent from the map
		// and is cast to RelativeLayout. Arguments follow the superclass constructor's order, not
		// slot order.
		super(bindingComponent, root, 0, (TextView) bindings[38], (Group) bindings[35], (ImageView) bindings[37], (View) bindings[36], (TextView) bindings[13]
				, (TextView) bindings[14]
				, (ImageView) bindings[15]
				, (View) bindings[12]
				, (View) bindings[4]
				, (View) bindings[5]
				, (View) bindings[34]
				, (View) bindings[16]
				, (View) bindings[18]
				, (View) bindings[26]
				, (View) bindings[39]
				, (ImageView) bindings[8]
				, (Button) bindings[40]
				, (ImageView) bindings[11]
				, (Button) bindings[41]
				, (RelativeLayout) bindings[0]
				, (TextView) bindings[1]
				, (TextView) bindings[7]
				, (TextView) bindings[9]
				, (TextView) bindings[10]
				, (TextView) bindings[6]
				, (Group) bindings[19]
				, (Group) bindings[27]
				, (View) bindings[20]
				, (CheckBox) bindings[25]
				, (LinearLayout) bindings[24]
				, (LinearLayout) bindings[21]
				, (TextView) bindings[22]
				, (TextView) bindings[23]
				, (View) bindings[28]
				, (CheckBox) bindings[33]
				, (LinearLayout) bindings[32]
				, (LinearLayout) bindings[29]
				, (TextView) bindings[30]
				, (TextView) bindings[31]
				, (View) bindings[2]
				, (View) bindings[3]
				, (Group) bindings[17]
		);
		this.container.setTag(null);
		// tag the root view with this binding
		setRootTag(root);
		// invalidate target binding to apply changes in next frame
		invalidateAll();
	}

	static {
		// Runs when the class is initialised, before any constructor reaches mapBindings. Ids come
		// from two R classes, and each slot from 1 to 41 is used exactly once, all below the slot
		// count of 42.
		sViewsWithIds.put(R.id.textView0, 1);
		sViewsWithIds.put(R.id.view5, 2);
		sViewsWithIds.put(R.id.view6, 3);
		sViewsWithIds.put(R.id.light_auto, 4);
		sViewsWithIds.put(R.id.light_ir, 5);
		sViewsWithIds.put(R.id.textView9, 6);
		sViewsWithIds.put(R.id.textView10, 7);
		sViewsWithIds.put(R.id.new_light_auto_iv, 8);
		sViewsWithIds.put(R.id.textView11, 9);
		sViewsWithIds.put(R.id.textView12, 10);
		sViewsWithIds.put(R.id.new_light_ir_iv, 11);
		sViewsWithIds.put(R.id.custom_time_period_layout, 12);
		sViewsWithIds.put(R.id.custom_time_period, 13);
		sViewsWithIds.put(R.id.custom_time_period_content, 14);
		sViewsWithIds.put(R.id.custom_time_period_iv, 15);
		sViewsWithIds.put(R.id.line11, 16);
		sViewsWithIds.put(R.id.white_light_on_time_group, 17);
		sViewsWithIds.put(R.id.line7, 18);
		sViewsWithIds.put(R.id.time_1_group, 19);
		sViewsWithIds.put(R.id.time_slot_1, 20);
		sViewsWithIds.put(R.id.time_slot_1_layout, 21);
		sViewsWithIds.put(R.id.time_slot_1_time, 22);
		sViewsWithIds.put(R.id.time_slot_1_week, 23);
		sViewsWithIds.put(R.id.time_slot_1_checked_layout, 24);
		sViewsWithIds.put(R.id.time_slot_1_checked, 25);
		sViewsWithIds.put(R.id.line8, 26);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.time_2_group, 27);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.time_slot_2, 28);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.time_slot_2_layout, 29);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.time_slot_2_time, 30);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.time_slot_2_week, 31);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.time_slot_2_checked_layout, 32);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.time_slot_2_checked, 33);
		sViewsWithIds.put(R.id.line10, 34);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.added_group, 35);
		sViewsWithIds.put(R.id.added_view, 36);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.added_icon, 37);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.add_text, 38);
		sViewsWithIds.put(R.id.line9, 39);
		sViewsWithIds.put(R.id.new_light_cancel_btn, 40);
		sViewsWithIds.put(R.id.new_light_ok_btn, 41);
	}
}
