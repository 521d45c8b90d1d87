/*
 * Data-binding base for the live_video_land_control_layout layout, exposing its direction, rocker,
 * zoom, quality, mute, record and capture views plus a nested device-status binding, and four
 * bindable variables: a StatusModel config, the activity, a view model and a device id string. The
 * static inflate and bind methods pass the layout id to ViewDataBinding and cast the result to
 * this type; overloads without a component use DataBindingUtil's default component. Setters are
 * abstract and supplied by the concrete class the data-binding mapper chooses, and each getter
 * returns the field behind it, null until set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.LiveVideoDeviceStatusBinding;

import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.grouping.ui.GroupingViewModel;
import com.torrelia.hubiotmodule.view.RockerView;
import com.sqcom.shangqing.R;

import app.viewmodel.StatusModel;

/**
 * Abstract so that the concrete class chosen for the layout can implement the setters and
 * expression binding; obtain instances through inflate or bind.
 */
public abstract class LiveVideoLandControlBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView currentQualityText;

  @NonNull
  public final ImageView controlDownIv;

  @NonNull
  public final ImageView controlLeftIv;

  @NonNull
  public final ImageView controlRightIv;

  @NonNull
  public final ImageView controlUpIv;

  @NonNull
  public final RockerView rocker;

  @NonNull
  public final RelativeLayout leftRockerLayout;

  @NonNull
  public final ImageView zoomIcon;

  @NonNull
  public final TextView zoomText;

  @NonNull
  public final LinearLayout qualityBtnLayout;

  @NonNull
  public final RelativeLayout landScreen;

  @NonNull
  public final AppCompatImageView cruiseIcon;

  @NonNull
  public final ImageView soundIcon;

  @NonNull
  public final AppCompatTextView presetText;

  @NonNull
  public final AppCompatImageView statusIcon;

  /**
   * A nested binding for an included layout, imported from the binding package rather than
   * app.binding, so its views are reached through its own fields.
   */
  @NonNull
  public final LiveVideoDeviceStatusBinding deviceStatusBinding;

  @NonNull
  public final CheckBox muteCheckBox;

  @NonNull
  public final LinearLayout muteLayout;

  @NonNull
  public final ImageView landCaptureBtn;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView recordBtn;

  @NonNull
  public final CheckBox recordCheckBox;

  @NonNull
  public final CheckBox snapCheckBox;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final ConstraintLayout relativeDown;

  @NonNull
  public final RelativeLayout relativeUp;

  @NonNull
  public final LinearLayout screenAllLayout;

  @NonNull
  public final ImageView screenAllIcon;

  @NonNull
  public final View bottomDivider;

  /**
   * Bindable fields get property ids in the generated BR class used by layout expressions and
   * change notifications; this one is read back by getConfig.
   */
  @Bindable
  public StatusModel mConfig;

  @Bindable
  public GroupLiveVideoActivity1 mActivity;

  @Bindable
  public GroupingViewModel mViewModel;

  /**
   * Unlike the other three variables, a plain String; null is allowed by its setter's annotation.
   */
  @Bindable
  public String mDeviceId;

  /**
   * Called by the concrete subclass with views resolved from the inflated layout; _localFieldCount
   * sizes ViewDataBinding's tracking of observable fields.
   */
  public LiveVideoLandControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, LinearLayout controlLayout, AppCompatImageView backIcon, TextView titleText,
      TextView subtitleText, ImageView iconImage, TextView currentQualityText, ImageView controlDownIv,
      ImageView controlLeftIv, ImageView controlRightIv, ImageView controlUpIv, RockerView rocker,
      RelativeLayout leftRockerLayout, ImageView zoomIcon, TextView zoomText, LinearLayout qualityBtnLayout,
      RelativeLayout landScreen, AppCompatImageView cruiseIcon, ImageView soundIcon,
      AppCompatTextView presetText, AppCompatImageView statusIcon,
      LiveVideoDeviceStatusBinding deviceStatusBinding, CheckBox muteCheckBox, LinearLayout muteLayout,
      ImageView landCaptureBtn, ImageView micIcon, ImageView recordBtn, CheckBox recordCheckBox,
      CheckBox snapCheckBox, View divider, View divider2, LinearLayoutCompat bottomBar,
      ConstraintLayout relativeDown, RelativeLayout relativeUp, LinearLayout screenAllLayout,
      ImageView screenAllIcon, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.controlLayout = controlLayout;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.currentQualityText = currentQualityText;
    this.controlDownIv = controlDownIv;
    this.controlLeftIv = controlLeftIv;
    this.controlRightIv = controlRightIv;
    this.controlUpIv = controlUpIv;
    this.rocker = rocker;
    this.leftRockerLayout = leftRockerLayout;
    this.zoomIcon = zoomIcon;
    this.zoomText = zoomText;
    this.qualityBtnLayout = qualityBtnLayout;
    this.landScreen = landScreen;
    this.cruiseIcon = cruiseIcon;
    this.soundIcon = soundIcon;
    this.presetText = presetText;
    this.statusIcon = statusIcon;
    this.deviceStatusBinding = deviceStatusBinding;
    this.muteCheckBox = muteCheckBox;
    this.muteLayout = muteLayout;
    this.landCaptureBtn = landCaptureBtn;
    this.micIcon = micIcon;
    this.recordBtn = recordBtn;
    this.recordCheckBox = recordCheckBox;
    this.snapCheckBox = snapCheckBox;
    this.divider = divider;
    this.divider2 = divider2;
    this.bottomBar = bottomBar;
    this.relativeDown = relativeDown;
    this.relativeUp = relativeUp;
    this.screenAllLayout = screenAllLayout;
    this.screenAllIcon = screenAllIcon;
    this.bottomDivider = bottomDivider;
  }

  /**
   * getConfig only returns mConfig, so it reflects whatever the concrete setter last stored.
   */
  public abstract void setConfig(@Nullable StatusModel config);

  @Nullable
  public StatusModel getConfig() {
    return mConfig;
  }

  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable GroupingViewModel viewModel);

  @Nullable
  public GroupingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Nullable, so callers reading getDeviceId must handle null, including before any call to this
   * setter.
   */
  public abstract void setDeviceId(@Nullable String deviceId);

  @Nullable
  public String getDeviceId() {
    return mDeviceId;
  }

  @NonNull
  public static LiveVideoLandControlBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null when none has been set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveVideoLandControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the cast relies on the layout id mapping to this
    // binding type.
    return (LiveVideoLandControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_video_land_control_layout, null, false, component);
  }

  @NonNull
  public static LiveVideoLandControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveVideoLandControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent goes to the inflater through inflateInternal, so attaching happens there
    // rather than by an addView here.
    return (LiveVideoLandControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_video_land_control_layout, parent, attachToParent, component);
  }

  /**
   * The view must be the root of an inflated live_video_land_control_layout layout.
   */
  public static LiveVideoLandControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveVideoLandControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's protected static bind with the layout id and narrows the
    // result.
    return (LiveVideoLandControlBinding)bind(component, view, R.layout.live_video_land_control_layout);
  }
}
