/*
 * Data binding for the landscape video control layout. mapBindings fills fifteen slots: the root,
 * the included video_save_prompt_layout and thirteen views found by ID. The constructor passes
 * them to the superclass in the order that constructor takes them. The only variable is a Context,
 * which setContext stores and flags. executeBindings forwards the Context to the included prompt
 * binding, then runs that binding's pending bindings. Invalidation, pending checks and lifecycle
 * owner changes also pass down to the include.
 */
package binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import binding.BR;

import com.torrelia.hubiotmodule.R;

public class VideoLandscapeBinding extends MultiscreenLandVideoControlBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    // bit 1: included prompt layout changed, bit 2: context set, bit 4: full rebind
    public long dirtyFlags;

    static {
        // The prompt layout fills slot 1 of the root (index 0), matching the cast of bindings[1] in
        // the constructor.
        INCLUDES.setIncludes(0, new String[]{"video_save_prompt_layout"}, new int[]{1}, new int[]{R.layout.video_save_prompt_layout});
        // Each number here picks which bindings[] element the constructor casts for that view, so
        // changing one means changing the matching cast.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.top_fun_layout, 2);
        VIEW_IDS.put(R.id.back_icon_iv, 3);
        VIEW_IDS.put(R.id.land_camera_name, 4);
        VIEW_IDS.put(R.id.land_current_quality_layout, 5);
        VIEW_IDS.put(R.id.land_current_quality_layout_ll, 6);
        VIEW_IDS.put(R.id.land_current_quality_tv, 7);
        VIEW_IDS.put(R.id.fluxion_layout, 8);
        VIEW_IDS.put(R.id.land_current_fluxion_tv, 9);
        VIEW_IDS.put(R.id.bottom_fun_layout, 10);
        VIEW_IDS.put(R.id.landscape_cap_img, 11);
        VIEW_IDS.put(R.id.landscape_record_video, 12);
        VIEW_IDS.put(R.id.landscape_sound_image, 13);
        VIEW_IDS.put(R.id.landscape_mic_image, 14);
    }

    public VideoLandscapeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 15-element array the other constructor indexes into.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }

    public VideoLandscapeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from slot order: bindings[3], back_icon_iv, comes first, and
        // the prompt from slot 1 comes last. The 1 is the count of observed local fields, and
        // onFieldChange treats that field as the include.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (RelativeLayout) bindings[10], (View) bindings[8], (AppCompatTextView) bindings[4], (TextView) bindings[9], (View) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[14], (CheckBox) bindings[12], (AppCompatImageView) bindings[13], (RelativeLayout) bindings[2], (VideoSavePromptBinding) bindings[1]);
        // Every bit is set until invalidateAll below narrows it to 4.
        this.dirtyFlags = -1L;
        // rootLayout is the ConstraintLayout from slot 0; its tag is cleared once mapping is done.
        this.rootLayout.setTag(null);
        // Makes the prompt include a child of this binding, so executeBindingsOn below drives its
        // bindings.
        setContainedBinding(this.videoSavePromptLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Context context = this.mContext;
        // Mask 6 covers bit 2 (context set) and bit 4 (full rebind). Flags of 5 (bits 4 and 1)
        // still match through bit 4, while 1 alone gives 0. So the prompt gets the context again
        // only when it changed or everything was invalidated.
        if ((dirtyFlags & 6) != 0) {
            this.videoSavePromptLayout.setContext(context);
        }
        // Runs regardless of the flags, so the prompt's own pending work is done on every pass.
        ViewDataBinding.executeBindingsOn(this.videoSavePromptLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; bit 4 alone is enough to resend the context.
            this.dirtyFlags = 4L;
        }
        this.videoSavePromptLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any local bit is set; otherwise it depends on the prompt binding.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.videoSavePromptLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.videoSavePromptLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the prompt include, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((VideoSavePromptBinding) object, fieldId);
    }

    public final boolean onChangeViewModel(VideoSavePromptBinding videoSavePromptBinding, int fieldId) {
        // Only BR._all sets bit 1, and bit 1 is outside mask 6, so an include change by itself
        // resends no context.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.context is the only variable ID handled; a value that is not a Context fails at the
        // cast below.
        if (BR.context != variableId) {
            return false;
        }
        setContext((Context) variable);
        return true;
    }

    @Override // binding.MultiscreenLandVideoControlBinding
    public void setContext(@Nullable Context context) {
        // Assigned before the flag, so executeBindings sees the new context when it reads bit 2;
        // null is passed to the prompt as it is.
        this.mContext = context;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
}
