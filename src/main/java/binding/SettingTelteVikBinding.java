/*
 * Abstract data-binding class for the layout setting_intelligent_service_layout, which exposes a
 * ViewPager2 with its indicator, a divider, status and arrow icons, title, summary and hint texts,
 * and a content RelativeLayout. Each static inflate and bindView overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout resource, so the
 * library creates the instance. The short overloads only add DataBindingUtil's default component.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.banner.indicator.Vp2IndicatorView;

public abstract class SettingTelteVikBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Typed as a plain View, so only generic View methods apply to the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintText;

  /**
   * Uses the module's own indicator view type, not a platform widget.
   */
  @NonNull
  public final Vp2IndicatorView indicatorView;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views arrive in layout order (pager, indicator, divider, status icon, title, content, summary,
   * hint, arrow), not field order, and callers must keep that sequence.
   */
  public SettingTelteVikBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 viewPager, Vp2IndicatorView indicatorView,
      View divider, AppCompatImageView statusIcon, AppCompatTextView titleText,
      RelativeLayout contentLayout, AppCompatTextView summaryText, TextView hintText,
      AppCompatImageView arrowIcon) {
    // ViewDataBinding stores the component, root and count of observed local fields before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.indicatorView = indicatorView;
    this.divider = divider;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.summaryText = summaryText;
    this.hintText = hintText;
    this.arrowIcon = arrowIcon;
  }

  @NonNull
  public static SettingTelteVikBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component, which may be null if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingTelteVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so the root has no container layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.setting_intelligent_service_layout, null, false, component);
  }

  @NonNull
  public static SettingTelteVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's container and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingTelteVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.setting_intelligent_service_layout, root, attachToRoot, component);
  }

  public static SettingTelteVikBinding bindView(@NonNull View v) {
    // Binds an existing view using the default component.
    return bindView(v, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingTelteVikBinding bindView(@NonNull View v,
      @Nullable Object component) {
    // The library returns the general binding type for this layout, and the cast narrows it to
    // this class.
    return (SettingTelteVikBinding)ViewDataBinding.bind(component, v, R.layout.setting_intelligent_service_layout);
  }
}
