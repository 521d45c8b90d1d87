/*
 * Concrete data binding for one send-log list row. It maps the layout's views once, pushes values
 * from an observable SendLogListModel into text and visibility, and forwards clicks on three views
 * to a SendLogActivity along with the current model. Setters and model property changes only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. The model is the sole observed object, registered in
 * local slot 0, while the activity is read only when a click arrives.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.model.SendLogListModel;
import com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog.SendLogActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.click.ClickHandler;

public class SendLogItemBinding2 extends SendLogItemBinding implements ClickHandler.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the status view is located by id, into slot 7; the other seven slots are filled
        // from the binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status, 7);
    }
    // views
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final ProgressBar mboundView3;

    // dirty flag
    public long mDirtyFlags = -1L;

    public SendLogItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of eight views, indexed by tag number
        // and by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8 ,sIncludes, sViewsWithIds));
    }
    public SendLogItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single registration slot used for the
        // model.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (CheckBox) bindings[1]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[6]
            );
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.timeView.setTag(null);
        this.selectCheckBox.setTag(null);
        this.sizeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Replaces the initial -1 with 0x80, the full-rebind bit, so the first executeBindings
        // sets all texts, visibilities and click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit, including the activity bit 0x2, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 alone already matches every mask tested in
            // executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // variable was not applied.
        if (BR.model == variableId) {
            setModel((SendLogListModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((SendLogActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SendLogListModel Model) {
        // Moves the slot-0 observer from any previous model to this one, so property changes on
        // the new model arrive in onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every model mask, so a new model refreshes every model-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable SendLogActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 lies outside the 0xfd mask in executeBindings, so setting an activity
            // changes no view; the activity is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((SendLogListModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property to its own bit so a single change rebinds just its views. For
     * example, a name change sets 0x20, and in executeBindings only the 0xa1 mask matches, so only
     * timeView is updated. Unknown property ids return false and set nothing.
     */
    public final boolean onModelChanged(SendLogListModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.downloadStatus) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.downloadStatusVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.downloadVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.firmwareVersion) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so changes made while views are being
        // updated set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        java.lang.String modelFirmwareVersion = null;
        java.lang.String modelDownloadStatus = null;
        boolean modelIsDownloadStatusVisible = false;
        boolean modelIsDownloadVisible = false;
        int modelIsDownloadStatusVisibleViewVISIBLEViewGONE = 0;
        int modelIsDownloadVisibleViewVISIBLEViewGONE = 0;
        java.lang.String modelUiDeviceID = null;
        SendLogListModel model = mModel;

        // 0xfd covers every bit except the activity bit 0x2.
        if ((dirtyFlags & 0xfdL) != 0) {

                // With a null model the strings stay null and the booleans stay false. The
                // matching texts are then set to null and both visibility-driven views become
                // GONE.
                if (model != null) {
                    if ((dirtyFlags & 0xa1L) != 0) {
                        modelName = model.getName();
                    }
                    if ((dirtyFlags & 0xc1L) != 0) {
                        modelFirmwareVersion = model.getFirmwareVersion();
                    }
                    if ((dirtyFlags & 0x85L) != 0) {
                        modelDownloadStatus = model.getDownloadStatus();
                    }
                    if ((dirtyFlags & 0x89L) != 0) {
                        modelIsDownloadStatusVisible = model.isDownloadStatusVisible();
                    }
                    if ((dirtyFlags & 0x91L) != 0) {
                        modelIsDownloadVisible = model.isDownloadVisible();
                    }
                    if ((dirtyFlags & 0x81L) != 0) {
                        modelUiDeviceID = model.getUiDeviceID();
                    }
                }
                // A true flag gives View.VISIBLE and a false one View.GONE, so the hidden view
                // takes no space in the row.
                if((dirtyFlags & 0x89L) != 0) {
                    if(modelIsDownloadStatusVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }

                        // model.isDownloadStatusVisible ? View.VISIBLE : View.GONE
                        modelIsDownloadStatusVisibleViewVISIBLEViewGONE = ((modelIsDownloadStatusVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if((dirtyFlags & 0x91L) != 0) {
                    if(modelIsDownloadVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }

                        // model.isDownloadVisible ? View.VISIBLE : View.GONE
                        modelIsDownloadVisibleViewVISIBLEViewGONE = ((modelIsDownloadVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Listeners are set only on a full rebind from invalidateAll, which the constructor
        // performs, so they are attached once rather than on every model change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
            this.mboundView1.setOnClickListener(mCallback3);
            this.selectCheckBox.setOnClickListener(mCallback2);
        }
        // The device id comes from getUiDeviceID. Only a model change or a full rebind refreshes
        // it, since no property bit maps to it.
        if ((dirtyFlags & 0x81L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, modelUiDeviceID);
        }
        // The firmware version is shown in sizeView and, below, the model's name in timeView.
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.sizeView, modelFirmwareVersion);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelDownloadStatus);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.mboundView1.setVisibility(modelIsDownloadStatusVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView3.setVisibility(modelIsDownloadVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.timeView, modelName);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {

        // All three click sources take the same path. Model and activity are read at click time,
        // so the latest values set are used. The call is skipped when no activity is set, but a
        // null model is passed on.
        switch(sourceId) {
            case 1: {
                SendLogListModel model = mModel;
                SendLogActivity activity = mActivity;

                if (activity != null) {
                    activity
.onClick(callbackArg_0,model)
;
                }
                return;
            }
            case 2: {
                SendLogListModel model = mModel;
                SendLogActivity activity = mActivity;

                if (activity != null) {
                    activity
.onClick(callbackArg_0,model)
;
                }
                return;
            }
            case 3: {
                SendLogListModel model = mModel;
                SendLogActivity activity = mActivity;

                if (activity != null) {
                    activity
.onClick(callbackArg_0,model)
;
                }
                return;
            }
        }
    }
}
