/*
 * Declares the data-binding base for the light_setting layout: final references to its views plus
 * one bindable activity variable. A concrete subclass supplies setActivity and the binding logic.
 * Each static inflate overload ends in ViewDataBinding.inflateInternal with the light_setting
 * layout id. Both bind overloads go through ViewDataBinding's bind for that layout, and the result
 * is cast to this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.sqcom.shangqing.R;

public abstract class LightSettingBinding extends ViewDataBinding {
  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView sideIcon;

  @NonNull
  public final View sideDivider;

  @NonNull
  public final ImageView sideArrow;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final View fifthDivider;

  @NonNull
  public final View sixthDivider;

  /**
   * The currently bound activity. It stays null until setActivity stores one, and getActivity
   * returns it unchanged.
   */
  @Bindable
  public GroupLiveVideoActivity1 activity;

  /**
   * Stores the view references supplied by the subclass without checks. _bindingComponent, _root
   * and _localFieldCount are passed up to ViewDataBinding unchanged.
   */
  public LightSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerTop, ImageView iconImage, Button actionButton, View dividerBottom,
      ImageView arrowImage, View separatorView, View topDivider, ImageView leftIcon,
      ImageView rightIcon, View bottomDivider, ImageView sideIcon, View sideDivider,
      ImageView sideArrow, RelativeLayout contentLayout, TextView titleText,
      TextView subtitleText, TextView valueText, TextView labelText, TextView hintText,
      TextView statusText, TextView footerText, TextView extraText, TextView noteText,
      TextView detailText, TextView summaryText, TextView tipText, TextView captionText,
      View firstDivider, View secondDivider, View thirdDivider, View fourthDivider,
      View fifthDivider, View sixthDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerTop = dividerTop;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.dividerBottom = dividerBottom;
    this.arrowImage = arrowImage;
    this.separatorView = separatorView;
    this.topDivider = topDivider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.bottomDivider = bottomDivider;
    this.sideIcon = sideIcon;
    this.sideDivider = sideDivider;
    this.sideArrow = sideArrow;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.statusText = statusText;
    this.footerText = footerText;
    this.extraText = extraText;
    this.noteText = noteText;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.tipText = tipText;
    this.captionText = captionText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
    this.sixthDivider = sixthDivider;
  }

  /**
   * Left abstract so the concrete binding decides how a new activity is stored and rebound.
   * getActivity reads only the field above.
   */
  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    return activity;
  }

  @NonNull
  public static LightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id decides what is inflated. inflateInternal inflates it, attaches it to
    // root only when attachToRoot is true, and returns its binding.
    return ViewDataBinding.<LightSettingBinding>inflateInternal(inflater, R.layout.light_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false, so the new view
    // has no parent.
    return ViewDataBinding.<LightSettingBinding>inflateInternal(inflater, R.layout.light_setting, null, false, component);
  }

  public static LightSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LightSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static bind inherited from ViewDataBinding with the light_setting layout id. The
    // cast throws ClassCastException if the binding returned for that layout does not extend this
    // class.
    return (LightSettingBinding)bind(component, view, R.layout.light_setting);
  }
}
