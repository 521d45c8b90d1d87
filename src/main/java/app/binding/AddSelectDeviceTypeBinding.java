package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.click.ClickHandler;

import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity1;
import com.sqcom.shangqing.R;

/**
 * Data binding for the device-type selection screen, with the activity as its only variable (id
 * 2). Six views forward clicks through numbered ClickListener callbacks to the activity's onClick.
 */
public class AddSelectDeviceTypeBinding extends ActivityAddSelectDeviceTypeBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 8 to 16 are views without a binding
        // expression, and slots 1 to 7 are resolved from layout tags by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serach_bluetooth_device_layout, 8);
        sViewsWithIds.put(R.id.not_permission_serach_device_layout, 9);
        sViewsWithIds.put(com.yalantis.ucrop.R.id.title_layout, 10);
        sViewsWithIds.put(R.id.add_device_title, 11);
        sViewsWithIds.put(R.id.manual_device_addition_tv, 12);
        sViewsWithIds.put(R.id.scan_added_device_icon_iv, 13);
        sViewsWithIds.put(R.id.ap_hotspot_addition_icon_iv, 14);
        sViewsWithIds.put(R.id.qr_code_addition_icon_iv, 15);
        sViewsWithIds.put(R.id.lan_addition_icon_iv, 16);
    }
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll sets the
     * real state.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final ScrollView rootScrollView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public AddSelectDeviceTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: slots 0 to 16, the highest id in sViewsWithIds
        // being 16. Raising a slot above 16 needs this count raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public AddSelectDeviceTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor exactly. Swapping two entries of
        // the same type would compile but attach the wrong view to a field.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , bindings[9] != null ? IncludedBarBinding.bind((View) bindings[9]) : null
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , bindings[8] != null ? DeviceTypeBarBinding.bind((View) bindings[8]) : null
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (android.widget.RelativeLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clears the tags mapBindings used to find these views, so the views do not keep binding
        // markers.
        this.backLayout.setTag(null);
        this.cameraImage.setTag(null);
        this.wifiLayout.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.nextLayout.setTag(null);
        this.fgLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 5);
        mCallback6 = new ClickHandler(this, 6);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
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
            // Bit 0x2 alone triggers listener attachment in executeBindings. Bit 0x1 (the
            // activity) is not needed, because the listeners read mActivity at click time.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the variable id for the activity. Any other id returns false, and the variable is
        // ignored.
        if (2 == variableId) {
            setActivity((AddSelectDeviceTypeActivity1) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                AddSelectDeviceTypeActivity1 activity = mActivity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AddSelectDeviceTypeActivity1 activity = mActivity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                AddSelectDeviceTypeActivity1 activity = mActivity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                AddSelectDeviceTypeActivity1 activity = mActivity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                AddSelectDeviceTypeActivity1 activity = mActivity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                AddSelectDeviceTypeActivity1 activity = mActivity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg);
                }
                break;
            }
        }
    }
    @Override
    public void setActivity(@Nullable AddSelectDeviceTypeActivity1 Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Sets only bit 0x1. executeBindings acts on 0x2, so a new activity is picked up by
            // the existing listeners without rebinding them.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation. The callback objects are final and
        // never change, so they are not reattached when the activity changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backLayout.setOnClickListener(mCallback4);
            this.cameraImage.setOnClickListener(mCallback1);
            this.wifiLayout.setOnClickListener(mCallback6);
            this.nextLayout.setOnClickListener(mCallback5);
            this.fgLayout.setOnClickListener(mCallback3);
            this.bottomText.setOnClickListener(mCallback2);
        }
    }
}
