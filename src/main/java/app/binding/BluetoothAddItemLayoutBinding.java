/*
 * Holds typed references to the views of the Bluetooth add-item layout and creates them through
 * the data binding library. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.bluetooth_add_item_layout, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Each bind overload looks up the binding for an existing
 * view through the same layout id. The class is abstract, so a concrete binding must supply the
 * remaining data binding methods.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.view.CountDownView;
import com.sqcom.shangqing.R;

public abstract class BluetoothAddItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addButton;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView refreshIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final LinearLayoutCompat itemLayout;

  /**
   * The parameter order differs from the field order: frameLayout and bottomLayout come after
   * titleText. Callers must pass the views in this constructor order, or fields get the wrong view
   * or fail to compile.
   */
  public BluetoothAddItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addButton, AppCompatImageView arrowIcon, AppCompatImageView checkIcon,
      AppCompatImageView closeIcon, ConstraintLayout rootLayout, AppCompatTextView statusText,
      AppCompatTextView subtitleText, AppCompatTextView titleText, FrameLayout frameLayout,
      LinearLayoutCompat bottomLayout, AppCompatImageView refreshIcon, AppCompatImageView iconView,
      CountDownView countDownView, LinearLayoutCompat itemLayout) {
    // Passes the component, root view and count of observed fields to ViewDataBinding before the
    // view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.arrowIcon = arrowIcon;
    this.checkIcon = checkIcon;
    this.closeIcon = closeIcon;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.frameLayout = frameLayout;
    this.bottomLayout = bottomLayout;
    this.refreshIcon = refreshIcon;
    this.iconView = iconView;
    this.countDownView = countDownView;
    this.itemLayout = itemLayout;
  }

  @NonNull
  public static BluetoothAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BluetoothAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BluetoothAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root with attachToRoot false, so the inflated view is returned detached and its
    // layout params are not resolved against any parent.
    return ViewDataBinding.<BluetoothAddItemLayoutBinding>inflateInternal(inflater, R.layout.bluetooth_add_item_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BluetoothAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root during inflation.
    return ViewDataBinding.<BluetoothAddItemLayoutBinding>inflateInternal(inflater, R.layout.bluetooth_add_item_layout, root, attachToRoot, component);
  }

  public static BluetoothAddItemLayoutBinding bind(@NonNull View view) {
    // Uses the default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BluetoothAddItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the view by layout id, and the result is cast
    // to this type.
    return (BluetoothAddItemLayoutBinding)bind(component, view, R.layout.bluetooth_add_item_layout);
  }
}
