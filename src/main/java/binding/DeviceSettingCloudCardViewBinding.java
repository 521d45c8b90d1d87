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
import com.torrelia.hubiotmodule.component.settingCloud.DeviceSettingCloudCardView;
import ui.click.ClickHandler;

/**
 * Binds the cloud card in device settings; all three clickable views forward to the card view's
 * onClick.
 */
public class DeviceSettingCloudCardViewBinding extends DeviceCloudCardViewBinding implements ClickHandler.Listener {

    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cloud_icon, 4);
        sViewsWithIds.put(R.id.not_cloud_layout, 5);
        sViewsWithIds.put(R.id.cloud_package_info_layout, 6);
        sViewsWithIds.put(R.id.all_day_storage_name, 7);
        // Slots 1 to 3 are the clickable views with bindings; slots 4 to 8 are id-only.
        sViewsWithIds.put(R.id.event_store_name, 8);
    }
    @NonNull
    public final ConstraintLayout mRoot;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    public long mDirtyFlags = -1L;

    public DeviceSettingCloudCardViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DeviceSettingCloudCardViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clickable views get their tags cleared before setRootTag so they are not treated as
        // pending binding targets.
        this.btnLeft.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.btnRight.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 2);
        mCallback4 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the constant flag that triggers the one-time listener wiring.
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
        if (BR.view == variableId) {
            setView((com.torrelia.hubiotmodule.component.settingCloud.DeviceSettingCloudCardView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.torrelia.hubiotmodule.component.settingCloud.DeviceSettingCloudCardView View) {
        // The variable is named view but is stored in cloudCard, which onViewClick reads.
        this.cloudCard = View;
        synchronized(this) {
            // Flag 0x1 is not tested in executeBindings; the card is read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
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
            // Read and clear together under lock so concurrent setView calls are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnLeft.setOnClickListener(mCallback3);
            this.btnRight.setOnClickListener(mCallback2);
            this.tvStatus.setOnClickListener(mCallback4);
        }
    }
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // All cases call the same onClick, which tells the views apart by the view argument.
        switch (sourceId) {
            case 1: {
                DeviceSettingCloudCardView cloudCard = this.cloudCard;
                if (cloudCard != null) {
                    cloudCard.onClick(view);
                }
                break;
            }
            case 2: {
                DeviceSettingCloudCardView cloudCard = this.cloudCard;
                if (cloudCard != null) {
                    cloudCard.onClick(view);
                }
                break;
            }
            case 3: {
                DeviceSettingCloudCardView cloudCard = this.cloudCard;
                if (cloudCard != null) {
                    cloudCard.onClick(view);
                }
                break;
            }
        }
    }
}
