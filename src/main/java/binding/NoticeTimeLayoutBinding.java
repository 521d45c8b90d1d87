/*
 * Holds typed references to the views with ids in activity_notice_time_layout, among them two
 * TimeWheelLayout pickers and the start and end time rows. It also holds a bindable
 * SettingTimeSelectActivity variable. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for that layout, falls back to
 * DataBindingUtil's default component, and casts the result to this type. A concrete subclass
 * supplies the views through the constructor and implements setActivity.
 */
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

public abstract class NoticeTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView endArrow;

  @NonNull
  public final AppCompatImageView startArrow;

  @NonNull
  public final LinearLayoutCompat endTimeRow;

  @NonNull
  public final LinearLayoutCompat rlTimeEnd;

  @NonNull
  public final LinearLayoutCompat startTimeRow;

  @NonNull
  public final LinearLayoutCompat rlTimeStart;

  @NonNull
  public final LinearLayoutCompat llThird;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView repeatText;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final TimeWheelLayout pickerStart;

  @NonNull
  public final TimeWheelLayout pickerEnd;

  /**
   * Null until the subclass's setActivity stores a value; getActivity only returns the last one
   * stored.
   */
  @Bindable
  public SettingTimeSelectActivity mActivity;

  /**
   * The parameter order differs from the field order, and the two pickers share the
   * TimeWheelLayout type. A subclass that swaps pickerStart and pickerEnd still compiles, but the
   * start picker then ends up in the end field.
   */
  public NoticeTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rlTimeEnd, AppCompatImageView endArrow, AppCompatTextView endTime,
      LinearLayoutCompat rlTimeStart, LinearLayoutCompat llThird, LinearLayoutCompat startTimeRow,
      LinearLayoutCompat endTimeRow, AppCompatImageView startArrow, TimeWheelLayout pickerStart,
      TimeWheelLayout pickerEnd, AppCompatTextView repeatText, AppCompatTextView startTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTimeEnd = rlTimeEnd;
    this.endArrow = endArrow;
    this.endTime = endTime;
    this.rlTimeStart = rlTimeStart;
    this.llThird = llThird;
    this.startTimeRow = startTimeRow;
    this.endTimeRow = endTimeRow;
    this.startArrow = startArrow;
    this.pickerStart = pickerStart;
    this.pickerEnd = pickerEnd;
    this.repeatText = repeatText;
    this.startTime = startTime;
  }

  public abstract void setActivity(@Nullable SettingTimeSelectActivity activity);

  @Nullable
  public SettingTimeSelectActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static NoticeTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoticeTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must be non-null and receives the inflated layout; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoticeTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id being mapped to this type or a subclass of it.
    return (NoticeTimeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice_time_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NoticeTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NoticeTimeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice_time_layout, null, false, component);
  }

  public static NoticeTimeLayoutBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated activity_notice_time_layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoticeTimeLayoutBinding)ViewDataBinding.bind(component, view, R.layout.activity_notice_time_layout);
  }
}
