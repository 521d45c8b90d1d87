/*
 * Data binding for a video-status item: it maps a root layout, an image container, an
 * AddedImagView and a count label, and restyles them when a DeviceVideoStatus is set or the
 * binding is invalidated. setVideoStatus sets bit 0x1 in the dirty mask and invalidateAll sets bit
 * 0x2. executeBindings clears the mask under the lock and, if either bit was set, reads two flags
 * from the status and applies visibility and background colour in one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.hm.base.R;
import com.torrelia.grouping.data.entity.DeviceVideoStatus;
import com.torrelia.grouping.view.AddedImagView;

public class DeviceVideoStatusBinding2 extends AddedGroupImage3Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView countTv;


    public DeviceVideoStatusBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 is addedImageView, 2 is
        // imageContainer and 3 is countTv.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DeviceVideoStatusBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (AddedImagView) bindings[1]
        );
        this.imageContainer.setTag(null);
        this.addedImageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countTv = (TextView) bindings[3];
        this.countTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false and changes nothing.
        if (7 == variableId) {
            setVideoStatus((DeviceVideoStatus) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideoStatus(@Nullable DeviceVideoStatus videoStatus) {
        this.mVideoStatus = videoStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The status is read once into a local, so the whole pass works on one object even if
        // setVideoStatus runs meanwhile.
        DeviceVideoStatus videoStatus = this.mVideoStatus;
        boolean videoStatusNumVisisble = false;
        boolean videoStatusIsDeviceOffline = false;
        boolean countTvVISIBLEGONE = false;
        int addedImageViewAndroidColorColor5c5f67AddedImageViewAndroidColorColorEae8e8 = 0;
        boolean imageContainerVISIBLEGONE = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null status both flags stay false, so countTv and imageContainer are hidden
            // and addedImageView gets the color_eae8e8 background.
            if (videoStatus != null) {
                videoStatusNumVisisble = videoStatus.isNumVisisble();
                videoStatusIsDeviceOffline = videoStatus.isDeviceOffline();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoStatusNumVisisble) {
                    dirtyFlags |= 0x28L;
                } else {
                    dirtyFlags |= 0x14L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoStatusIsDeviceOffline) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            countTvVISIBLEGONE = videoStatusNumVisisble ? true : false;
            // Example: numVisisble true and deviceOffline false give countTv VISIBLE, a
            // color_5c5f67 background on addedImageView and imageContainer GONE. The colour is
            // resolved through the image view before it is turned into a drawable.
            addedImageViewAndroidColorColor5c5f67AddedImageViewAndroidColorColorEae8e8 = ViewDataBinding.getColorFromResource(this.addedImageView, videoStatusNumVisisble ? R.color.color_5c5f67 : R.color.color_eae8e8);
            // The container is shown only while the status reports the device offline.
            imageContainerVISIBLEGONE = videoStatusIsDeviceOffline ? true : false;
        }
        // Views are changed only when bit 0x1 or 0x2 was set, so a pass with nothing dirty leaves
        // them as they were.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageContainer.setVisibility((imageContainerVISIBLEGONE) ? View.VISIBLE : View.GONE);
            ViewBindingAdapter.setBackground(this.addedImageView, Converters.convertColorToDrawable(addedImageViewAndroidColorColor5c5f67AddedImageViewAndroidColorColorEae8e8));
            this.countTv.setVisibility((countTvVISIBLEGONE) ? View.VISIBLE : View.GONE);
        }
    }
}
