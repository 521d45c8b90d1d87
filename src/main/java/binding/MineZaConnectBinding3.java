package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mineza.MineZaActionHandler;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.apModle.MineZaConnectBean;
import ui.click.ClickHandler;

/**
 * Binds an AP direct-connect device list item; each clickable area calls a different presenter
 * method with the current bean.
 */
public class MineZaConnectBinding3 extends ApDeviceListItemBinding implements ClickHandler.Listener {

    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.visual_doorbell_status, 7);
        sViewsWithIds.put(R.id.device_status_icon, 8);
        sViewsWithIds.put(R.id.device_name_layout_llc, 9);
        sViewsWithIds.put(R.id.device_name, 10);
        sViewsWithIds.put(R.id.share_device_prompt, 11);
        sViewsWithIds.put(R.id.device_ai_cloud_ixvito_icon, 12);
        sViewsWithIds.put(R.id.not_current_ap_device, 13);
        sViewsWithIds.put(R.id.power_mode, 14);
        sViewsWithIds.put(R.id.wifi_force_du_signal, 15);
        sViewsWithIds.put(R.id.screenshot_Update_Time, 16);
        sViewsWithIds.put(R.id.device_message_icon, 17);
        sViewsWithIds.put(R.id.red_icon, 18);
        sViewsWithIds.put(R.id.share_device_layout, 19);
        sViewsWithIds.put(R.id.device_move_settign, 20);
        // Slots 1 to 6 are clickable views with bindings; slot 7 is an included status layout and
        // the rest are id-only.
        sViewsWithIds.put(R.id.below_line, 21);
    }
    @NonNull
    public final ConstraintLayout mRoot;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback4;
    public long mDirtyFlags = -1L;

    public MineZaConnectBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus slots 1 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public MineZaConnectBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (bindings[7] != null) ? VisualDoorbellStatusBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.ImageView) bindings[15]
            );
        // Each view with a click listener gets its tag cleared before setRootTag.
        this.layoutRoot.setTag(null);
        this.layoutLeft.setTag(null);
        this.ivSelect.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.ivArrow.setTag(null);
        this.btnConnect.setTag(null);
        this.layoutBottom.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 5);
        mCallback6 = new ClickHandler(this, 6);
        mCallback3 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 1);
        mCallback7 = new ClickHandler(this, 4);
        mCallback4 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With two variables the constant flag is the third bit, 0x4.
                mDirtyFlags = 0x4L;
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
        // The presenter and the bean are separate variables; either can be set first and both are
        // read at click time.
        if (BR.presenter == variableId) {
            setPresenter((MineZaActionHandler) variable);
        }
        else if (BR.bean == variableId) {
            setBean((MineZaConnectBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable MineZaConnectBean Bean) {
        this.bean = Bean;
        synchronized(this) {
            // Bean is flag 0x2, presenter flag 0x1; neither affects what executeBindings does.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable MineZaActionHandler Presenter) {
        // The presenter is stored in the field named deviceInfo, which onViewClick reads.
        this.deviceInfo = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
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
            // Snapshot and clear under lock so a setter call during the rebind is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Source ids: root 5, left area 4, select icon 2, arrow 1, connect button 3, bottom
            // area 6.
            this.layoutRoot.setOnClickListener(mCallback5);
            this.layoutLeft.setOnClickListener(mCallback7);
            this.ivSelect.setOnClickListener(mCallback4);
            this.ivArrow.setOnClickListener(mCallback2);
            this.btnConnect.setOnClickListener(mCallback3);
            this.layoutBottom.setOnClickListener(mCallback6);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // Only the presenter is null-checked; the bean is passed on even when it is null.
        switch (sourceId) {
            case 1: {
                MineZaActionHandler presenter = deviceInfo;
                 // Both fields are read into locals so one click uses a consistent presenter and
                 // bean pair.
                 MineZaConnectBean bean = this.bean;
                if (presenter != null) {
                    presenter.showMoreDialog(bean);
                }
                break;
            }
            case 2: {
                MineZaActionHandler presenter = deviceInfo;
                 MineZaConnectBean bean = this.bean;
                if (presenter != null) {
                    presenter.openLiveVideoForDevice(bean);
                }
                break;
            }
            case 3: {
                MineZaActionHandler presenter = deviceInfo;
                 MineZaConnectBean bean = this.bean;
                if (presenter != null) {
                    presenter.openReconnectActivity(bean);
                }
                break;
            }
            case 4: {
                MineZaActionHandler presenter = deviceInfo;
                 MineZaConnectBean bean = this.bean;
                if (presenter != null) {
                    presenter.openTimeLine(bean);
                }
                break;
            }
            case 5: {
                MineZaActionHandler presenter = deviceInfo;
                 MineZaConnectBean bean = this.bean;
                if (presenter != null) {
                    presenter.openApMessageActivity(bean);
                }
                break;
            }
            case 6: {
                MineZaActionHandler presenter = deviceInfo;
                 MineZaConnectBean bean = this.bean;
                if (presenter != null) {
                    presenter.openNewDeviceSettings(bean);
                }
                break;
            }
        }
    }
}
