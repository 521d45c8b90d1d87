package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.time_select.SettingTimeSelectActivity;

/**
 * Abstract data binding for the notice time layout, holding two time wheels; the generated
 * subclass implements setActivity.
 */
public abstract class NoticeTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFirst;

  @NonNull
  public final AppCompatImageView ivSecond;

  @NonNull
  public final LinearLayoutCompat llFifth;

  @NonNull
  public final LinearLayoutCompat llFirst;

  @NonNull
  public final LinearLayoutCompat llFourth;

  @NonNull
  public final LinearLayoutCompat llSecond;

  @NonNull
  public final LinearLayoutCompat llThird;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvThird;

  @NonNull
  public final TimeWheelLayout wheelFirst;

  @NonNull
  public final TimeWheelLayout wheelSecond;

  /**
   * Bound activity, null until setActivity is called.
   */
  @Bindable
  public SettingTimeSelectActivity mActivity;

  /**
   * The constructor takes views in layout mapping order, which the subclass must follow; it
   * differs from the field declaration order.
   */
  public NoticeTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llFirst, AppCompatImageView ivFirst, AppCompatTextView tvFirst,
      LinearLayoutCompat llSecond, LinearLayoutCompat llThird, LinearLayoutCompat llFourth,
      LinearLayoutCompat llFifth, AppCompatImageView ivSecond, TimeWheelLayout wheelFirst,
      TimeWheelLayout wheelSecond, AppCompatTextView tvSecond, AppCompatTextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFirst = llFirst;
    this.ivFirst = ivFirst;
    this.tvFirst = tvFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.llFourth = llFourth;
    this.llFifth = llFifth;
    this.ivSecond = ivSecond;
    this.wheelFirst = wheelFirst;
    this.wheelSecond = wheelSecond;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  /**
   * Implementations are expected to store the activity and request a rebind.
   */
  public abstract void setActivity(@Nullable SettingTimeSelectActivity activity);

  @Nullable
  public SettingTimeSelectActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static NoticeTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoticeTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoticeTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if activity_notice_time_layout is the layout for this binding.
    return (NoticeTimeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice_time_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NoticeTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NoticeTimeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice_time_layout, null, false, component);
  }

  public static NoticeTimeLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class created for an unbound view.
    return (NoticeTimeLayoutBinding)ViewDataBinding.bind(component, view, R.layout.activity_notice_time_layout);
  }
}
