/*
 * Concrete binding for the hub device editing screen that keeps the RecyclerView in step with the
 * view model's editModels list. Three dirty bits drive it: 1 for a change inside the observed
 * list, 2 for a new view model and 4 for invalidateAll. setViewModel and list changes set bits and
 * request a rebind. executeBindings then takes and clears the bits, re-registers the listener on
 * the current list and passes that list to EditHubIotActivity.setAdapterForRv.
 */
package protection.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.BasicTitleLayoutBinding;

import binding.BR;
import com.torrelia.scene_mode.EditHubIotActivity;
import com.torrelia.scene_mode.R;
import com.torrelia.scene_mode.model.EditHubIotModel;

import protection.HubIoTViewModel;

public class EditHubiotActivityBindingImpl extends EditHubiotActivityBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 0 and 1 are not mapped by id; the root layout and the list are found by their tags,
	 * which the constructor clears.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * -1 sets every bit, so the first pass sees bits 1, 2 and 4 together.
	 */
	public long mDirtyFlags = -1L;
	@NonNull
	public final ConstraintLayout rootLayout;

	static {
		sViewsWithIds.put(R.id.title_layout, 2);
		sViewsWithIds.put(R.id.hub_iot_prompt, 3);
		sViewsWithIds.put(R.id.hubiot_list_group, 4);
		sViewsWithIds.put(R.id.not_hubiot_img, 5);
		sViewsWithIds.put(R.id.not_hubiot_text, 6);
		sViewsWithIds.put(R.id.not_hubiot_group, 7);
	}

	public EditHubiotActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	public EditHubiotActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves observer slot 0 for the list. The title binding is
		// built only if slot 2 was found.
		super(bindingComponent, root, 1, (RecyclerView)bindings[1], (TextView)bindings[3], (Group)bindings[4], (Group)bindings[7], (ImageView)bindings[5], (TextView)bindings[6], bindings[2] != null ? BasicTitleLayoutBinding.bind((View)bindings[2]) : null);
		this.hubIotList.setTag((Object)null);
		this.rootLayout = (ConstraintLayout)bindings[0];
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
			// Bit 4 on its own still passes the mask of 7 in executeBindings, forcing a full
			// refresh.
			this.mDirtyFlags = 4L;
		}

		this.requestRebind();
	}


	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only slot 0, registered in executeBindings, exists; any other id returns false and
		// requests no rebind.
		switch(localFieldId) {
			case 0:
				return this.onChangeHubIotList((ObservableArrayList)object, fieldId);
			default:
				return false;
		}
	}

	public final boolean onChangeHubIotList(ObservableArrayList<EditHubIotModel> observableArrayList, int fieldId) {
		// Only whole-object notifications mark the list dirty; any other field id returns false.
		if (fieldId == BR._all) {
			synchronized (this) {
				// Any change to the observed list sets the list bit.
				this.mDirtyFlags |= 1L;
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public void setViewModel(@Nullable HubIoTViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 2L;
		}

		// Notifies observers of this binding's viewModel property before scheduling the rebind.
		this.notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Any other variable id returns false, so the caller can tell the value was not applied.
		if (BR.viewModel == variableId) {
			this.setViewModel((HubIoTViewModel)variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Read and cleared under the lock so that changes arriving during the pass set fresh
			// bits for the next one.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		ObservableArrayList<EditHubIotModel> hubIotList = null;
		HubIoTViewModel viewModel = this.mViewModel;
		// Example: after only setViewModel, the flags are 2, and 2 & 7 = 2, so the list is re-read
		// and the adapter is set again.
		long dirtyBits = dirtyFlags & 7L;
		if (dirtyBits != 0L) {
			if (viewModel != null) {
				// A null view model leaves the list null.
				hubIotList = viewModel.editModels;
			}

			// Moves observer slot 0 to the current list; passing null drops the old registration,
			// so changes to a replaced list no longer cause rebinds.
			this.updateRegistration(0, hubIotList);
		}

		if (dirtyBits != 0L) {
			// Runs even with a null list when no view model is set.
			EditHubIotActivity.setAdapterForRv(this.hubIotList, hubIotList);
		}
	}
}
