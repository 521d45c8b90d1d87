/*
 * Concrete data binding for a landscape multi-screen playback layout that wires the views into the
 * MultiplePlayBackBinding fields it extends. Static tables describe one included control layout
 * and 23 id-bearing views across a 25-slot array. The constructor lets ViewDataBinding.mapBindings
 * fill that array in one pass over the view tree, then passes the slots to the superclass in its
 * constructor order. dirtyFlags, guarded by this, records pending work: invalidateAll and
 * onControlChange set bits, and executeBindings clears them and forwards the work to the included
 * control binding, toolbarLayout. Any lifecycle owner set here is also given to that binding.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import binding.BR;
import com.torrelia.hubiotmodule.R;

public class LandVideoPlaybackBinding extends MultiplePlayBackBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    // 0x1: the included control binding changed; 0x2: a full rebind is pending.
    public long dirtyFlags = -1;
    static {
        // 25 is the total slot count and must match the size passed to mapBindings in the
        // constructor.
        INCLUDES = new IncludedLayouts(25);
        // Slot 0 is the root that contains the include, and the included control's binding goes
        // into slot 1 for its layout resource.
        INCLUDES.setIncludes(0, new String[]{"multiscreen_land_video_control"}, new int[]{1}, new int[]{R.layout.multiscreen_land_video_control});
        // Maps each view id to its slot (2 to 24), and these indices are the array positions read
        // by the constructor's casts.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.title_layout, 2);
        VIEWS_WITH_IDS.put(R.id.back_iv, 3);
        VIEWS_WITH_IDS.put(R.id.device_name_tv, 4);
        VIEWS_WITH_IDS.put(R.id.gesture_navigation, 5);
        VIEWS_WITH_IDS.put(R.id.sub_device_name, 6);
        VIEWS_WITH_IDS.put(R.id.date_and_time, 7);
        VIEWS_WITH_IDS.put(R.id.view_pager2, 8);
        VIEWS_WITH_IDS.put(R.id.speaker_btn, 9);
        VIEWS_WITH_IDS.put(R.id.video_ic_speed_view, 10);
        VIEWS_WITH_IDS.put(R.id.video_ic_calendar_view, 11);
        VIEWS_WITH_IDS.put(R.id.video_ic_time_view, 12);
        VIEWS_WITH_IDS.put(R.id.playback_ic_delete_view, 13);
        VIEWS_WITH_IDS.put(R.id.channel_indicator, 14);
        VIEWS_WITH_IDS.put(R.id.landscape_screen_btn, 15);
        VIEWS_WITH_IDS.put(R.id.land_set_fun_layout, 16);
        VIEWS_WITH_IDS.put(R.id.land_speaker_btn, 17);
        VIEWS_WITH_IDS.put(R.id.land_video_ic_speed_view, 18);
        VIEWS_WITH_IDS.put(R.id.land_video_ic_calendar_view, 19);
        VIEWS_WITH_IDS.put(R.id.land_video_ic_time_view, 20);
        VIEWS_WITH_IDS.put(R.id.land_playback_ic_delete_view, 21);
        VIEWS_WITH_IDS.put(R.id.not_subdevice_layout, 22);
        VIEWS_WITH_IDS.put(R.id.empty_device_img, 23);
        VIEWS_WITH_IDS.put(R.id.select_sub_device_button, 24);
    }


    public LandVideoPlaybackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the 25-slot array consumed by the next
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, INCLUDES, VIEWS_WITH_IDS));
    }
    public LandVideoPlaybackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the included control binding
        // handled as id 0 in onFieldChange. Each cast must use the slot given for its id in
        // VIEWS_WITH_IDS; for example back_iv is slot 3 and is passed first.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.torrelia.hubiotmodule.view.ChannelSelectIndicator) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (binding.MultiscreenLandVideoControlBinding) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[21]
                , (android.widget.RelativeLayout) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
                , (androidx.appcompat.widget.AppCompatButton) bindings[24]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
                , (androidx.viewpager2.widget.ViewPager2) bindings[8]
        );
        // Registers this binding as the container of the included control binding, so that
        // binding's changes flow through this one.
        setContainedBinding(this.toolbarLayout);
        // Slot 0 always holds the root ConstraintLayout.
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was used while mapping, and setRootTag then stores this binding on
        // the root view.
        this.boundRoot.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending so the first executeBindings pushes the context to the
        // included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any 0x1 bit, since a full rebind covers it.
            dirtyFlags = 0x2L;
        }
        // The included binding is invalidated outside the lock, because it keeps its own state.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, and the included binding is asked only when
        // they are zero.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the included control binding, and any other id
        // returns false.
        switch (localFieldId) {
            case 0: {
                return onControlChange((binding.MultiscreenLandVideoControlBinding) object, fieldId);
            }
        }
        return false;
    }
    public final boolean onControlChange(binding.MultiscreenLandVideoControlBinding Control, int fieldId) {
        // Only a change to the whole object (BR._all) marks this binding dirty, and other field
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so changes arriving during this pass set
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The context is pushed only on a full rebind (0x2), while a pass with only 0x1 just
        // re-runs the included binding.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbarLayout.setContext(getRoot().getContext());
        }
        // Runs the included binding's pending work on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }
}
