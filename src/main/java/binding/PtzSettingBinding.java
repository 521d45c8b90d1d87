/*
 * Concrete data-binding implementation for a layout with a video container, a rocker control and
 * add and delete buttons. Its constructor has the library scan the root once, collects the views
 * listed in sViewsWithIds into an array by slot, and passes them to the ActivityAreaSettingBinding
 * constructor. No variable or observed field is bound here, so the whole update cycle is one dirty
 * flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.RockerView;

public class PtzSettingBinding extends ActivityAreaSettingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child view id to its slot in the bindings array; slot 0 is the root, so ids use
   * slots 1 to 14 and mapBindings is sized 15.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.area_setting_prompt_layout, 1);
    sViewsWithIds.put(R.id.video_container, 2);
    sViewsWithIds.put(R.id.back_layout, 3);
    sViewsWithIds.put(R.id.device_name_tv, 4);
    sViewsWithIds.put(R.id.save_tv, 5);
    sViewsWithIds.put(R.id.ptz_view_switch, 6);
    sViewsWithIds.put(R.id.land_left_rocker_rl, 7);
    sViewsWithIds.put(R.id.land_left_rocker, 8);
    sViewsWithIds.put(R.id.land_left_control_up_pressed_iv, 9);
    sViewsWithIds.put(R.id.land_left_control_left_pressed_iv, 10);
    sViewsWithIds.put(R.id.land_left_control_down_pressed_iv, 11);
    sViewsWithIds.put(R.id.land_left_control_right_pressed_iv, 12);
    sViewsWithIds.put(R.id.add_area, 13);
    sViewsWithIds.put(R.id.delete_area, 14);
  }

  /**
   * Starts at -1, all bits set, so the binding counts as pending until the first executeBindings
   * clears it.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public PtzSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once and fills the 15-element array, leaving a slot null when its
    // view is absent.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public PtzSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so each index is chosen to
    // line up with its parameter; slot 1, the included prompt root, is wrapped in its own binding,
    // or null if that view is missing.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[13]
        , bindings[1] != null ? AreaSettingPromptBinding.bind((View) bindings[1]) : null
        , (LinearLayoutCompat) bindings[3]
        , (AppCompatImageView) bindings[14]
        , (AppCompatTextView) bindings[4]
        , (ImageView) bindings[11]
        , (ImageView) bindings[10]
        , (ImageView) bindings[12]
        , (ImageView) bindings[9]
        , (RockerView) bindings[8]
        , (RelativeLayout) bindings[7]
        , (AppCompatImageView) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (FrameLayout) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag that the root carried for view mapping, now that mapBindings has used it.
    this.mboundView0.setTag(null);
    // Stores this binding as the root view's tag so it can be found again from the view.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // The lock keeps this reset consistent with invalidateAll writes from other threads.
    synchronized(this) {
        // Nothing is bound to views, so executing only clears the flag.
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
        // Stores nothing and reports every variable id as accepted.
        return true;
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever schedules a rebind.
    return false;
  }

}
