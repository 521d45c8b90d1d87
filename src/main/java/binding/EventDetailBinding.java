package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.banner.TKBanner;
import com.torrelia.hubiotmodule.view.banner.indicator.CuteIndicator;
import com.makeramen.roundedimageview.RoundedImageView;

import binding.BR;
import com.torrelia.hubiotmodule.camera_device.message.EventmessageDetailsViewModel;

/**
 * Data binding for the event message details screen; it keeps a view model but binds nothing to
 * its views.
 */
public class EventDetailBinding extends EventMessageDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_name_tv, 1);
        sViewsWithIds.put(R.id.device_id_tv, 2);
        sViewsWithIds.put(R.id.event_create_time_tv, 3);
        sViewsWithIds.put(R.id.banner_view, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.single_img_iv, 7);
        sViewsWithIds.put(R.id.face_img_list, 8);
        sViewsWithIds.put(R.id.bird_image, 9);
        sViewsWithIds.put(R.id.bird_details, 10);
        sViewsWithIds.put(R.id.no_identification_result_layout, 11);
        sViewsWithIds.put(R.id.button_layout, 12);
        sViewsWithIds.put(R.id.shared_btn, 13);
        sViewsWithIds.put(R.id.view_video_btn, 14);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public EventDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0 plus the fourteen ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    
    public EventDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TKBanner) bindings[5]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[9]
            , (LinearLayoutCompat) bindings[12]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (RecyclerView) bindings[8]
            , (CuteIndicator) bindings[6]
            , (LinearLayoutCompat) bindings[11]
            , (AppCompatTextView) bindings[13]
            , (RoundedImageView) bindings[7]
            , (AppCompatTextView) bindings[14]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable EventmessageDetailsViewModel viewModel) {
        // Only stored; no dirty bit is set and no rebind is requested, so views do not react to a
        // new view model.
        this.viewModel = viewModel;
    }

    // Nothing is bound in this layout, so only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, since no expression reads the view model.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 follows the single variable bit and marks the initial pass.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model variable is accepted; other ids return false so callers can tell it
        // was not handled.
        switch (variableId) {
            case BR.viewModel :
                setViewModel((EventmessageDetailsViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes never cause a rebind.
        return false;
    }
}
