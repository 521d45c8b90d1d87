/*
 * Holds typed references to the views of the activity_not_support_motion_supported_config layout,
 * which include two switches, a radio button, two buttons, an UnderlineTextView and many text
 * views. It also declares one data-binding variable that holds an AddedDeviceConfigActivity.
 * Callers obtain an instance through inflate, which creates the views, or through bind, which
 * wraps a view tree already inflated from that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The activity variable is set through the abstract
 * setActivity, implemented by a concrete subclass, and read back through getActivity.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity;
import com.torrelia.hubiotmodule.view.UnderlineTextView;

public abstract class TitleBarBinding extends ViewDataBinding {
   @NonNull
   public final AppCompatTextView tvTitle;
   @NonNull
   public final RelativeLayout layoutHeader;
   @NonNull
   public final AppCompatTextView tvSubtitle;
   @NonNull
   public final View divider1;
   @NonNull
   public final AppCompatTextView tvLabel;
   @NonNull
   public final View divider2;
   @NonNull
   public final ImageView ivIcon;
   @NonNull
   public final View divider3;
   @NonNull
   public final AppCompatTextView tvValue;
   @NonNull
   public final RelativeLayout layoutItem;
   @NonNull
   public final SwitchCompat switchEnable;
   @NonNull
   public final RadioButton radioOption;
   @NonNull
   public final SwitchCompat switchSecond;
   @NonNull
   public final AppCompatButton btnFirst;
   @NonNull
   public final AppCompatButton btnSecond;
   @NonNull
   public final UnderlineTextView tvUnderline;
   @NonNull
   public final ConstraintLayout layoutContent;
   @NonNull
   public final AppCompatTextView tvFirst;
   @NonNull
   public final AppCompatTextView tvSecond;
   @NonNull
   public final AppCompatTextView tvThird;
   @NonNull
   public final AppCompatImageView ivArrow;
   @NonNull
   public final AppCompatTextView tvFourth;
   @NonNull
   public final AppCompatTextView tvFifth;
   @NonNull
   public final AppCompatTextView tvSixth;
   /**
    * Stays null until assigned; setActivity is the declared route for changes, and a direct write
    * bypasses that setter entirely.
    */
   @Bindable
   public AddedDeviceConfigActivity mActivity;

   /**
    * Stores the views exactly as passed, so the arguments must follow the field order.
    * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
    * local fields.
    */
   public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvTitle, RelativeLayout layoutHeader, AppCompatTextView tvSubtitle, View divider1, AppCompatTextView tvLabel, View divider2, ImageView ivIcon, View divider3, AppCompatTextView tvValue, RelativeLayout layoutItem, SwitchCompat switchEnable, RadioButton radioOption, SwitchCompat switchSecond, AppCompatButton btnFirst, AppCompatButton btnSecond, UnderlineTextView tvUnderline, ConstraintLayout layoutContent, AppCompatTextView tvFirst, AppCompatTextView tvSecond, AppCompatTextView tvThird, AppCompatImageView ivArrow, AppCompatTextView tvFourth, AppCompatTextView tvFifth, AppCompatTextView tvSixth) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tvTitle = tvTitle;
      this.layoutHeader = layoutHeader;
      this.tvSubtitle = tvSubtitle;
      this.divider1 = divider1;
      this.tvLabel = tvLabel;
      this.divider2 = divider2;
      this.ivIcon = ivIcon;
      this.divider3 = divider3;
      this.tvValue = tvValue;
      this.layoutItem = layoutItem;
      this.switchEnable = switchEnable;
      this.radioOption = radioOption;
      this.switchSecond = switchSecond;
      this.btnFirst = btnFirst;
      this.btnSecond = btnSecond;
      this.tvUnderline = tvUnderline;
      this.layoutContent = layoutContent;
      this.tvFirst = tvFirst;
      this.tvSecond = tvSecond;
      this.tvThird = tvThird;
      this.ivArrow = ivArrow;
      this.tvFourth = tvFourth;
      this.tvFifth = tvFifth;
      this.tvSixth = tvSixth;
   }

   /**
    * Abstract, so how the activity is stored and what the views do with it are left to the
    * concrete subclass; null is accepted.
    */
   public abstract void setActivity(@Nullable AddedDeviceConfigActivity activity);

   /**
    * Returns mActivity directly, so it is null before the field is assigned.
    */
   @Nullable
   public AddedDeviceConfigActivity getActivity() {
      return this.mActivity;
   }

   /**
    * Inflates without a parent, so the root is detached and its XML layout params are not applied.
    */
   @NonNull
   public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // The cast relies on the binding created for this layout id being a TitleBarBinding; a
      // different binding type throws ClassCastException.
      return (TitleBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_not_support_motion_supported_config, (ViewGroup)null, false, component);
   }

   /**
    * A non-null root supplies layout params, and the view is added to it only when attachToRoot is
    * true.
    */
   @NonNull
   public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (TitleBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_not_support_motion_supported_config, root, attachToRoot, component);
   }

   /**
    * The view must be the root of a tree inflated from
    * activity_not_support_motion_supported_config, since that layout id picks the binding built
    * for it.
    */
   public static TitleBarBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static TitleBarBinding bind(@NonNull View view, @Nullable Object component) {
      return (TitleBarBinding)ViewDataBinding.bind(component, view, R.layout.activity_not_support_motion_supported_config);
   }
}
