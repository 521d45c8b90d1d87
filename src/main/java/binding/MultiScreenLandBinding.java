/*
 * Data-binding implementation for the multiscreen landscape layout that wires fifteen tagged views
 * and two included layouts into superclass fields and passes a Context down to both includes.
 * Dirty bits are kept under the object lock: 1 and 2 mark a viewModel change in the record/capture
 * prompt or video-control include, 4 marks a new context and 8 a full invalidation.
 * executeBindings reads and clears the bits, pushes the context to the includes when bit 4 or 8 is
 * set, then runs both includes' pending bindings; invalidation, pending checks and the lifecycle
 * owner all cascade to the includes.
 */
package binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.framwork.view.WelnoToTimeView;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.ChannelSelectIndicator;
import binding.BR;

public class MultiScreenLandBinding extends MultiscreenPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Both includes hang off slot 0, the root: the prompt layout takes slot 1 and the
        // video-control layout slot 2, which are the two bindings cast at indexes 1 and 2 in the
        // constructor.
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"multi_screen_record_or_capture_prompt_layout", "multiscreen_land_video_control"}, new int[]{1, 2}, new int[]{R.layout.multi_screen_record_or_capture_prompt_layout, R.layout.multiscreen_land_video_control});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.back_iv, 4);
        sViewsWithIds.put(R.id.device_name_tv, 5);
        sViewsWithIds.put(R.id.gesture_navigation, 6);
        sViewsWithIds.put(R.id.sub_device_name, 7);
        sViewsWithIds.put(R.id.view_pager2, 8);
        sViewsWithIds.put(R.id.sound_progress, 9);
        sViewsWithIds.put(R.id.channel_indicator, 10);
        sViewsWithIds.put(R.id.landscape_screen_btn, 11);
        sViewsWithIds.put(R.id.speaker_btn, 12);
        sViewsWithIds.put(R.id.screenshots_btn, 13);
        sViewsWithIds.put(R.id.intercom_btn, 14);
        sViewsWithIds.put(R.id.recording_btn, 15);
        sViewsWithIds.put(R.id.lighton_btn, 16);
        sViewsWithIds.put(R.id.new_light_setting, 17);
    }

    public MultiScreenLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, MultiScreenLandBinding.sIncludes, MultiScreenLandBinding.sViewsWithIds));
    }

    public MultiScreenLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two cases that onFieldChange dispatches on.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[4], (ChannelSelectIndicator) bindings[10], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[6], (AppCompatImageButton) bindings[14], (MultiscreenLandVideoControlBinding) bindings[2], (AppCompatImageView) bindings[11], (AppCompatImageButton) bindings[16], (WelnoToTimeView) bindings[17], (MultiScreenRecordOrCapturePromptLayoutBinding) bindings[1], (AppCompatImageButton) bindings[15], (AppCompatImageButton) bindings[13], (ProgressBar) bindings[9], (AppCompatImageButton) bindings[12], (AppCompatTextView) bindings[7], (RelativeLayout) bindings[3], (ViewPager2) bindings[8]);
        // setContainedBinding links each include to this binding, so its rebind requests go
        // through this one.
        this.setContainedBinding(this.toolbarInclude);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setContainedBinding(this.channelInclude);
        this.setRootTag(root);

        this.invalidateAll();
    }

    private boolean onChangeVideoControl(MultiscreenLandVideoControlBinding videoControlBinding, int fieldId) {
        // Only a viewModel change inside the include counts; any other property id leaves the
        // flags alone and returns false.
        if (fieldId == BR.viewModel) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isBinding = false;

        if (BR.context == variableId) {
            this.setContext((Context) variable);

            return true;
        }

        return isBinding;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((this.mDirtyFlags != 0L)) {
                // has dirty field
                return true;
            }
        }

        // Own flags are checked first; if they are clear, a pending change in either include still
        // reports true.
        if ((this.channelInclude.hasPendingBindings())) {
            return true;
        }

        return (this.toolbarInclude.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: a full invalidation replaces any earlier bits with bit 8
            // alone, which still passes the 0xc test in executeBindings.
            this.mDirtyFlags = 8L;
        }
        this.channelInclude.invalidateAll();
        this.toolbarInclude.invalidateAll();

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged;

        switch (localFieldId) {
            case 0:
                fieldChanged = this.onChangeRecordPrompt((MultiScreenRecordOrCapturePromptLayoutBinding) object, fieldId);
                break;
            case 1:
                fieldChanged = this.onChangeVideoControl((MultiscreenLandVideoControlBinding) object, fieldId);
                break;
            default:
                fieldChanged = false;
                break;
        }
        return fieldChanged;
    }

    @Override
    public void setContext(@Nullable Context context) {
        this.context = context;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Listeners on this binding hear of the context change before the rebind is scheduled.
        this.notifyPropertyChanged(BR.context);

        super.requestRebind();
    }

    public final boolean onChangeRecordPrompt(MultiScreenRecordOrCapturePromptLayoutBinding recordOrCapturePromptLayoutBinding, int fieldId) {
        if (fieldId == BR.viewModel) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets changes that arrive during the rest of this
            // method set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Context context = this.context;
        // 0xc is 4|8. After setContext alone the flags are 4 and the context is pushed; after only
        // a prompt viewModel change they are 1, 1 & 0xc is 0, so the includes keep their context
        // and only run their own pending bindings.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.toolbarInclude.setContext(context);
            this.channelInclude.setContext(context);
        }
        ViewDataBinding.executeBindingsOn(this.channelInclude);
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the includes observe lifecycle-aware data with the same owner as this
        // binding.
        this.channelInclude.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }
}
