/*
 * Declares the data-binding class for the added-group image layout, with two views fixed at
 * construction and one bindable DeviceVideoStatus whose setter each concrete subclass supplies.
 * The static bind and inflate methods fill in the default binding component when none is given,
 * delegate to ViewDataBinding, and cast the result to this type.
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

public abstract class AddedGroupImage1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AddedImagView addedImage;

  /**
   * Nothing in this class assigns it, so the getter returns null until a subclass or caller sets
   * it.
   */
  @Bindable
  public DeviceVideoStatus deviceVideoStatus;

  public AddedGroupImage1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AddedImagView addedImage) {
    // The local field count is passed to ViewDataBinding unchanged and sizes the concrete
    // subclass's tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.addedImage = addedImage;
  }

  public abstract void setDeviceVideoStatus(@Nullable DeviceVideoStatus deviceVideoStatus);

  @Nullable
  public DeviceVideoStatus getDeviceVideoStatus() {
    return deviceVideoStatus;
  }

  public static AddedGroupImage1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static AddedGroupImage1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view against added_group_image1_layout. The cast assumes the
    // binding produced for that layout is an AddedGroupImage1Binding subclass.
    return (AddedGroupImage1Binding)bind(component, view, R.layout.added_group_image1_layout);
  }

  @NonNull
  public static AddedGroupImage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddedGroupImage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static AddedGroupImage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddedGroupImage1Binding)inflateInternal(inflater, R.layout.added_group_image1_layout, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static AddedGroupImage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated detached and gets no layout parameters
    // from a parent.
    return (AddedGroupImage1Binding)inflateInternal(inflater, R.layout.added_group_image1_layout, null, false, component);
  }
}
