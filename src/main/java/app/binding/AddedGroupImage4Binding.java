/*
 * Abstract data-binding class for added_group_image4_layout that exposes its container and image
 * views plus a bindable DeviceVideoStatus variable. Overloads without a component fetch
 * DataBindingUtil's default component. Every inflate path then ends in inflateInternal with this
 * layout id. bind goes through ViewDataBinding's bind with the same id and casts the result. The
 * concrete subclass supplies setDeviceVideoStatus.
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

public abstract class AddedGroupImage4Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AddedImagView imagesView;

  /**
   * Public and only read in this class; getDeviceVideoStatus returns whatever it holds, null until
   * something assigns it.
   */
  @Bindable
  public DeviceVideoStatus mDeviceVideoStatus;

  public AddedGroupImage4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AddedImagView imagesView) {
    // _localFieldCount goes to ViewDataBinding unchanged; the two views become final fields set
    // once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imagesView = imagesView;
  }

  /**
   * Abstract here, so what setting the variable does comes from the concrete subclass.
   */
  public abstract void setDeviceVideoStatus(@Nullable DeviceVideoStatus deviceVideoStatus);

  @Nullable
  public DeviceVideoStatus getDeviceVideoStatus() {
    return mDeviceVideoStatus;
  }

  @NonNull
  public static AddedGroupImage4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddedGroupImage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddedGroupImage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.added_group_image4_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddedGroupImage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.added_group_image4_layout, null, false, component);
  }

  public static AddedGroupImage4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddedGroupImage4Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding's bind which binding to create for the view; its
    // ViewDataBinding result is then cast to this type.
    return (AddedGroupImage4Binding)bind(component, view, R.layout.added_group_image4_layout);
  }
}
