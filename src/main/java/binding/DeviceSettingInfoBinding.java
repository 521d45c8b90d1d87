package binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.component.settingCloud.DeviceSettingCloudCardView;

import binding.BR;

/**
 * Data binding for the device setting info screen; the only variable it accepts is the context.
 */
public class DeviceSettingInfoBinding extends BaseDeviceSettingInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 16 map to the views below; slot 0 is the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.setting_camera_clayout, 1);
    sViewsWithIds.put(R.id.setting_camera_type_iv, 2);
    sViewsWithIds.put(R.id.device_edit_info, 3);
    sViewsWithIds.put(R.id.setting_device_name, 4);
    sViewsWithIds.put(R.id.line1, 5);
    sViewsWithIds.put(R.id.device_info_layout, 6);
    sViewsWithIds.put(R.id.device_model_tv, 7);
    sViewsWithIds.put(R.id.device_id_tv, 8);
    sViewsWithIds.put(R.id.ic_copy_icon, 9);
    sViewsWithIds.put(R.id.llllll, 10);
    sViewsWithIds.put(R.id.firmware_version_tv, 11);
    sViewsWithIds.put(R.id.sdk_version_tv, 12);
    sViewsWithIds.put(R.id.update_btn, 13);
    sViewsWithIds.put(R.id.checked_update_arrow, 14);
    sViewsWithIds.put(R.id.update_device_view, 15);
    sViewsWithIds.put(R.id.nvr_sub_cloud_view, 16);
  }
  /**
   * Starts with every bit set so the first dirty check returns true.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout4;

  public DeviceSettingInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots cover the root plus the sixteen mapped views; it must grow along with
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  public DeviceSettingInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These casts follow the base class parameter order, not the slot numbers, so a reorder on
    // either side breaks the cast types.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[14]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[8]
        , (RelativeLayout) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[11]
        , (AppCompatImageView) bindings[9]
        , (View) bindings[5]
        , (AppCompatTextView) bindings[10]
        , (DeviceSettingCloudCardView) bindings[16]
        , (AppCompatTextView) bindings[12]
        , (RelativeLayout) bindings[1]
        , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
        , (Button) bindings[13]
        , (View) bindings[15]
        );
    this.rootLayout4 = (ConstraintLayout) bindings[0];
    // Clears the root tag so the tag that setRootTag sets is the one that is kept.
    this.rootLayout4.setTag(null);
    setRootTag(root);
    // Requests the first rebind after all views are assigned.
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        // The rebind only clears flags; the context is stored but never bound into a view.
        mDirtyFlags = 0L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // Any other variable id returns false so the caller knows it was not accepted.
          if (BR.context == variableId) {
              setContext((Context) variable);
          }
          else {
            variableSet = false;
          }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The context variable uses bit 0x2, apart from the 0x1 bit of other bindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }
  @Override
  public void setContext(@Nullable android.content.Context context) {
      // The context is stored only and no dirty flag is set, so no rebind follows a change.
      this.context = context;
  }
}
