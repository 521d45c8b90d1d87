/*
 * Concrete binding for the list row layout, which has no variables. It maps six view ids to slots
 * 1 through 6, reads slot 0 as the root ConstraintLayout and passes the rest to the base
 * constructor. Its rebind methods only set and clear a dirty flag.
 */
package protection.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.scene_mode.R;

public class HubiotListItemLayoutBindingImpl extends HubiotListItemLayoutBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;
	@NonNull
	public final ConstraintLayout rootLayout;

	static {
		// Slot indexes must agree with the reads in the three-argument constructor.
		sViewsWithIds.put(R.id.hub_iot_type_name, 1);
		sViewsWithIds.put(R.id.hub_iot_name, 2);
		sViewsWithIds.put(R.id.hub_iot_status, 3);
		sViewsWithIds.put(R.id.hubiot_item_arrow, 4);
		sViewsWithIds.put(R.id.item_group, 5);
		sViewsWithIds.put(R.id.add_hubiot_item, 6);
	}

	public HubiotListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 7 slots: the root at 0 plus the six mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	public HubiotListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[1], (AppCompatImageView)bindings[4], (Group)bindings[5]);
		this.rootLayout = (ConstraintLayout)bindings[0];
		// Removes the tag mapBindings used to find the root.
		this.rootLayout.setTag((Object)null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// A single bit is enough because nothing here is bound.
			this.mDirtyFlags = 1L;
		}

		this.requestRebind();
	}


	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields, so nothing triggers a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Nothing to apply; clearing the flags ends the pending state.
			this.mDirtyFlags = 0L;
		}
	}
}
