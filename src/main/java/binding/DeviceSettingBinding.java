package binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

/**
 * Data binding for the device settings screen; it owns the included info layout as titleBar and
 * passes its context down to it.
 */
public class DeviceSettingBinding extends BaseDeviceSettingActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  static {
    // 52 slots cover the root, the inner ConstraintLayout, the include and the 49 mapped views,
    // numbered 0 to 51.
    includes = new ViewDataBinding.IncludedLayouts(52);
    String[] includedLayoutNames = new String[]{"base_device_setting_info_layout"};
    int[] includedIndexes = new int[]{2};
    int[] includedLayoutIds = new int[]{R.layout.base_device_setting_info_layout};
    // The include sits inside the view at slot 1 and fills slot 2, which is cast to
    // BaseDeviceSettingInfoBinding below.
    includes.setIncludes(1, includedLayoutNames, includedIndexes, includedLayoutIds);
  }

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 3 to 51 are plain views with ids; their order must match the casts handed to the
    // superclass constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line11, 3);
    sViewsWithIds.put(R.id.setting_device_share_layout, 4);
    sViewsWithIds.put(R.id.setting_4g_icon_iv, 5);
    sViewsWithIds.put(R.id.four_g_network_tv, 6);
    sViewsWithIds.put(R.id.arrow1, 7);
    sViewsWithIds.put(R.id.setting_device_setting, 8);
    sViewsWithIds.put(R.id.setting_device_setting_iv, 9);
    sViewsWithIds.put(R.id.setting_device_setting_tv, 10);
    sViewsWithIds.put(R.id.device_setting_content, 11);
    sViewsWithIds.put(R.id.setting_device_setting_arrow, 12);
    sViewsWithIds.put(R.id.device_setting_line, 13);
    sViewsWithIds.put(R.id.channel_configuration, 14);
    sViewsWithIds.put(R.id.ic_channel_icon, 15);
    sViewsWithIds.put(R.id.ic_channel_tv, 16);
    sViewsWithIds.put(R.id.line4, 17);
    sViewsWithIds.put(R.id.setting_alarm_setting_layout, 18);
    sViewsWithIds.put(R.id.setting_alarm_setting_iv, 19);
    sViewsWithIds.put(R.id.setting_alarm_setting_tv, 20);
    sViewsWithIds.put(R.id.alarm_setting_status, 21);
    sViewsWithIds.put(R.id.setting_alarm_setting_arrow, 22);
    sViewsWithIds.put(R.id.alarm_setting_endLine, 23);
    sViewsWithIds.put(R.id.setting_notice_setting_layout, 24);
    sViewsWithIds.put(R.id.setting_notice_setting_iv, 25);
    sViewsWithIds.put(R.id.setting_notice_setting_tv, 26);
    sViewsWithIds.put(R.id.notice_setting_status, 27);
    sViewsWithIds.put(R.id.setting_notice_setting_arrow, 28);
    sViewsWithIds.put(R.id.setting_alarm_notice_endLine, 29);
    sViewsWithIds.put(R.id.line2, 30);
    sViewsWithIds.put(R.id.local_storage_layout, 31);
    sViewsWithIds.put(R.id.setting_ic_storage_tv, 32);
    sViewsWithIds.put(R.id.setting_timing_recording_layout, 33);
    sViewsWithIds.put(R.id.setting_timing_recording_iv, 34);
    sViewsWithIds.put(R.id.menu_scheduled_recording_tv, 35);
    sViewsWithIds.put(R.id.scheduled_recording_status, 36);
    sViewsWithIds.put(R.id.scheduled_recording_arrow, 37);
    sViewsWithIds.put(R.id.line3, 38);
    sViewsWithIds.put(R.id.setting_other_layout, 39);
    sViewsWithIds.put(R.id.setting_other_iv, 40);
    sViewsWithIds.put(R.id.setting_other_tv, 41);
    sViewsWithIds.put(R.id.setting_other_arrow, 42);
    sViewsWithIds.put(R.id.picture_flip_layout, 43);
    sViewsWithIds.put(R.id.picture_flip_iv, 44);
    sViewsWithIds.put(R.id.picture_flip_tv, 45);
    sViewsWithIds.put(R.id.picture_flip_value_tv, 46);
    sViewsWithIds.put(R.id.picture_flip_arrow, 47);
    sViewsWithIds.put(R.id.restart_device_tv, 48);
    sViewsWithIds.put(R.id.line5, 49);
    sViewsWithIds.put(R.id.restart_device_group, 50);
    sViewsWithIds.put(R.id.remove_device, 51);
  }

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout mboundView1;

  // Bits: 0x1 included info layout changed, 0x2 context changed, 0x4 full rebind.
  public long dirtyFlags = -1L;

  public DeviceSettingBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, includes, sViewsWithIds));
  }

  public DeviceSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is one observed local field, index 0, which is the included info binding handled in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (View) bindings[23]
        , (AppCompatTextView) bindings[21]
        , (AppCompatImageView) bindings[7]
        , (BaseDeviceSettingInfoBinding) bindings[2]
        , (RelativeLayout) bindings[14]
        , (AppCompatTextView) bindings[11]
        , (View) bindings[13]
        , (AppCompatTextView) bindings[6]
        , (AppCompatImageView) bindings[15]
        , (AppCompatTextView) bindings[16]
        , (View) bindings[3]
        , (View) bindings[30]
        , (View) bindings[38]
        , (View) bindings[17]
        , (View) bindings[49]
        , (RelativeLayout) bindings[31]
        , (AppCompatTextView) bindings[35]
        , (AppCompatTextView) bindings[27]
        , (AppCompatImageView) bindings[47]
        , (AppCompatImageView) bindings[44]
        , (RelativeLayout) bindings[43]
        , (AppCompatTextView) bindings[45]
        , (AppCompatTextView) bindings[46]
        , (AppCompatTextView) bindings[51]
        , (Group) bindings[50]
        , (AppCompatTextView) bindings[48]
        , (AppCompatImageView) bindings[37]
        , (AppCompatTextView) bindings[36]
        , (AppCompatImageView) bindings[5]
        , (View) bindings[29]
        , (AppCompatImageView) bindings[22]
        , (AppCompatImageView) bindings[19]
        , (RelativeLayout) bindings[18]
        , (AppCompatTextView) bindings[20]
        , (RelativeLayout) bindings[8]
        , (AppCompatImageView) bindings[12]
        , (AppCompatImageView) bindings[9]
        , (AppCompatTextView) bindings[10]
        , (RelativeLayout) bindings[4]
        , (AppCompatTextView) bindings[32]
        , (AppCompatImageView) bindings[28]
        , (AppCompatImageView) bindings[25]
        , (RelativeLayout) bindings[24]
        , (AppCompatTextView) bindings[26]
        , (AppCompatImageView) bindings[42]
        , (AppCompatImageView) bindings[40]
        , (RelativeLayout) bindings[39]
        , (AppCompatTextView) bindings[41]
        , (CheckBox) bindings[34]
        , (RelativeLayout) bindings[33]
        );
    // Registers the include so that changes it reports come back through onFieldChange with field
    // 0.
    setContainedBinding(this.titleBar);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // A full rebind sets only 0x4; executeBindings tests 0x6, so a full rebind still pushes
        // the context into titleBar.
        dirtyFlags = 0x4L;
    }
    // The include keeps its own dirty state, so it has to be invalidated apart from this binding.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, because executeBindings runs it as part
    // of this binding.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include needs the same owner so that any LiveData it observes follows this screen's
    // lifecycle.
    this.titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the context variable is known; any other id returns false and is ignored.
    if (BR.context == variableId) {
      setContext((Context) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContext(@Nullable Context Context) {
    this.context = Context;
    synchronized(this) {
      // Set under the lock so a concurrent executeBindings cannot lose the bit between its read
      // and its reset.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.context);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onBaseInfoChanged((BaseDeviceSettingInfoBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onBaseInfoChanged(BaseDeviceSettingInfoBinding BaseInfo, int fieldId) {
    switch (fieldId) {
      // Only a change of the whole include marks 0x1; single property changes in it are not acted
      // on here.
      case BR._all: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are read and reset together under the lock; changes arriving later set new bits for
      // the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Context context = this.context;
    // 0x6 means either the context changed or a full rebind was asked for; 0x1 alone does not
    // reset the context.
    if ((dirtyFlags & 0x6L) != 0) {
      this.titleBar.setContext(context);
    }
    // Runs the include's pending bindings every time, even when this binding had no dirty bits.
    ViewDataBinding.executeBindingsOn(titleBar);
  }
}
