/*
 * Declares the views of the alarm_strong_activity layout as public final fields of an abstract
 * data binding, and provides the static entry points that create one. Each inflate overload
 * funnels into ViewDataBinding.inflateInternal with that layout id, and fills in DataBindingUtil's
 * default component when the caller gives none. bind attaches to a view that is already inflated,
 * through ViewDataBinding.bind. The object returned is whatever binding the data-binding library's
 * mapper registers for the layout. This class fixes the field set and the constructor's parameter
 * order that such a binding must follow.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.torrelia.framwork.view.BatteryView;
import com.torrelia.framwork.view.RoundRectLayout;
import com.torrelia.framwork.widget.RCImageView;
import com.torrelia.hubiotmodule.R;

/**
 * Abstract, so it is never constructed directly. A subclass passes every view to the constructor,
 * which stores each one in a final field that stays fixed for the binding's lifetime.
 */
public abstract class AlarmStrongActivityBinding extends ViewDataBinding {

  @NonNull
  public final RoundRectLayout roundRectLayout;

  @NonNull
  public final ImageView alarmImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout layoutRelative;

  /**
   * A binding for an included layout rather than a single view. The views inside that include are
   * reached through its own fields.
   */
  @NonNull
  public final DoorbellAlarmVideoPlayStatusBinding includedLayout;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final RCImageView snapshotImage;

  @NonNull
  public final Group group2;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group infoGroup;

  @NonNull
  public final ZJMediaRenderView videoView;

  @NonNull
  public final TextView noteText;

  public AlarmStrongActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectLayout roundRectLayout, ImageView alarmImage, View divider, TextView titleText,
      BatteryView batteryView, ImageView iconImage, View lineView, TextView timeText,
      Group contentGroup, ConstraintLayout rootLayout, RelativeLayout layoutRelative,
      DoorbellAlarmVideoPlayStatusBinding includedLayout, AppCompatTextView actionText,
      LinearLayoutCompat buttonBar, AppCompatTextView detailText, RCImageView snapshotImage,
      Group group2, View separator, ImageView thumbnailImage, TextView statusText,
      TextView valueText, ConstraintLayout contentLayout, Group infoGroup, ZJMediaRenderView videoView,
      TextView noteText) {
    // _localFieldCount goes to the base class, which sizes its per-field listener storage with it,
    // so it must match the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.roundRectLayout = roundRectLayout;
    this.alarmImage = alarmImage;
    this.divider = divider;
    this.titleText = titleText;
    this.batteryView = batteryView;
    this.iconImage = iconImage;
    this.lineView = lineView;
    this.timeText = timeText;
    this.contentGroup = contentGroup;
    this.rootLayout = rootLayout;
    this.layoutRelative = layoutRelative;
    this.includedLayout = includedLayout;
    this.actionText = actionText;
    this.buttonBar = buttonBar;
    this.detailText = detailText;
    this.snapshotImage = snapshotImage;
    this.group2 = group2;
    this.separator = separator;
    this.thumbnailImage = thumbnailImage;
    this.statusText = statusText;
    this.valueText = valueText;
    this.contentLayout = contentLayout;
    this.infoGroup = infoGroup;
    this.videoView = videoView;
    this.noteText = noteText;
  }

  @NonNull
  public static AlarmStrongActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the overload with no parent, so the root gets no layout params from a parent and is
    // left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmStrongActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload below, with the library's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmStrongActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params. For example, inflate(inflater, container, false) builds params for container
    // but leaves adding the view to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.alarm_strong_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlarmStrongActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so this path never attaches and never applies parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.alarm_strong_activity, null, false, component);
  }

  public static AlarmStrongActivityBinding bind(@NonNull View view) {
    // Delegates with the default component, so custom binding adapters supplied through a
    // component are not used here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmStrongActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from alarm_strong_activity, because the mapper builds the
    // binding registered for that layout id. The cast only narrows the declared return type to
    // this class.
    return (AlarmStrongActivityBinding)ViewDataBinding.bind(component, view, R.layout.alarm_strong_activity);
  }
}
