package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import binding.BR;

import com.torrelia.hubiotmodule.R;

import ui.click.ClickHandler;

/**
 * Concrete data binding for the doorbell setting screen; the three clickable rows forward clicks
 * to the bound fragment.
 */
public class DoorbellSettingBinding3 extends AbstractDoorbellSettingBinding
    implements ClickHandler.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // The values are slots in the bindings array; slots 0 to 3 are absent here because they are
    // the root and the tagged rows.
    viewsWithIds.put(R.id.wide_dynamic_layout, 4);
    viewsWithIds.put(R.id.wide_dynamic_tv, 5);
    viewsWithIds.put(R.id.filter_humanoid_switch, 6);
    viewsWithIds.put(R.id.infrared_light_mode_tv, 7);
    viewsWithIds.put(R.id.infrared_light_mode_result, 8);
    viewsWithIds.put(R.id.infrared_light_mode_arrow, 9);
    viewsWithIds.put(R.id.doorbell_sound_tv, 10);
    viewsWithIds.put(R.id.doorbell_sound_arrow, 11);
    viewsWithIds.put(R.id.doorbell_volume_tv, 12);
    viewsWithIds.put(R.id.doorbell_volume_arrow, 13);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;
  @Nullable
  public final android.view.View.OnClickListener mCallback3;

  // General variables.
  public long mDirtyFlags = -1L;

  public DoorbellSettingBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the bindings array size: slots 0 to 13 from the root, the tagged rows and the ID map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
  }
  public DoorbellSettingBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.SwitchCompat) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // Clearing the tags used to locate these views during mapping leaves them free for application
    // use.
    this.enableLayout.setTag(null);
    this.timeLayout.setTag(null);
    this.helpLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    mCallback2 = new ClickHandler(this, 2);
    mCallback3 = new ClickHandler(this, 3);
    // invalidate all for the flags
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial value of -1, means a rebind is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 marks the listener setup as dirty; the fragment bit 0x1 stays clear until
      // setFragment is called.
      mDirtyFlags = 2;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable ID is rejected by returning false rather than throwing.
    if (BR.fragment == variableId) {
      setFragment((com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment.DoorbellSettingFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFragment(@Nullable com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment.DoorbellSettingFragment Fragment) {
    // The field is written before the dirty bit is raised, so the next executeBindings sees the
    // new fragment.
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never request a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so changes made while binding runs wait for
    // the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only on a full invalidate; a fragment change alone needs no rewiring
    // because callbacks read the fragment when clicked.
    if ((dirtyFlags & 0x2L) != 0) {
        this.enableLayout.setOnClickListener(mCallback2);
        this.timeLayout.setOnClickListener(mCallback3);
        // helpLayout uses callback 1, enableLayout 2 and timeLayout 3; all three end in the same
        // fragment.onClick.
        this.helpLayout.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
    // Every case reads the fragment into a local once, so a concurrent setFragment(null) cannot
    // cause a null dereference between the check and the call.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment.DoorbellSettingFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




          fragment.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment.DoorbellSettingFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




          fragment.onClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment.DoorbellSettingFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




          fragment.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
  // flag mapping
  // flag 0 (0x1L): fragment
  // flag 1 (0x2L): null
  // flag mapping end
}
