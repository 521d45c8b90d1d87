/*
 * Binds a ConstraintLayout screen with four included layouts, giving each one DeviceVideoStatus
 * from the group handler's videoState. The constructor maps eleven views using the static include
 * and id tables, ties the includes to this binding and forces a full rebind. Setting the handler,
 * or a change in one of its four observable video fields, sets a bit in mDirtyFlags and schedules
 * a rebind. executeBindings then reads and clears those bits, pushes only the statuses whose bits
 * are set, and runs the child bindings in the same pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.data.entity.DeviceVideoStatus;
import com.sqcom.shangqing.R;

import devicegroup.AddedGroupFragment;
import devicegroup.GroupViewModel;

/**
 * The topBar, bottomBar, emptyState and listHeader includes, rootLayout and the mGroupModel and
 * mGroupHandler fields are inherited from AddedGroupFragmentBinding.
 */
public class GroupVideoStatusBinding extends AddedGroupFragmentBinding {

    /**
     * Filled by the static block: the four include layouts that sit inside view slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to fixed slots 6 to 10 of the
     * bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout root;

    public GroupVideoStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an 11-slot array, placing each view by
        // sIncludes and sViewsWithIds; that array feeds the three-argument constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public GroupVideoStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 8 matches observer ids 0 to 7 used by onFieldChange and updateRegistration;
        // array slots 1 to 10 become the superclass's views and include bindings.
        super(bindingComponent, root, 8
                , (AddedGroupImage1Binding) bindings[2]
                , (AddedGroupImage2LayoutBinding) bindings[3]
                , (AddedGroupImage3Binding) bindings[4]
                , (AddedGroupImage4Binding) bindings[5]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[9]
                , (View) bindings[6]
                , (View) bindings[7]
                , (LinearLayout) bindings[8]
                , (RecyclerView) bindings[10]
        );
        // Makes each include a child of this binding, so its change notifications and rebinds are
        // routed through this one.
        setContainedBinding(topBar);
        setContainedBinding(bottomBar);
        setContainedBinding(emptyState);
        setContainedBinding(listHeader);
        // Clears the tags data binding placed on bound views during inflation; the root is then
        // tagged with this binding by setRootTag.
        this.rootLayout.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is the full-rebind bit and lies inside every mask executeBindings tests, so
            // all four statuses are re-read; assignment replaces the all-ones value from the field
            // initializer.
            mDirtyFlags = 0x400L;
        }
        topBar.invalidateAll();
        bottomBar.invalidateAll();
        emptyState.invalidateAll();
        listHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's own bits are set, checked under the lock, or if
        // any include still has unbound changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (listHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only these two variable ids are recognised; any other id leaves variableSet false,
        // telling the caller the variable does not belong to this layout.
        if (58 == variableId) {
            setGroupModel((AddedGroupFragment) variable);
        } else if (60 == variableId) {
            setGroupHandler((GroupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGroupModel(@Nullable AddedGroupFragment groupModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mGroupModel = groupModel;
    }

    @Override
    public void setGroupHandler(@Nullable GroupViewModel groupHandler) {
        this.mGroupHandler = groupHandler;
        synchronized (this) {
            // 0x200 is the handler bit; every video mask in executeBindings includes it, so a new
            // handler re-reads all four statuses and re-registers their observers.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        listHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: 0 to 3 are the included bindings and 4 to 7 the
        // video2, video1, video4 and video3 fields, each mapped to one dirty bit. Returning true
        // tells ViewDataBinding that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeImage4Layout((AddedGroupImage4Binding) object, fieldId);
            case 1:
                return onChangeImage1Layout((AddedGroupImage1Binding) object, fieldId);
            case 2:
                return onChangeImage3Layout((AddedGroupImage3Binding) object, fieldId);
            case 3:
                return onChangeImage2Layout((AddedGroupImage2LayoutBinding) object, fieldId);
            case 4:
                return onChangeVideo2Status((ObservableField<DeviceVideoStatus>) object, fieldId);
            case 5:
                return onChangeVideo1Status((ObservableField<DeviceVideoStatus>) object, fieldId);
            case 6:
                return onChangeVideo4Status((ObservableField<DeviceVideoStatus>) object, fieldId);
            case 7:
                return onChangeVideo3Status((ObservableField<DeviceVideoStatus>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeImage4Layout(AddedGroupImage4Binding ImageN4Layout, int fieldId) {
        // Only fieldId 0 counts as a change; any other property id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeImage1Layout(AddedGroupImage1Binding ImageN1Layout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeImage3Layout(AddedGroupImage3Binding ImageN3Layout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeImage2Layout(AddedGroupImage2LayoutBinding ImageN2Layout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * video2 uses observer slot 4 and bit 0x10, which the 0x610 mask in executeBindings tests.
     */
    public final boolean onChangeVideo2Status(ObservableField<DeviceVideoStatus> videoStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * video1: slot 5, bit 0x20, mask 0x620.
     */
    public final boolean onChangeVideo1Status(ObservableField<DeviceVideoStatus> videoStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * video4: slot 6, bit 0x40, mask 0x640.
     */
    public final boolean onChangeVideo4Status(ObservableField<DeviceVideoStatus> videoStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * video3: slot 7, bit 0x80, mask 0x680.
     */
    public final boolean onChangeVideo3Status(ObservableField<DeviceVideoStatus> videoStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupViewModel groupHandler = mGroupHandler;
        VideoStateBean videoStateBean7 = null;
        DeviceVideoStatus videoStatusGetVideo2 = null;
        ObservableField<DeviceVideoStatus> videoStatus6 = null;
        ObservableField<DeviceVideoStatus> videoStatus3 = null;
        DeviceVideoStatus videoStatusGetVideo4 = null;
        DeviceVideoStatus videoStatusGetVideo3 = null;
        ObservableField<DeviceVideoStatus> videoStatus4 = null;
        ObservableField<DeviceVideoStatus> videoStatus = null;
        DeviceVideoStatus videoStatusGetVideo1 = null;

        // 0x6f0 is the union of the four video bits, the handler bit and the full-rebind bit.
        // Example: if only video1 fired, dirtyFlags is 0x20, so this block runs, only the 0x620
        // test matches, and only topBar is updated.
        if (!((dirtyFlags & 0x6f0L) == 0)) {
            // read groupHandler.videoState
            videoStateBean7 = (groupHandler != null) ? groupHandler.videoState : null;


            if ((dirtyFlags & 0x610L) != 0) {

                // read groupHandler.videoState.video2
                videoStatus6 = (videoStateBean7 != null) ? videoStateBean7.video2 : null;
                // Re-registers slot 4 on the current field, dropping the listener on any previous
                // one. With a null handler or videoState the field is null, nothing is observed,
                // and null is pushed to the include.
                updateRegistration(4, videoStatus6);


                if (videoStatus6 != null) {
                    // read groupHandler.videoState.video2.get()
                    videoStatusGetVideo2 = videoStatus6.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                // read groupHandler.videoState.video1
                videoStatus3 = (videoStateBean7 != null) ? videoStateBean7.video1 : null;
                updateRegistration(5, videoStatus3);


                if (videoStatus3 != null) {
                    // read groupHandler.videoState.video1.get()
                    videoStatusGetVideo1 = videoStatus3.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                // read groupHandler.videoState.video4
                videoStatus4 = (videoStateBean7 != null) ? videoStateBean7.video4 : null;
                updateRegistration(6, videoStatus4);


                if (videoStatus4 != null) {
                    // read groupHandler.videoState.video4.get()
                    videoStatusGetVideo4 = videoStatus4.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                // read groupHandler.videoState.video3
                videoStatus = (videoStateBean7 != null) ? videoStateBean7.video3 : null;
                updateRegistration(7, videoStatus);


                if (videoStatus != null) {
                    // read groupHandler.videoState.video3.get()
                    videoStatusGetVideo3 = videoStatus.get();
                }
            }
        }
        // Pushes use the same masks as the reads, so each include receives a status only when its
        // bits were set in this pass.
        if ((dirtyFlags & 0x620L) != 0) {

            // video1 goes to topBar, video2 to bottomBar, video3 to emptyState and video4 to
            // listHeader.
            this.topBar.setDeviceVideoStatus(videoStatusGetVideo1);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.bottomBar.setDeviceStatus(videoStatusGetVideo2);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.emptyState.setVideoStatus(videoStatusGetVideo3);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.listHeader.setDeviceVideoStatus(videoStatusGetVideo4);
        }
        // Runs each include's pending bindings after the new statuses were set, so they apply in
        // this same pass.
        ViewDataBinding.executeBindingsOn(topBar);
        ViewDataBinding.executeBindingsOn(bottomBar);
        ViewDataBinding.executeBindingsOn(emptyState);
        ViewDataBinding.executeBindingsOn(listHeader);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include.ImageN4Layout
        flag 1 (0x2L): include.ImageN1Layout
        flag 2 (0x4L): include.ImageN3Layout
        flag 3 (0x8L): include.ImageN2Layout
        flag 4 (0x10L): groupHandler.videoState.video2
        flag 5 (0x20L): groupHandler.videoState.video1
        flag 6 (0x40L): groupHandler.videoState.video4
        flag 7 (0x80L): groupHandler.videoState.video3
        flag 9 (0x200L): groupHandler
        flag 10 (0x400L): null
    flag mapping end*/

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The four include layouts sit inside the view in slot 1 and take slots 2 to 5, in the
        // same order the constructor casts them.
        sIncludes.setIncludes(1, 
            new String[] {"added_group_image1_layout", "added_group_image2_layout", "added_group_image3_layout", "added_group_image4_layout"}, 
            new int[] {2,3,4,5}, 
            new int[] {R.layout.added_group_image1_layout,
                 R.layout.added_group_image2_layout,
                 R.layout.added_group_image3_layout,
                 R.layout.added_group_image4_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids from this module's and other modules' R classes share one table; each slot must
        // match the constructor's cast, such as slot 10 for the RecyclerView.
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(com.torrelia.login.R.id.line2, 7);
        sViewsWithIds.put(R.id.line_layout, 8);
        sViewsWithIds.put(com.hm.base.R.id.line, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
}
