/*
 * Connects the panel's views to two bound variables and one click listener, tracking pending work
 * as bits in dirtyFlags. The setters store a variable, set its bit and request a rebind, and
 * executeBindings later takes and clears the bits under the same lock. Only the 0x4 bit, set by
 * invalidateAll, leads to view changes: it attaches mCallback1 to micBtn. Title and grouping are
 * read when onPositionClick runs, not pushed into views.
 */
package app.binding;

import ui.click.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.grouping.ui.GroupingViewModel;
import com.sqcom.shangqing.R;

/**
 * Data-binding class for the bottom media control panel; a click on micBtn forwards the current
 * title to the grouping view model.
 */
public class VideoCaptureBinding extends LiveVideoBottomMediaCtrlPanelBinding implements ClickHandler.Listener {

	@androidx.annotation.Nullable
	public static final ViewDataBinding.IncludedLayouts includes;
	@androidx.annotation.Nullable
	public static final android.util.SparseIntArray idToIndex;

	static {
		includes = null;
		// Maps layout IDs to slots in the bindings array that mapBindings fills; slots 0 and 1,
		// which the constructor also reads, have no entry here.
		idToIndex = new SparseIntArray();
		idToIndex.put(R.id.capture_rl, 2);
		idToIndex.put(R.id.capture_img, 3);
		idToIndex.put(R.id.video_ic_buzzer_layout, 4);
		idToIndex.put(R.id.video_ic_buzzer_iv, 5);
		idToIndex.put(R.id.video_ic_buzzer_tv, 6);
		idToIndex.put(R.id.video_ic_buzzer_group, 7);
		idToIndex.put(R.id.duplexing_device_intercomb_prompt, 8);
		idToIndex.put(R.id.record_video_rl, 9);
		idToIndex.put(R.id.record_video_img, 10);
	}

	/**
	 * Starts with all bits set; the constructor's invalidateAll then replaces it with 4, the
	 * listener bit.
	 */
	public long dirtyFlags = -1L;
	// variables
	@androidx.annotation.Nullable
	public final android.view.View.OnClickListener mCallback1;

	public VideoCaptureBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		// 11 is the bindings array length, covering slots 0 to 10 read by the next constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, idToIndex));
	}

	public VideoCaptureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.RelativeLayout) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[10], (android.widget.RelativeLayout) bindings[9], (androidx.constraintlayout.widget.Group) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (android.view.View) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (android.widget.LinearLayout) bindings[0]);
		this.controlsLayout.setTag(null);
		this.micBtn.setTag(null);

		setRootTag(root);
		// listeners
		mCallback1 = new ClickHandler(this, 1);
		// Invalidate all
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		// Reads under the same lock the setters use, so a flag set on another thread is seen.
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
		boolean variableSet = true;
		// Unknown IDs leave the binding unchanged and return false, letting the caller know this
		// binding has no such variable.
		if (20 == variableId) { // title
			setTitle((String) variable);
		} else if (59 == variableId) { // grouping
			setGrouping((GroupingViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setTitle(@androidx.annotation.Nullable String Title) {
		this.mTitle = Title;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(20);
		super.requestRebind();
	}

	@Override
	public void setGrouping(@androidx.annotation.Nullable GroupingViewModel Grouping) {
		this.mGrouping = Grouping;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(59);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		// Copying and clearing the flags inside the lock means a setter that runs after the copy
		// leaves its bit for the next pass instead of losing it.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		if ((dirtyFlags & 0x4L) != 0) {
			this.micBtn.setOnClickListener(mCallback1);
		}
	}

	@Override
	public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {

		// Reads both fields into locals once, so the null check and the call see the same
		// grouping; with no grouping set, a click does nothing.
		GroupingViewModel grouping = this.mGrouping;
		String title = this.mTitle;

		if (grouping != null) {
			grouping.onViewAction(callbackArg_0, title);
		}

	}
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): grouping

        flag mapping end*/
}
