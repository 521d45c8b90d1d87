package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity;
import ui.click.ClickHandler;

/**
 * Binds the added-device configuration screen; all six clickable views forward to the activity's
 * onClick.
 */
public class AddedDeviceConfigActivityBinding extends TitleBarBinding implements ClickHandler.Listener {

    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 24 are id-only views; slots 1 to 6 are the clickable views, which are absent
        // here because they carry bindings.
        sViewsWithIds.put(R.id.device_used_look_house, 7);
        sViewsWithIds.put(R.id.add_device_motion_detect_prompt, 8);
        sViewsWithIds.put(R.id.motion_detect_layout, 9);
        sViewsWithIds.put(R.id.motion_detect_switch, 10);
        sViewsWithIds.put(R.id.motion_detect_instructions, 11);
        sViewsWithIds.put(R.id.time_tv, 12);
        sViewsWithIds.put(R.id.week_tv, 13);
        sViewsWithIds.put(R.id.right_arrow_img, 14);
        sViewsWithIds.put(R.id.alarm_time_prompt_tv, 15);
        sViewsWithIds.put(R.id.cloud_storage_layout_bg, 16);
        sViewsWithIds.put(R.id.storage_type_tv, 17);
        sViewsWithIds.put(R.id.open_cloud_lookback_cl, 18);
        sViewsWithIds.put(R.id.open_cloud_lookback_tv, 19);
        sViewsWithIds.put(R.id.line1, 20);
        sViewsWithIds.put(R.id.open_cloud_lookback_prompt1_tv, 21);
        sViewsWithIds.put(R.id.open_cloud_lookback_prompt2_tv, 22);
        sViewsWithIds.put(R.id.line2, 23);
        sViewsWithIds.put(R.id.line4, 24);
    }
    @NonNull
    public final ConstraintLayout mRoot;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    public long mDirtyFlags = -1L;

    public AddedDeviceConfigActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root in slot 0 plus slots 1 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public AddedDeviceConfigActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.torrelia.hubiotmodule.view.UnderlineTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Each view with a click binding gets its tag cleared; mRoot is taken from slot 0.
        this.layoutHeader.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.radioOption.setTag(null);
        this.switchSecond.setTag(null);
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.tvUnderline.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 1);
        mCallback7 = new ClickHandler(this, 5);
        mCallback5 = new ClickHandler(this, 2);
        mCallback6 = new ClickHandler(this, 4);
        mCallback4 = new ClickHandler(this, 6);
        // Called last so the first executeBindings sees flag 0x2 and attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the constant "null" flag used only for the one-time listener setup.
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
        // BR.activity is the only variable this layout declares.
        if (BR.activity == variableId) {
            setActivity((com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Sets flag 0x1, which executeBindings ignores; the listeners read the current
            // activity when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the same lock used by the setters so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Mapping of source ids: header 1, radio 2, switch 3, first button 4, second button 5,
            // underline text 6.
            this.layoutHeader.setOnClickListener(mCallback2);
            this.radioOption.setOnClickListener(mCallback5);
            this.switchSecond.setOnClickListener(mCallback3);
            this.btnFirst.setOnClickListener(mCallback6);
            this.btnSecond.setOnClickListener(mCallback7);
            this.tvUnderline.setOnClickListener(mCallback4);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // Every case does the same call, so a view's identity reaches the activity only through
        // the view argument.
        switch (sourceId) {
            case 1: {
                // Reading into a local makes the null check and the call see the same activity.
                AddedDeviceConfigActivity activity = this.activity;
                if (activity != null) {
                    activity.onClick(view);
                }
                break;
            }
            case 2: {
                AddedDeviceConfigActivity activity = this.activity;
                if (activity != null) {
                    activity.onClick(view);
                }
                break;
            }
            case 3: {
                AddedDeviceConfigActivity activity = this.activity;
                if (activity != null) {
                    activity.onClick(view);
                }
                break;
            }
            case 4: {
                AddedDeviceConfigActivity activity = this.activity;
                if (activity != null) {
                    activity.onClick(view);
                }
                break;
            }
            case 5: {
                AddedDeviceConfigActivity activity = this.activity;
                if (activity != null) {
                    activity.onClick(view);
                }
                break;
            }
            case 6: {
                AddedDeviceConfigActivity activity = this.activity;
                if (activity != null) {
                    activity.onClick(view);
                }
                break;
            }
        }
    }
}
