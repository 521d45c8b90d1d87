/*
 * Concrete data-binding implementation for a layout with video loading and link-failed views. The
 * constructor maps five child ids plus the root into a six-slot array and passes the views to
 * DoorbellAlarmVideoPlayStatusBinding in that constructor's order. No variable or field is bound,
 * so the only state is the dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public class VideoLoadingBinding extends DoorbellAlarmVideoPlayStatusBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot number for each child id; slot 0 is the root, so the array holds 6 entries.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.video_loading_layout, 1);
    sViewsWithIds.put(R.id.video_play_status_tv, 2);
    sViewsWithIds.put(R.id.video_loading_link_faild, 3);
    sViewsWithIds.put(R.id.video_loading_link_faild_iv, 4);
    sViewsWithIds.put(R.id.video_loading_link_faild_tv, 5);
  }

  /**
   * Starting at -1 keeps hasPendingBindings true until the first execution.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public VideoLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public VideoLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the superclass parameters, not slots: layouts from slots 1 and 3, the image
    // from 4, then texts from 5 and 2.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's mapping tag after mapBindings has used it.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can be retrieved from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Nothing is pushed to views; executing only resets the flag under the lock.
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything.
        return true;
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no observed change triggers a rebind.
    return false;
  }

}
