/*
 * Binding base class for a grouped image layout that keeps the image container and the image view,
 * plus a bindable video status that a subclass stores through setVideoStatus. Every inflate
 * overload funnels into inflateInternal with the added_group_image3_layout resource. The bind
 * overloads wrap a view already inflated from that layout. The overloads without a component fill
 * in the DataBindingUtil default.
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

public abstract class AddedGroupImage3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final AddedImagView addedImageView;

  @Bindable
  public DeviceVideoStatus mVideoStatus;

  public AddedGroupImage3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout imageContainer, AddedImagView addedImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.addedImageView = addedImageView;
  }

  public abstract void setVideoStatus(@Nullable DeviceVideoStatus videoStatus);

  @Nullable
  public DeviceVideoStatus getVideoStatus() {
    return mVideoStatus;
  }

  @NonNull
  public static AddedGroupImage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddedGroupImage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds only the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddedGroupImage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.added_group_image3_layout, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AddedGroupImage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.added_group_image3_layout, null, false, _bindingComponent);
  }

  public static AddedGroupImage3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddedGroupImage3Binding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Resolves the binding against the added_group_image3_layout id, so the view should be the
    // root of that layout.
    return (AddedGroupImage3Binding)ViewDataBinding.bind(_bindingComponent, view, R.layout.added_group_image3_layout);
  }
}
