/*
 * Wires the device position configuration layout into the data binding runtime by mapping fifteen
 * view slots into the parent binding's constructor. The static table gives each child ID an index
 * in the bindings array, and slot 0 is the root layout. The layout binds no variables and observes
 * no fields. Its dirty flag therefore only records whether a rebind was asked for: invalidateAll
 * sets the flag and requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.DevicePositionSelectLayoutBinding;
import com.sqcom.shangqing.R;

public class DevicePositionBinding extends DoorbellDeviceConfigMainBinding {
 /**
  * No include table is supplied, so mapBindings fills slots only from sViewsWithIds and the root;
  * the constructor wraps the select layout in slot 1 by hand.
  */
 @Nullable
 public static final ViewDataBinding.IncludedLayouts sIncludes =
 null;
 @Nullable
 public static final SparseIntArray sViewsWithIds;
 static {
 // Each index here must match a cast in the three-argument constructor. For example, arrow_iv goes
 // to slot 3, which is passed as the first ImageView argument, so changing an index means changing
 // that cast too.
 sViewsWithIds = new SparseIntArray();
 sViewsWithIds.put(R.id.device_position_select_layout, 1);
 sViewsWithIds.put(R.id.doorbell_device_position_rl, 2);
 sViewsWithIds.put(R.id.arrow_iv, 3);
 sViewsWithIds.put(R.id.device_position_tv, 4);
 sViewsWithIds.put(R.id.doorbell_infrared_light_mode_layout, 5);
 sViewsWithIds.put(R.id.infrared_light_mode_arrow, 6);
 sViewsWithIds.put(R.id.infrared_light_status, 7);
 sViewsWithIds.put(R.id.infrared_setting_title, 8);
 sViewsWithIds.put(R.id.multi_light_rl, 9);
 sViewsWithIds.put(R.id.multi_light_iv, 10);
 sViewsWithIds.put(R.id.multi_light_tv, 11);
 sViewsWithIds.put(R.id.operating_light_layout, 12);
 sViewsWithIds.put(R.id.doorbell_operating_light_switch, 13);
 sViewsWithIds.put(R.id.device_position_select_bg, 14);
 }
 @NonNull
 public final RelativeLayout rootLayout;

 public DevicePositionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
 // Fifteen slots cover index 0 for the root plus the fourteen IDs in sViewsWithIds.
 this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
 }
 public DevicePositionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
 // The 0 is the number of observed local fields, which fits onFieldChange having no cases. Slot 1
 // holds the root of a nested layout, so it is wrapped in its own binding, or passed as null when
 // that view was not found.
 super(bindingComponent, view, 0
 , (ImageView) bindings[3]
 , (ImageView) bindings[14]
 , bindings[1] != null ? DevicePositionSelectLayoutBinding.bind((View) bindings[1]) : null
 , (TextView) bindings[4]
 , (RelativeLayout) bindings[2]
 , (RelativeLayout) bindings[5]
 , (SwitchCompat) bindings[13]
 , (AppCompatImageView) bindings[6]
 , (AppCompatTextView) bindings[7]
 , (AppCompatTextView) bindings[8]
 , (ImageView) bindings[10]
 , (RelativeLayout) bindings[9]
 , (TextView) bindings[11]
 , (RelativeLayout) bindings[12]
 );
 this.rootLayout = (RelativeLayout) bindings[0];
 // Clears the root's tag first; setRootTag then stores this binding on the view so the runtime can
 // recover it from the view.
 this.rootLayout.setTag(null);
 setRootTag(view);
 // Marks the binding dirty at construction so that a first executeBindings pass is scheduled.
 invalidateAll();
 }

 @Override
 public void invalidateAll() {
 synchronized(this) {
 mDirtyFlags = 1;
 }
 requestRebind();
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
 public boolean setVariable(int variableId, @Nullable Object variable) {
 // Every variable ID is reported as accepted, and no variable is stored.
 boolean variableSet = true;
 return variableSet;
 }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change notification is reported as not
    // handled.
    switch (localFieldId) {
      default:
        return false;
    }
  }

 @Override
 public void executeBindings() {
 synchronized(this) {
 // Clearing the flag is the whole binding pass; after it, hasPendingBindings returns false until
 // invalidateAll runs again.
 mDirtyFlags = 0;
 }
 }
 /**
  * Starts with every bit set, so hasPendingBindings is true even before invalidateAll or
  * executeBindings first runs.
  */
 public  long mDirtyFlags = 0xffffffffffffffffL;
}
