/*
 * Keeps a three-video preview layout in step with an ActionViewModel and routes taps on three of
 * its views to a LiveVideoHelper. setStatus, setDevice and property changes reported through
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose bits are set. The view model is read only in
 * executeBindings, while the device is read only when a click reaches onPositionClick. mDirtyFlags
 * is only touched inside synchronized blocks, so a bit set during a pass is kept for the next one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.click.ClickHandler;
import app.groupvideo.LiveVideoHelper;
import app.viewmodel.ActionViewModel;

import com.sqcom.shangqing.R;

/**
 * The view fields, mStatus and mDevice are inherited from the base binding; this class fills them
 * in and supplies the update and click logic.
 */
public class VideoPreviewBinding extends ThreeVideoLayoutBinding implements ClickHandler.Listener {
    /**
     * No included layouts are bound by this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have an id but no bound expression to their slots in the 14-slot
     * mapBindings array, here 11 to 13; slots 0 to 10 come from the binding tags the constructor
     * later clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray()
            ;

    static {
        sViewsWithIds.put(R.id.online_image_bg, 11);
        sViewsWithIds.put(R.id.recording_red_iv, 12);
        sViewsWithIds.put(R.id.video_bg_iv, 13);
    }

    /**
     * Starts at -1, all bits set, so bindings count as pending until invalidateAll narrows this to
     * 0x1000. Bit 0x1 marks a new status, 0x2 a new device, 0x4 to 0x800 one view-model property
     * each, and 0x1000 a full refresh.
     */
    public long mDirtyFlags = -1L;

