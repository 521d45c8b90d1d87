package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity;

import ui.click.ClickHandler;
import binding.BR;

/**
 * Data binding for the added device config screen, with three included layouts whose activity it
 * passes down.
 */
public class AddedDeviceConfigBinding2 extends AddedDeviceConfigBinding implements ClickHandler.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Six slots: root 0, save button 1, includes 2 to 4 and the unsupported list at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0
            , new String[] {
                "activity_cloud_supported_config"
                , "activity_cloud_not_supported_config"
                , "activity_not_support_motion_supported_config"
            }
            , new int[] {
                2
                , 3
                , 4
            }
            , new int[] {
                R.layout.activity_cloud_supported_config
                , R.layout.activity_cloud_not_supported_config
                , R.layout.activity_not_support_motion_supported_config
            }
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.not_support_motion_and_cloud, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener callback;

    public AddedDeviceConfigBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    
    public AddedDeviceConfigBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the three included bindings watched in Y as ids 0 to 2.
        super(bindingComponent, root, 3
            , (AppCompatButton) bindings[1]
            , (TitleBarBinding) bindings[4]
            , (LinearLayoutCompat) bindings[5]
            , (CloudNotSupportedConfigBinding) bindings[3]
            , (BottomBarBinding) bindings[2]
            );
        this.saveButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included bindings as children so their lifecycle and pending state follow
        // this one.
        setContainedBinding(this.titleBar);
        setContainedBinding(this.listLayout);
        setContainedBinding(this.footerBar);
        setRootTag(root);
        // Save clicks go through onClick with source id 1 and reach the activity there.
        this.callback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setActivity(@Nullable AddedDeviceConfigActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x8 marks the activity as changed so the next l pushes it into the includes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    // Applies the pending changes to the views and the included layouts.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddedDeviceConfigActivity activity = this.activity;
        // 0x18 covers the activity bit and the initial pass bit, so includes get the activity on
        // either.
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleBar.setActivity(activity);
            this.listLayout.setActivity(activity);
            this.footerBar.setActivity(activity);
        }
        // The click listener is set only on the first pass, bit 0x10, since it never changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.saveButton.setOnClickListener(this.callback);
        }
        // Included bindings are executed after this one so they apply the activity just given to
        // them.
        ViewDataBinding.executeBindingsOn(this.footerBar);
        ViewDataBinding.executeBindingsOn(this.listLayout);
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts as pending for this one.
        if (footerBar.hasPendingBindings()) {
            return true;
        }
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the initial pass bit; includes are reset too so they redraw together.
            this.mDirtyFlags = 0x10L;
        }
        this.footerBar.invalidateAll();
        this.listLayout.invalidateAll();
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Included bindings get the same lifecycle owner so their own observers work.
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBar.setLifecycleOwner(lifecycleOwner);
        this.listLayout.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.activity :
                setActivity((AddedDeviceConfigActivity) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field id maps each include to its dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeSupportedConfig((TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeMotionConfig((BottomBarBinding) object, fieldId);
            case 2 :
                return onChangeNotSupportedConfig((CloudNotSupportedConfigBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSupportedConfig(TitleBarBinding TitleBar, int fieldId) {
        // Only whole-object changes mark dirty; changes to single fields are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeNotSupportedConfig(CloudNotSupportedConfigBinding CloudNotSupportedConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMotionConfig(BottomBarBinding MotionConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        AddedDeviceConfigActivity activity = this.activity;
        // Clicks before an activity is set are dropped rather than throwing.
        boolean activityNotNull = (activity) != (null);
        if (activityNotNull) {
            activity.onClick(callbackArg_0);
        }
    }
}
