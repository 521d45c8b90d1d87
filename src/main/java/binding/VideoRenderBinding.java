/*
 * Binds the multiplexed live video cell: a ConstraintLayout root and sixteen views located by id,
 * including the media render view and the play, record, quality and status layouts. No view is
 * tied to an expression, so executeBindings only clears the dirty flags. setVariable reports
 * success for any variable without storing it. The superclass fields expose the views to callers.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.torrelia.hubiotmodule.R;

public class VideoRenderBinding extends MultiplexedLiveVideoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings fills slots 1 to 16 from these ids, with slot 0 as the root. The constructor
        // passes them in the superclass parameter order; for example, slot 14 (added_layout) goes
        // first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_render_view, 1);
        sViewsWithIds.put(R.id.last_image_iv, 2);
        sViewsWithIds.put(R.id.quality_btn_ll, 3);
        sViewsWithIds.put(R.id.current_quality_tv, 4);
        sViewsWithIds.put(R.id.loading_progressbar, 5);
        sViewsWithIds.put(R.id.load_video_fail, 6);
        sViewsWithIds.put(R.id.device_close_layout, 7);
        sViewsWithIds.put(R.id.device_switch, 8);
        sViewsWithIds.put(R.id.device_offline_layout, 9);
        sViewsWithIds.put(R.id.video_timer_layout, 10);
        sViewsWithIds.put(R.id.recording_red_iv, 11);
        sViewsWithIds.put(R.id.recording_time_tv, 12);
        sViewsWithIds.put(R.id.not_video, 13);
        sViewsWithIds.put(R.id.added_layout, 14);
        sViewsWithIds.put(R.id.pause_play_layout, 15);
        sViewsWithIds.put(R.id.pause_and_play_icon, 16);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public VideoRenderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    
    public VideoRenderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[14]
            , (TextView) bindings[4]
            , (LinearLayoutCompat) bindings[7]
            , (AppCompatTextView) bindings[9]
            , (SwitchCompat) bindings[8]
            , (ImageView) bindings[2]
            , (LinearLayoutCompat) bindings[6]
            , (ProgressBar) bindings[5]
            , (ZJMediaRenderView) bindings[1]
            , (AppCompatTextView) bindings[13]
            , (CheckBox) bindings[16]
            , (LinearLayoutCompat) bindings[15]
            , (LinearLayoutCompat) bindings[3]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayoutCompat) bindings[10]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Nothing is bound in this layout, so only the dirty flags are cleared.
    @Override
    public void executeBindings() {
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
            // The exact bit does not matter; any nonzero value keeps hasPendingBindings true until
            // executeBindings resets it.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as applied and the value is discarded, so a caller setting
        // any variable gets true with no effect on the views.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
