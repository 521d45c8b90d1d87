/*
 * Concrete binding for the key protection layout, which has no variables or expressions: it only
 * locates views and hands them to the base class. The static table maps each view id to a slot in
 * the array that ViewDataBinding.mapBindings fills from the inflated tree. The second constructor
 * then casts those slots into the base constructor's parameters. The dirty-flag methods follow the
 * library's rebind calls, but executeBindings has nothing to apply and only clears the flag.
 */
package protection.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.BasicTitleLayoutBinding;

import com.torrelia.scene_mode.R;

public class ActivityKeyProtectionBindingImpl extends ActivityKeyProtectionBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view id to slot index. Slots 0 and 1 are not listed: the scroll view and constraint
	 * layout stored there are found through tags, which the constructor then clears.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Starts with every bit set, so a check before the first pass reports pending work;
	 * invalidateAll narrows it to 1.
	 */
	public long mDirtyFlags = -1L;
	@NonNull
	public final NestedScrollView scrollView;
	@NonNull
	public final ConstraintLayout rootLayout;

	static {
		// Slot numbers must match the indexes read in the three-argument constructor; for example,
		// id sMoRen goes to slot 5, which becomes defaultSwitch.
		sViewsWithIds.put(R.id.title_layout, 2);
		sViewsWithIds.put(R.id.a_key_protection, 3);
		sViewsWithIds.put(R.id.protection_mode_tv, 4);
		sViewsWithIds.put(R.id.sMoRen, 5);
		sViewsWithIds.put(R.id.home_protection_item, 6);
		sViewsWithIds.put(R.id.home_protection_radio, 7);
		sViewsWithIds.put(R.id.home_protection_img, 8);
		sViewsWithIds.put(R.id.home_protection, 9);
		sViewsWithIds.put(R.id.home_edit_rl, 10);
		sViewsWithIds.put(R.id.home_protection_edit_icon, 11);
		sViewsWithIds.put(R.id.away_protection_item, 12);
		sViewsWithIds.put(R.id.away_protection_radio, 13);
		sViewsWithIds.put(R.id.away_protection_img, 14);
		sViewsWithIds.put(R.id.away_protection_tv, 15);
		sViewsWithIds.put(R.id.away_edit_rl, 16);
		sViewsWithIds.put(R.id.away_protection_edit_icon, 17);
		sViewsWithIds.put(R.id.removal_protection_item, 18);
		sViewsWithIds.put(R.id.line4, 19);
		sViewsWithIds.put(R.id.removal_protection_radio, 20);
		sViewsWithIds.put(R.id.removal_protection_img, 21);
		sViewsWithIds.put(R.id.removal_protection_tv, 22);
		sViewsWithIds.put(R.id.removal_prompt, 23);
		sViewsWithIds.put(R.id.edit_protection_prompt, 24);
		sViewsWithIds.put(R.id.not_open_protection_group, 25);
		sViewsWithIds.put(R.id.hub_iot_recyclerview, 26);
	}

	public ActivityKeyProtectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 27 is the slot count, covering indexes 0 through 26 as read below.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
	}

	public ActivityKeyProtectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are read out of order to fit the base constructor's parameter order, and 0
		// observable fields are declared. The title binding is created only if slot 2 holds a
		// view; otherwise null is passed.
		super(bindingComponent, root, 0, (RelativeLayout)bindings[3], (RelativeLayout)bindings[16], (ImageView)bindings[17], (ImageView)bindings[14], (View)bindings[12], (ImageView)bindings[13], (TextView)bindings[15], (TextView)bindings[24], (RelativeLayout)bindings[10], (TextView)bindings[9], (ImageView)bindings[11], (ImageView)bindings[8], (View)bindings[6], (ImageView)bindings[7], (RecyclerView)bindings[26], (View)bindings[19], (Group)bindings[25], (AppCompatTextView)bindings[4], (TextView)bindings[23], (ImageView)bindings[21], (View)bindings[18], (ImageView)bindings[20], (TextView)bindings[22], (SwitchCompat)bindings[5], bindings[2] != null ? BasicTitleLayoutBinding.bind((View)bindings[2]) : null);
		this.scrollView = (NestedScrollView)bindings[0];
		// Removes the tag mapBindings used to find this view.
		this.scrollView.setTag((Object)null);
		this.rootLayout = (ConstraintLayout)bindings[1];
		this.rootLayout.setTag((Object)null);
		// Tags the root with this binding so later lookups on the same view find it.
		this.setRootTag(root);
		// Marks the binding dirty and schedules the first binding pass.
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Stays non-zero from any invalidation until executeBindings clears it.
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so no change ever asks for a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Only resets the flags; with no expressions there are no views to update.
			this.mDirtyFlags = 0L;
		}
	}
}
