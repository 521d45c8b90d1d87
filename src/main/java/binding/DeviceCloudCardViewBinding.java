/*
 * Exposes the views of the device_cloud_card_view_layout layout, which include title, description
 * and status text views, an icon and two buttons. It also declares one data-binding variable that
 * holds a DeviceSettingCloudCardView. Instances come from the inflate overloads or from bind on an
 * existing view. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.component.settingCloud.DeviceSettingCloudCardView;

public abstract class DeviceCloudCardViewBinding extends ViewDataBinding {
   @NonNull
   public final AppCompatTextView tvTitle;
   @NonNull
   public final AppCompatImageView ivIcon;
   @NonNull
   public final ConstraintLayout layoutRoot;
   @NonNull
   public final AppCompatTextView tvDesc;
   @NonNull
   public final AppCompatButton btnLeft;
   @NonNull
   public final LinearLayoutCompat layoutButtons;
   @NonNull
   public final AppCompatButton btnRight;
   @NonNull
   public final AppCompatTextView tvStatus;
   /**
    * Set through setView so the binding is notified of the change; a direct write to this
    * field is not.
    */
   @Bindable
   public DeviceSettingCloudCardView mCloudCard;

   /**
    * Stores each view it is given, and the views are found in the inflated layout before this
    * runs. _localFieldCount is forwarded to ViewDataBinding for its observable field tracking.
    */
   public DeviceCloudCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvTitle, AppCompatImageView ivIcon, ConstraintLayout layoutRoot, AppCompatTextView tvDesc, AppCompatButton btnLeft, LinearLayoutCompat layoutButtons, AppCompatButton btnRight, AppCompatTextView tvStatus) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tvTitle = tvTitle;
      this.ivIcon = ivIcon;
      this.layoutRoot = layoutRoot;
      this.tvDesc = tvDesc;
      this.btnLeft = btnLeft;
      this.layoutButtons = layoutButtons;
      this.btnRight = btnRight;
      this.tvStatus = tvStatus;
   }

   /**
    * Abstract, so the concrete subclass decides how the card is stored and what is rebound. The
    * setter is named setView, while the matching getter is getCloudCard.
    */
   public abstract void setView(@Nullable DeviceSettingCloudCardView cloudCard);

   /**
    * Returns mCloudCard directly, so it is null before the field is first assigned.
    */
   @Nullable
   public DeviceSettingCloudCardView getCloudCard() {
      return this.mCloudCard;
   }

   /**
    * Returns a binding whose root is not attached to any parent; the caller adds it.
    */
   @NonNull
   public static DeviceCloudCardViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static DeviceCloudCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // The cast relies on the binding created for this layout id being a
      // DeviceCloudCardViewBinding; otherwise a ClassCastException is thrown.
      return (DeviceCloudCardViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_cloud_card_view_layout, (ViewGroup)null, false, component);
   }

   @NonNull
   public static DeviceCloudCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static DeviceCloudCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (DeviceCloudCardViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_cloud_card_view_layout, root, attachToRoot, component);
   }

   /**
    * Wraps a view inflated from device_cloud_card_view_layout; the layout id tells data binding
    * which binding class to build.
    */
   public static DeviceCloudCardViewBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DeviceCloudCardViewBinding bind(@NonNull View view, @Nullable Object component) {
      return (DeviceCloudCardViewBinding)ViewDataBinding.bind(component, view, R.layout.device_cloud_card_view_layout);
   }
}
