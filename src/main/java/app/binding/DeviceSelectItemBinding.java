package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ui.click.ClickHandler;
import listener.ItemClickListener;

import cn.smssdk.R;

import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Bits of dirtyFlags: 0x1 position, 0x2 device bean, 0x4 click listener, 0x8 full rebind; 0x10 and
 * 0x20 record which status branch was taken.
 */
public class DeviceSelectItemBinding extends DeviceItemBindingBase implements ClickHandler.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps the icon view to slot 5 of the bindings array that mapBindings fills.
    sViewsWithIds.put(R.id.icon, 5);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so a check before invalidateAll still reports pending work.
   */
  public long dirtyFlags = -1;
  @Nullable
  public final android.view.View.OnClickListener clickListener;

  public DeviceSelectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array; slots 0 to 5 are the views cast in the next
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DeviceSelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
            (TextView) bindings[3],
            (TextView) bindings[2],
            (TextView) bindings[4],
            (RoundedImageView) bindings[5],
            (RadioButton) bindings[1]
    );
    this.deviceNameTv.setTag(null);
    this.hintTv.setTag(null);
    this.deviceStateTv.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.selectRadio.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Resets to the full-rebind bit only, so the next executeBindings also sets the click
      // listener.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false so the caller can tell the variable does not belong to this layout.
    if (39 == variableId) {
      setPosition((Integer) variable);
    }
    else if (7 == variableId) {
      setDeviceBean((ListDeviceBean) variable);
    }
    else if (13 == variableId) {
      setItemClickListener((ItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setDeviceBean(@Nullable com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean DeviceBean) {
    this.mDeviceBean = DeviceBean;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setItemClickListener(@Nullable ItemClickListener ItemClickListener) {
    this.mDeviceItem = ItemClickListener;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock, so a setter racing with this pass marks a later
    // rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String deviceNameTvDeviceName = null;
    com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean deviceBean = mDeviceBean;
    java.lang.String deviceStateTvDeviceSateText = null;
    boolean deviceBeanSelectStatu = false;
    boolean deviceStateTvEnabledDeviceBeanDeviceStatus = false;
    boolean deviceBeanDeviceStatus = false;
    int hintTvAndroidVisibilityGone = 0;

    // 0xa is 0x2 or 0x8: bean views refresh when the bean changed or on a full rebind; position or
    // listener changes alone skip them.
    if ((dirtyFlags & 0xaL) != 0) {
      // With a null bean the defaults stay: null texts, unchecked radio, state disabled and hint
      // shown.
      if (deviceBean != null) {
        // read deviceBean.selectStatu
        deviceBeanSelectStatu = deviceBean.isSelectStatu();
        // read deviceBean.deviceName
        deviceNameTvDeviceName = deviceBean.getDeviceName();
        // read deviceBean.deviceSateText
        deviceStateTvDeviceSateText = deviceBean.getDeviceSateText();
        // read deviceBean.deviceStatus
        deviceBeanDeviceStatus = deviceBean.isDeviceStatus();
        // read deviceBean.deviceStatus
        deviceStateTvEnabledDeviceBeanDeviceStatus = deviceBean.isDeviceStatus();
      }

      if ((dirtyFlags & 0xaL) != 0) {
        if(deviceBeanDeviceStatus) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }

      // the hint is hidden while the device status is set
      hintTvAndroidVisibilityGone = deviceBeanDeviceStatus?View.GONE:View.VISIBLE;
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.deviceNameTv, deviceNameTvDeviceName);
      this.hintTv.setVisibility(hintTvAndroidVisibilityGone);
      this.deviceStateTv.setEnabled(deviceStateTvEnabledDeviceBeanDeviceStatus);
      TextViewBindingAdapter.setText(this.deviceStateTv, deviceStateTvDeviceSateText);
      CompoundButtonBindingAdapter.setChecked(this.selectRadio, deviceBeanSelectStatu);
    }
    // The listener is set only on a full rebind, as it reads the current fields on each click.
    if ((dirtyFlags & 0x8L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
  }
  // callback impls
  @Override
  public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
    // itemClickListener != null
    boolean itemClickListenerJavaLangObjectNull = false;
    // position
    java.lang.Integer position = mPosition;
    // deviceBean
    com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean deviceBean = mDeviceBean;
    // itemClickListener
    ItemClickListener itemClickListener = mDeviceItem;



    // A click with no listener set does nothing.
    itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
    if (itemClickListenerJavaLangObjectNull) {

      itemClickListener.itemClick(callbackArg_0, deviceBean, position);
    }
  }
}
