package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binding for tone_setting_default_layout: a title, an arrow icon and a divider, with their state
 * taken from a ToneItem and clicks sent to an ItemEventListener.
 */
public abstract class ToneSettingDefaultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ItemEventListener mCallback;

  @Bindable
  public ToneItem mToneItem;

  /**
   * The three view arguments come from the mapped binding array in the Impl constructor; the Impl
   * tracks one observable field, the ToneItem.
   */
  public ToneSettingDefaultLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIcon, View divider, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.divider = divider;
    this.titleText = titleText;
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
  public static ToneSettingDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and inflates without a parent, so the root has no
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ToneSettingDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is typed as Object so that callers need no reference to DataBindingComponent;
    // it is forwarded unchanged.
    return ViewDataBinding.<ToneSettingDefaultLayoutBinding>inflate(inflater, R.layout.tone_setting_default_layout, null, false, component);
  }

  @NonNull
  public static ToneSettingDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ToneSettingDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToneSettingDefaultLayoutBinding>inflate(inflater, R.layout.tone_setting_default_layout, root, attachToRoot, component);
  }

  /**
   * Expects the root view of an inflated tone_setting_default_layout; the layout id passed below
   * is what selects the matching Impl.
   */
  public static ToneSettingDefaultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ToneSettingDefaultLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id decides which generated binding is created.
    return (ToneSettingDefaultLayoutBinding)bind(component, view, R.layout.tone_setting_default_layout);
  }
}
