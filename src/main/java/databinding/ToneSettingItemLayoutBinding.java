package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import model.ToneItem;
import listener.ItemEventListener;

import com.torrelia.calrevel.R;

/**
 * Binding for tone_setting_item_layout: left and right icons, a title, a subtitle and a divider,
 * filled from a ToneItem and wired to an ItemEventListener.
 */
public abstract class ToneSettingItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public ItemEventListener mCallback;

  @Bindable
  public ToneItem mToneItem;

  /**
   * The view arguments come from slots in the mapped array. container is found by id (slot 6), and
   * the rest are found by binding tags.
   */
  public ToneSettingItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView leftIcon, ImageView rightIcon,
      View divider, TextView titleText, TextView subtitleText) {
    // The Impl passes 1 local field, the observed ToneItem.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setCallback(@Nullable ItemEventListener callback);

  @Nullable
  public ItemEventListener getCallback() {
    return mCallback;
  }

  public abstract void setToneItem(@Nullable ToneItem toneItem);

  @Nullable
  public ToneItem getToneItem() {
    return mToneItem;
  }

  @NonNull
  public static ToneSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, so the root has no layout params until it
    // is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ToneSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is typed as Object; it is forwarded to ViewDataBinding unchanged.
    return ViewDataBinding.<ToneSettingItemLayoutBinding>inflate(inflater, R.layout.tone_setting_item_layout, null, false, component);
  }

  @NonNull
  public static ToneSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ToneSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToneSettingItemLayoutBinding>inflate(inflater, R.layout.tone_setting_item_layout, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a tone_setting_item_layout, or the layout lookup below fails.
   */
  public static ToneSettingItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ToneSettingItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding class.
    return (ToneSettingItemLayoutBinding)bind(component, view, R.layout.tone_setting_item_layout);
  }
}
