/*
 * Data-binding implementation for a light-setting layout with 33 binding slots. The static block
 * maps 32 view ids to slots 1 through 32. The first constructor asks mapBindings to fill the slot
 * array from the inflated root, and the second casts each slot to its view type and hands it to
 * the superclass. Only one variable, a GroupLiveVideoActivity1 under id 52, is accepted, and it is
 * only stored. mDirtyFlags, read and written while synchronized on this, is the one state the
 * binding methods share: invalidateAll sets it and executeBindings clears it without updating any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.login.R;

public class LightSettingBinding2 extends LightSettingBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	/**
	 * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
	 * executeBindings. Any non-zero value counts as pending.
	 */
	public long mDirtyFlags = -1;

	public LightSettingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 33 is the slot count: slot 0 plus the 32 slots listed in sViewsWithIds. A new mapping
		// with a higher slot needs this number raised too.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variable, @Nullable Object variableValue) {
		// Returns false for any id other than 52, telling the caller the variable is not part of
		// this layout. A value of another type under 52 throws ClassCastException, while null is
		// stored as is.
		boolean variableSet = true;
        // 52: binding variable id of the activity
        if (52 == variable) {
            setActivity((GroupLiveVideoActivity1) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The flag is written under the same lock that hasPendingBindings and executeBindings
			// use, and the rebind is requested after the lock is released.
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
	}

	@Override
	public void setActivity(@Nullable GroupLiveVideoActivity1 activity) {
		// Only stores the activity: mDirtyFlags is left as it was and no rebind is requested.
		this.activity = activity;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Nothing is bound to any view here, so executing only resets the pending state to 0.
			mDirtyFlags = 0;
		}
	}

	public LightSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot numbers come from sViewsWithIds, so each cast must match the view type at that
		// slot's id. For example, light_cancel_btn maps to 32 and bindings[32] is cast to Button.
		// Slot 0 is not in the map and is cast to RelativeLayout. Argument order follows the
		// superclass constructor, not slot order.
		super(bindingComponent, root, 0, (View) bindings[12], (ImageView) bindings[28], (Button) bindings[32], (View) bindings[13], (ImageView) bindings[31]
				, (View) bindings[8]
				, (View) bindings[11]
				, (ImageView) bindings[25]
				, (ImageView) bindings[16]
				, (View) bindings[9]
				, (ImageView) bindings[19]
				, (View) bindings[10]
				, (ImageView) bindings[22]
				, (RelativeLayout) bindings[0]
				, (TextView) bindings[1]
				, (TextView) bindings[14]
				, (TextView) bindings[27]
				, (TextView) bindings[29]
				, (TextView) bindings[30]
				, (TextView) bindings[15]
				, (TextView) bindings[17]
				, (TextView) bindings[18]
				, (TextView) bindings[20]
				, (TextView) bindings[21]
				, (TextView) bindings[23]
				, (TextView) bindings[24]
				, (TextView) bindings[26]
				, (View) bindings[2]
				, (View) bindings[3]
				, (View) bindings[4]
				, (View) bindings[5]
				, (View) bindings[6]
				, (View) bindings[7]
		);
		this.contentLayout.setTag(null);
		// tag the root view with this binding
		setRootTag(root);
		// invalidate target binding to apply changes in next frame
		invalidateAll();
	}

	static {
		// Runs at class initialisation, so the map is filled before any constructor calls
		// mapBindings. Ids come from three R classes, and each slot from 1 to 32 appears exactly
		// once, all below the slot count of 33.
		sViewsWithIds.put(R.id.textView0, 1);
		sViewsWithIds.put(com.hm.base.R.id.view1, 2);
		sViewsWithIds.put(com.hm.base.R.id.view2, 3);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.view3, 4);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.view4, 5);
		sViewsWithIds.put(R.id.view5, 6);
		sViewsWithIds.put(R.id.view6, 7);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.light_open_1, 8);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.light_open_3, 9);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.light_open_6, 10);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.light_open_10, 11);
		sViewsWithIds.put(R.id.light_auto, 12);
		sViewsWithIds.put(R.id.light_ir, 13);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.textView1, 14);
		sViewsWithIds.put(com.hm.base.R.id.textView2, 15);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.light_open_1_iv, 16);
		sViewsWithIds.put(com.hm.base.R.id.textView3, 17);
		sViewsWithIds.put(com.hm.base.R.id.textView4, 18);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.light_open_3_iv, 19);
		sViewsWithIds.put(com.hm.base.R.id.textView5, 20);
		sViewsWithIds.put(com.hm.base.R.id.textView6, 21);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.light_open_6_iv, 22);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.textView7, 23);
		sViewsWithIds.put(R.id.textView8, 24);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.light_open_10_iv, 25);
		sViewsWithIds.put(R.id.textView9, 26);
		sViewsWithIds.put(R.id.textView10, 27);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.light_auto_iv, 28);
		sViewsWithIds.put(R.id.textView11, 29);
		sViewsWithIds.put(R.id.textView12, 30);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.light_ir_iv, 31);
		sViewsWithIds.put(com.sqcom.shangqing.R.id.light_cancel_btn, 32);
	}
}
