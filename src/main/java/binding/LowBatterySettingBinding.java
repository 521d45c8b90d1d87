/*
 * Holds typed references to the views of the low_battery_setting_activity layout, among them a
 * BatteryView, a RecyclerView and several text views. It declares no data-binding variables, so
 * its only members besides the view fields are the inflate and bind factories. inflate creates the
 * views, and bind wraps a view tree already inflated from that layout. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.framwork.view.BatteryView;
import com.torrelia.hubiotmodule.R;

public abstract class LowBatterySettingBinding extends ViewDataBinding {
   @NonNull
   public final TextView tvFirst;
   @NonNull
   public final TextView tvSecond;
   @NonNull
   public final TextView tvThird;
   @NonNull
   public final BatteryView batteryView;
   @NonNull
   public final View viewA;
   @NonNull
   public final View viewB;
   @NonNull
   public final View viewC;
   @NonNull
   public final ImageView ivIcon;
   @NonNull
   public final TextView tvFourth;
   /**
    * Only the reference is held; this class sets no adapter or layout manager on it.
    */
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final View viewDivider;
   @NonNull
   public final TextView tvFifth;
   @NonNull
   public final TextView tvSixth;
   @NonNull
   public final TextView tvSeventh;

   /**
    * Assigns the views in parameter order, so each argument must be the view for the field of the
    * same name. _localFieldCount goes to ViewDataBinding, which sizes its observable field
    * tracking from it.
    */
   public LowBatterySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFirst, TextView tvSecond, TextView tvThird, BatteryView batteryView, View viewA, View viewB, View viewC, ImageView ivIcon, TextView tvFourth, RecyclerView recyclerView, View viewDivider, TextView tvFifth, TextView tvSixth, TextView tvSeventh) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tvFirst = tvFirst;
      this.tvSecond = tvSecond;
      this.tvThird = tvThird;
      this.batteryView = batteryView;
      this.viewA = viewA;
      this.viewB = viewB;
      this.viewC = viewC;
      this.ivIcon = ivIcon;
      this.tvFourth = tvFourth;
      this.recyclerView = recyclerView;
      this.viewDivider = viewDivider;
      this.tvFifth = tvFifth;
      this.tvSixth = tvSixth;
      this.tvSeventh = tvSeventh;
   }

   /**
    * The root is created without a parent and is not attached, so the caller must add it.
    */
   @NonNull
   public static LowBatterySettingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static LowBatterySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // The cast assumes the binding built for this layout id is a LowBatterySettingBinding; if it
      // is not, a ClassCastException results.
      return (LowBatterySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.low_battery_setting_activity, (ViewGroup)null, false, component);
   }

   @NonNull
   public static LowBatterySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static LowBatterySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (LowBatterySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.low_battery_setting_activity, root, attachToRoot, component);
   }

   /**
    * The view must come from low_battery_setting_activity, because that layout id selects the
    * binding built for it.
    */
   public static LowBatterySettingBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static LowBatterySettingBinding bind(@NonNull View view, @Nullable Object component) {
      return (LowBatterySettingBinding)ViewDataBinding.bind(component, view, R.layout.low_battery_setting_activity);
   }
}
