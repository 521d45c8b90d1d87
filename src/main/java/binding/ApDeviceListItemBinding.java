/*
 * Holds typed references to the views of the ap_device_list_item_layout layout for one device list
 * item, plus two data-binding variables, a MineZaActionHandler and a MineZaConnectBean. Callers
 * obtain an instance through an inflate overload, which creates the views, or through bind, which
 * wraps views already inflated from that layout. Every overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin. The variable setters are
 * abstract, so a concrete subclass decides how a new handler or bean reaches the views, and the
 * getters only read the fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.apModle.MineZaConnectBean;
import app.mineza.MineZaActionHandler;

public abstract class ApDeviceListItemBinding extends ViewDataBinding {
   @NonNull
   public final RelativeLayout layoutRoot;
   @NonNull
   public final LinearLayoutCompat layoutLeft;
   @NonNull
   public final View viewDivider;
   @NonNull
   public final AppCompatImageView ivAvatar;
   @NonNull
   public final AppCompatImageView ivStatus;
   @NonNull
   public final LinearLayoutCompat layoutMiddle;
   @NonNull
   public final AppCompatTextView tvName;
   @NonNull
   public final LinearLayoutCompat layoutRight;
   @NonNull
   public final AppCompatImageView ivSelect;
   @NonNull
   public final AppCompatRadioButton radioSelect;
   @NonNull
   public final LinearLayoutCompat layoutAction;
   @NonNull
   public final AppCompatImageView ivArrow;
   @NonNull
   public final AppCompatTextView tvAddress;
   @NonNull
   public final TextView tvStatus;
   @NonNull
   public final TextView tvPort;
   @NonNull
   public final Button btnConnect;
   @NonNull
   public final LinearLayoutCompat layoutBottom;
   @NonNull
   public final LinearLayoutCompat layoutExtra;
   @NonNull
   public final AppCompatTextView tvTag;
   /**
    * Binding of an included layout, so the included views are reached through this object rather
    * than as fields of this class.
    */
   @NonNull
   public final VisualDoorbellStatusBinding statusInclude;
   @NonNull
   public final ImageView ivIcon;
   /**
    * The field name says "device info" but its type is MineZaActionHandler. Callers pass the
    * handler through setItemHandler.
    */
   @Bindable
   public MineZaActionHandler mDeviceInfo;
   /**
    * Stays null until assigned, and getBean returns it as is; a direct write to this field skips
    * setBean.
    */
   @Bindable
   public MineZaConnectBean mBean;

   /**
    * Runs with views already found in the inflated layout, and stores each view argument
    * unchanged, so the arguments must follow the field parameters in order. _localFieldCount goes
    * to ViewDataBinding, which sizes its tracking of observable local fields from it.
    */
   public ApDeviceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout layoutRoot, LinearLayoutCompat layoutLeft, View viewDivider, AppCompatImageView ivAvatar, AppCompatImageView ivStatus, LinearLayoutCompat layoutMiddle, AppCompatTextView tvName, LinearLayoutCompat layoutRight, AppCompatImageView ivSelect, AppCompatRadioButton radioSelect, LinearLayoutCompat layoutAction, AppCompatImageView ivArrow, AppCompatTextView tvAddress, TextView tvStatus, TextView tvPort, Button btnConnect, LinearLayoutCompat layoutBottom, LinearLayoutCompat layoutExtra, AppCompatTextView tvTag, VisualDoorbellStatusBinding statusInclude, ImageView ivIcon) {
      super(_bindingComponent, _root, _localFieldCount);
      this.layoutRoot = layoutRoot;
      this.layoutLeft = layoutLeft;
      this.viewDivider = viewDivider;
      this.ivAvatar = ivAvatar;
      this.ivStatus = ivStatus;
      this.layoutMiddle = layoutMiddle;
      this.tvName = tvName;
      this.layoutRight = layoutRight;
      this.ivSelect = ivSelect;
      this.radioSelect = radioSelect;
      this.layoutAction = layoutAction;
      this.ivArrow = ivArrow;
      this.tvAddress = tvAddress;
      this.tvStatus = tvStatus;
      this.tvPort = tvPort;
      this.btnConnect = btnConnect;
      this.layoutBottom = layoutBottom;
      this.layoutExtra = layoutExtra;
      this.tvTag = tvTag;
      this.statusInclude = statusInclude;
      this.ivIcon = ivIcon;
   }

   /**
    * Null clears the handler, and getItemHandler then returns null.
    */
   public abstract void setItemHandler(@Nullable MineZaActionHandler deviceInfo);

   /**
    * Reads mDeviceInfo directly, so it is null until something assigns the field.
    */
   @Nullable
   public MineZaActionHandler getItemHandler() {
      return this.mDeviceInfo;
   }

   public abstract void setBean(@Nullable MineZaConnectBean bean);

   @Nullable
   public MineZaConnectBean getBean() {
      return this.mBean;
   }

   /**
    * Creates a detached item. No parent is given, so the root's layout params from the XML are not
    * applied, and the caller must add the view itself.
    */
   @NonNull
   public static ApDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ApDeviceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // The cast assumes the binding built for this layout id is an ApDeviceListItemBinding; if it
      // is not, a ClassCastException is thrown here.
      return (ApDeviceListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ap_device_list_item_layout, (ViewGroup)null, false, component);
   }

   /**
    * A non-null root with attachToRoot false lets the inflater build layout params from root
    * without adding the view to it.
    */
   @NonNull
   public static ApDeviceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ApDeviceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (ApDeviceListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ap_device_list_item_layout, root, attachToRoot, component);
   }

   /**
    * The view must be the root of a tree inflated from ap_device_list_item_layout, since that
    * layout id selects which binding is built for it.
    */
   public static ApDeviceListItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ApDeviceListItemBinding bind(@NonNull View view, @Nullable Object component) {
      return (ApDeviceListItemBinding)ViewDataBinding.bind(component, view, R.layout.ap_device_list_item_layout);
   }
}