    public VideoPreviewBinding(@Nullable DataBindingComponent c,  @NonNull View r) {
        this(c, r, mapBindings(c, r, 14, sIncludes, sViewsWithIds));
    }
    public VideoPreviewBinding(DataBindingComponent c,  View r , Object[] o) {
        // The 1 is the number of observed local fields: only slot 0, the status view model, is
        // watched. Array slots are cast to the types the base constructor expects, with o[0] the
        // root.
        super(c, r, 1
            , (LinearLayout) o[8]
            , (LinearLayout) o[5]
            , (ImageView) o[7]
            , (TextView) o[2]
            , (ProgressBar) o[4]
            , (ImageView) o[11]
            , (LinearLayout) o[6]
            , (LinearLayout) o[1]
            , (ImageView) o[12]
            , (RelativeLayout) o[9]
            , (TextView) o[10]
            , (ProgressBar) o[3]
            , (ImageView) o[13]
            , (RelativeLayout) o[0]
            );
        // Clears the binding tags that located these views, so the tags don't stay on the views
        // after lookup.
        this.container.setTag(null);
        this.secondContainer.setTag(null);
        this.firstImage.setTag(null);
        this.firstLabel.setTag(null);
        this.progressBar.setTag(null);
        this.thirdContainer.setTag(null);
        this.fourthContainer.setTag(null);
        this.overlayLayout.setTag(null);
        this.secondLabel.setTag(null);
        this.secondProgressBar.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(r);
        // The numbers are the sourceId values onPositionClick switches on: mCallback1 serves
        // secondContainer, mCallback2 firstImage and mCallback3 container.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback2 = new ClickHandler(this, 2);
        // Leaves only 0x1000 set and requests the first pass, which is the pass that attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x1000 is in every mask executeBindings tests, so the next
            // pass refreshes every view and re-attaches the listeners whatever else was pending.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();

    }
    /**
     * Maps a property id from the observed view model to one dirty bit, and returns false without
     * marking anything for any other id. For example, id 11 sets 0x4, which only the 0x1005 mask
     * tests, so the next pass re-reads isVisible and updates fourthContainer alone.
     */
    private boolean onViewModelChanged(ActionViewModel r, int id) {
        // Id 0 sets 0x1, the bit setStatus uses, which is in every status mask and so refreshes
        // all status-driven views.
        if (id == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x0001L;
            }
            return true;
        }
        else if (id == 11) {
            synchronized (this) {
                    mDirtyFlags |= 0x0004L;
            }
            return true;
        }
        else if (id == 10) {
            synchronized (this) {
                    mDirtyFlags |= 0x0008L;
            }
            return true;
        }
        else if (id == 49) {
            synchronized (this) {
                    mDirtyFlags |= 0x0010L;
            }
            return true;
        }
        else if (id == 35) {
            synchronized (this) {
                    mDirtyFlags |= 0x0020L;
            }
            return true;
        }
        else if (id == 56) {
            synchronized (this) {
                    mDirtyFlags |= 0x0040L;
            }
            return true;
        }
        else if (id == 19) {
            synchronized (this) {
                    mDirtyFlags |= 0x0080L;
            }
            return true;
        }
        else if (id == 43) {
            synchronized (this) {
                    mDirtyFlags |= 0x0100L;
            }
            return true;
        }
        else if (id == 4) {
            synchronized (this) {
                    mDirtyFlags |= 0x0200L;
            }
            return true;
        }
        else if (id == 53) {
            synchronized (this) {
                    mDirtyFlags |= 0x0400L;
            }
            return true;
        }
        else if (id == 57) {
            synchronized (this) {
                    mDirtyFlags |= 0x0800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the status registered in setStatus, is observed; changes from any
        // other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ActionViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 52 and 17 match the ids setDevice and setStatus pass to notifyPropertyChanged; a
        // value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (52 == variableId) {
            setDevice((LiveVideoHelper) variable);

        }
        else if (17 == variableId) {
            setStatus((ActionViewModel) variable);

        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable ActionViewModel Status) {
        // Moves change observation from the old view model to the new one under local field 0, so
        // later property changes arrive through onFieldChange; passing null stops observing.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized (this) {
            // 0x1 is in every status mask, so a new view model refreshes all ten status-driven
            // views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable LiveVideoHelper Device) {
        // The device is not observed, and its bit 0x2 lies outside the 0x1ffd mask, so setting it
        // updates no views; it only changes which object later clicks reach.
        this.mDevice = Device;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one synchronized step, so bits set while the views are
        // being updated stay in mDirtyFlags for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionViewModel status = this.mStatus;
        java.lang.String statusSubtitle = null;
        java.lang.String statusTitle = null;
        int statusOnlineBgViewVISIBLEViewGONE = 0;
        int statusOnlineViewVISIBLEViewGONE = 0;
        int statusVideoBgViewVISIBLEViewGONE = 0;
        int statusLoadingViewVISIBLEViewGONE = 0;
        int statusRecordingViewVISIBLEViewGONE = 0;
        int statusVideoViewVISIBLEViewGONE = 0;
        int statusRecordingIconViewVISIBLEViewGONE = 0;
        int statusPlayingViewVISIBLEViewGONE = 0;

        // 0x1ffd covers every bit up to 0x1000 except 0x2, so a pass started only by setDevice
        // skips all view-model reads.
        if ((dirtyFlags & 0x1ffdL) != 0) {
            if ((dirtyFlags & 0x1005L) != 0) {
                boolean statusOnlineBgShown = false;
                // With a null status every flag stays false and both texts stay null, so every
                // status-driven view is hidden and both labels get null text.
                if (status != null) {
                    // read status.onlineBgShown
                    statusOnlineBgShown = status.isVisible();
                }
                if ((dirtyFlags & 0x1005L) != 0) {
                    if (statusOnlineBgShown) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                statusOnlineBgViewVISIBLEViewGONE = statusOnlineBgShown ? View.VISIBLE : View.GONE;
            }
            // Each mask is 0x1000 plus 0x1 plus one property bit, so a single property change
            // re-reads only its own getter; here bit 0x800 selects the title.
            if ((dirtyFlags & 0x1801L) != 0 && status != null) {
                // read status.title
                statusTitle = status.getTitle();
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                boolean statusOnline = false;
                if (status != null) {
                    // read status.online
                    statusOnline = status.isSelected();
                }
                if ((dirtyFlags & 0x1201L) != 0) {
                    if (statusOnline) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                statusOnlineViewVISIBLEViewGONE = statusOnline ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                boolean statusVideoBgShown = false;
                if (status != null) {
                    // read status.videoBgShown
                    statusVideoBgShown = status.isDirty();
                }
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (statusVideoBgShown) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                statusVideoBgViewVISIBLEViewGONE = statusVideoBgShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1009L) != 0 && status != null) {
                // read status.subtitle
                statusSubtitle = status.getSubtitle();
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                boolean statusLoading = false;
                if (status != null) {
                    // read status.loading
                    statusLoading = status.isLoading();
                }
                if ((dirtyFlags & 0x1021L) != 0) {
                    if (statusLoading) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                statusLoadingViewVISIBLEViewGONE = statusLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                boolean statusRecording = false;
                if (status != null) {
                    // read status.recording
                    statusRecording = status.isRecording();
                }
                if ((dirtyFlags & 0x1041L) != 0) {
                    if (statusRecording) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                statusRecordingViewVISIBLEViewGONE = statusRecording ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                boolean statusVideo = false;
                if (status != null) {
                    // read status.video
                    statusVideo = status.isActive();
                }
                if ((dirtyFlags & 0x1101L) != 0) {
                    if (statusVideo) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                statusVideoViewVISIBLEViewGONE = statusVideo ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                boolean statusRecordingIconShown = false;
                if (status != null) {
                    // read status.recordingIconShown
                    statusRecordingIconShown = status.isFocused();
                }
                if ((dirtyFlags & 0x1081L) != 0) {
                    if (statusRecordingIconShown) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                statusRecordingIconViewVISIBLEViewGONE = statusRecordingIconShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                boolean statusPlaying = false;
                if (status != null) {
                    // read status.playing
                    statusPlaying = status.isPlaying();
                }
                if ((dirtyFlags & 0x1011L) != 0) {
                    if (statusPlaying) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // The int starts at 0, which is View.VISIBLE, so only the not-playing case needs
                // an assignment.
                if (!statusPlaying) {
                    statusPlayingViewVISIBLEViewGONE = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            this.container.setVisibility(statusOnlineViewVISIBLEViewGONE);
        }
        // Listeners are set only on a full refresh; a pass for a single property or a new status
        // leaves them as they are.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.container.setOnClickListener(mCallback3);
            this.secondContainer.setOnClickListener(mCallback1);
            this.firstImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.secondContainer.setVisibility(statusRecordingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.firstImage.setVisibility(statusVideoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, statusSubtitle);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            this.progressBar.setVisibility(statusLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.thirdContainer.setVisibility(statusRecordingIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            this.fourthContainer.setVisibility(statusOnlineBgViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            this.overlayLayout.setVisibility(statusVideoBgViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, statusTitle);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.secondProgressBar.setVisibility(statusPlayingViewVISIBLEViewGONE);
        }
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * All three source ids make the same call with the tapped view, the device's deviceId and 3,
     * and nothing happens while no device is set. mDevice is read at click time, so a device set
     * after the listeners were attached is still used.
     */
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
            LiveVideoHelper device = this.mDevice;
            // device != null
            boolean deviceJavaLangObjectNull1 = false;



            deviceJavaLangObjectNull1 = (device) != (null);
            if (deviceJavaLangObjectNull1) {



                    device.handleViewClick(callbackArg_0, device.deviceId, 3);
            }
                break;
            }
            case 3: {
            LiveVideoHelper device = this.mDevice;
            // device != null
            boolean deviceJavaLangObjectNull1 = false;



            deviceJavaLangObjectNull1 = (device) != (null);
            if (deviceJavaLangObjectNull1) {



                    device.handleViewClick(callbackArg_0, device.deviceId, 3);
            }
                break;
            }
            case 2: {
            LiveVideoHelper device = this.mDevice;
            // device != null
            boolean deviceJavaLangObjectNull1 = false;



            deviceJavaLangObjectNull1 = (device) != (null);
            if (deviceJavaLangObjectNull1) {



                    device.handleViewClick(callbackArg_0, device.deviceId, 3);
            }
                break;
            }
        }
    }
}
