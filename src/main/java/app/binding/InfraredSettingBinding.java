/*
 * Declares the data binding contract for the infrared setting layout. It exposes thirteen child
 * views and one bindable activity variable. Concrete behaviour, including how setActivity stores
 * the variable and triggers a rebind, belongs to a subclass that the runtime selects from the
 * layout ID. Every inflate and bind overload either uses the default DataBindingComponent or
 * passes a given component through to the runtime's inflateInternal or bind, keyed by the
 * infrared_setting layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.sqcom.shangqing.R;

public abstract class InfraredSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView autoIv;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView close10Iv;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View divider;

  /**
   * Variable read by the layout's binding expressions; it is written through setActivity and read
   * back by getActivity, and may be null.
   */
  @Bindable
  public GroupLiveVideoActivity1 mActivity;

  public InfraredSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView autoIv, Button cancelBtn, View topDivider, ImageView close10Iv,
      TextView titleText, TextView contentText, TextView valueText, TextView statusText,
      TextView hintText, View leftView, View rightView, View bottomView) {
    // The base class receives the local field count that tells the runtime how many observables it
    // tracks; the views are then stored only after the runtime has set up the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.autoIv = autoIv;
    this.cancelBtn = cancelBtn;
    this.topDivider = topDivider;
    this.close10Iv = close10Iv;
    this.titleText = titleText;
    this.contentText = contentText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.hintText = hintText;
    this.leftView = leftView;
    this.rightView = rightView;
    this.bottomView = bottomView;
  }

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    return mActivity;
  }

  /**
   * Left abstract so that the concrete subclass can store the activity and mark bindings dirty.
   */
  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

  @NonNull
  public static InfraredSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component means no custom binding adapters are supplied unless one was set
    // globally through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfraredSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the four-argument form, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfraredSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout by ID and returns the subclass registered for it; the
    // generic type only fixes the cast.
    return ViewDataBinding.<InfraredSettingBinding>inflateInternal(inflater, R.layout.infrared_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InfraredSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InfraredSettingBinding>inflateInternal(inflater, R.layout.infrared_setting, null, false, component);
  }

  /**
   * Binds an already inflated view, using the default component.
   */
  public static InfraredSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfraredSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime matches the view against the infrared_setting layout to pick the binding class,
    // so the view must come from that layout.
    return (InfraredSettingBinding)bind(component, view, R.layout.infrared_setting);
  }
}
