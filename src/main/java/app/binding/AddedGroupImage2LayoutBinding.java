/*
 * Declares the data-binding view holder for the added-group image layout. It exposes the layout's
 * LinearLayout and AddedImagView and a bindable DeviceVideoStatus variable. Instances come from
 * the static inflate or bind methods, which hand the layout id to ViewDataBinding and cast the
 * result back to this type. The concrete class must supply setDeviceStatus.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.grouping.data.entity.DeviceVideoStatus;
import com.torrelia.grouping.view.AddedImagView;
import com.sqcom.shangqing.R;

public abstract class AddedGroupImage2LayoutBinding extends ViewDataBinding {
  @NonNull
  public final AddedImagView addedImage;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bindable variable that getDeviceStatus reads as is; it stays null until something assigns it.
   */
  @Bindable
  public DeviceVideoStatus mDeviceStatus;

  public AddedGroupImage2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, AddedImagView addedImage) {
    // The binding component, root and local field count pass straight to ViewDataBinding, which
    // keeps them.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.addedImage = addedImage;
  }

  /**
   * Abstract, so the concrete binding class provides how the variable is taken in.
   */
  public abstract void setDeviceStatus(@Nullable DeviceVideoStatus deviceStatus);

  @Nullable
  public DeviceVideoStatus getDeviceStatus() {
    return mDeviceStatus;
  }

  /**
   * The one-argument overloads use DataBindingUtil's default component, which is null unless the
   * app has set one.
   */
  @NonNull
  public static AddedGroupImage2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddedGroupImage2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddedGroupImage2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id under root, attaching only if attachToRoot is
    // true, and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<AddedGroupImage2LayoutBinding>inflateInternal(inflater, R.layout.added_group_image2_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddedGroupImage2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddedGroupImage2LayoutBinding>inflateInternal(inflater, R.layout.added_group_image2_layout, null, false, component);
  }

  public static AddedGroupImage2LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddedGroupImage2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind finds the binding for this view and layout id and returns a general
    // ViewDataBinding, which the cast narrows to this class.
    return (AddedGroupImage2LayoutBinding)bind(component, view, R.layout.added_group_image2_layout);
  }
}
