/*
 * Declares the typed view fields and factory methods for the doorbell_setting_fragment layout
 * under Android data binding, with one bindable variable holding a DoorbellSettingFragment. The
 * class is abstract: a concrete subclass supplies setFragment and the binding logic. The static
 * inflate and bind methods here all funnel into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, together with the layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take it as
 * Object.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment.DoorbellSettingFragment;

public abstract class DoorbellSettingBinding2 extends ViewDataBinding {
	/**
	 * Passes the binding component, root view and count of observed local fields to
	 * ViewDataBinding, then keeps each view reference; it does no lookup or null check itself.
	 */
	public DoorbellSettingBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, RelativeLayout enableLayout, AppCompatTextView enableText, AppCompatImageView arrowIcon, RelativeLayout timeLayout, AppCompatTextView timeText, SwitchCompat enableSwitch, AppCompatImageView helpIcon, RelativeLayout helpLayout, AppCompatTextView helpText, AppCompatTextView titleText, RelativeLayout contentLayout, AppCompatTextView contentText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
		this.enableLayout = enableLayout;
		this.enableText = enableText;
		this.arrowIcon = arrowIcon;
		this.timeLayout = timeLayout;
		this.timeText = timeText;
		this.enableSwitch = enableSwitch;
		this.helpIcon = helpIcon;
		this.helpLayout = helpLayout;
		this.helpText = helpText;
		this.titleText = titleText;
		this.contentLayout = contentLayout;
		this.contentText = contentText;
	}
  @NonNull
  public final AppCompatImageView icon;
  @NonNull
  public final RelativeLayout enableLayout;
  @NonNull
  public final AppCompatTextView enableText;
  @NonNull
  public final AppCompatImageView arrowIcon;
  @NonNull
  public final RelativeLayout timeLayout;
  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final RelativeLayout helpLayout;
  @NonNull
  public final AppCompatTextView helpText;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final RelativeLayout contentLayout;
  @NonNull
  public final AppCompatTextView contentText;

  /**
   * Read back by getFragment; the abstract setFragment is the setter a subclass implements for it.
   */
  @Bindable
  public DoorbellSettingFragment fragment;

  @NonNull
  public static DoorbellSettingBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
    // Delegates with the default component, so a custom DataBindingComponent is used only when
    // passed explicitly.
    return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   * Pass DataBindingUtil.getDefaultComponent() if there is no custom
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DoorbellSettingBinding2 inflate(@NonNull LayoutInflater layoutInflater,
                                              @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned binding's root is detached
    // and gets no parent layout parameters.
    return ViewDataBinding.<DoorbellSettingBinding2>inflateInternal(layoutInflater, R.layout.doorbell_setting_fragment, null, false, component);
  }

  @NonNull
  public static DoorbellSettingBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   * Pass DataBindingUtil.getDefaultComponent() if there is no custom
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DoorbellSettingBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
    // The only inflate path that can attach to a parent; root and attachToRoot are passed through
    // unchanged.
    return ViewDataBinding.<DoorbellSettingBinding2>inflateInternal(inflater, R.layout.doorbell_setting_fragment, root, attachToRoot, component);
  }

  public static DoorbellSettingBinding2 bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   * Pass DataBindingUtil.getDefaultComponent() if there is no custom
   * DataBindingComponent.
   */
  @Deprecated
  public static DoorbellSettingBinding2 bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for view against the doorbell_setting_fragment
    // layout id; the cast assumes that binding is of this class.
    return (DoorbellSettingBinding2)bind(component, view, R.layout.doorbell_setting_fragment);
  }

  /**
   * Left to a concrete subclass; getFragment reads the public fragment field directly.
   */
  public abstract void setFragment(@Nullable DoorbellSettingFragment fragment);

  @Nullable
  public DoorbellSettingFragment getFragment() {
    return fragment;
  }
}
