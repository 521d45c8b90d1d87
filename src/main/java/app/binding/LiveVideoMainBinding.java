/*
 * Declares the data-binding holder for the live_video_main layout, with one final field per view
 * that has an id, including custom views and nested bindings for sub-layouts. The class is
 * abstract, and the data binding runtime supplies the concrete subclass. Every inflate and bind
 * overload here passes R.layout.live_video_main to ViewDataBinding so that runtime can pick it.
 * The overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the deprecated variants that take one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.ui.cameraview.record.CameraView;
import com.evlevio.smarthome.viewer.ui.cameraview.record.SubViewMoveLayout;
import com.torrelia.care.view.LiveVideoBottomTabView;
import com.torrelia.care.view.LiveVideoDogControlView;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.framwork.view.WelnoToTimeView;
import com.sqcom.shangqing.R;

import binding.LiveVideoDeviceStatusBinding;

/**
 * ViewDataBinding already provides getRoot, so unlike the plain view binding classes this one
 * declares no root field of its own.
 */
public abstract class LiveVideoMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appIv;

  @NonNull
  public final LiveVideoBottomTabView bottomTabView;

  @NonNull
  public final LiveVideoBottomTabView bottomTabView2;

  @NonNull
  public final LiveVideoBottomTabView bottomTabView3;

  @NonNull
  public final LiveVideoBottomTabView bottomTabView4;

  @NonNull
  public final LiveVideoBottomTabView bottomTabView5;

  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final ImageView cameraIv;

  @NonNull
  public final CameraView cameraView;

  /**
   * Typed as a binding, not a View. This and the other fields of a binding type reach the views of
   * a nested layout through their own fields.
   */
  @NonNull
  public final LiveVideoCallBinding callLayout;

  @NonNull
  public final LinearLayout callTimerLayout;

  @NonNull
  public final TextView callTimerTv;

  @NonNull
  public final ImageView landIv;

  @NonNull
  public final ImageView landIv2;

  @NonNull
  public final ImageView landIv3;

  @NonNull
  public final LiveVideoDacListBinding dacList;

  /**
   * Typed as plain View, so any view class at that id satisfies it. The same holds for dividerView
   * and topDivider.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LiveVideoLandControlBinding landControl;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final TextView lightTv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final WelnoToTimeView lightTimeView;

  @NonNull
  public final ConstraintLayout lightLayout;

  /**
   * Unlike the other nested binding types, which resolve in this package, this type is imported
   * from the binding package.
   */
  @NonNull
  public final LiveVideoDeviceStatusBinding deviceStatus;

  @NonNull
  public final LiveVideoDogControlView dogControlView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView hangUpIv;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView lightIv2;

  @NonNull
  public final ImageView lightIv;

  @NonNull
  public final LightSettingBinding lightSetting;

  @NonNull
  public final SwitchCompat micSwitch;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout notOpenCallLayout;

  @NonNull
  public final LinearLayout openCallLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * weakAlarm, recordPrompt, infraredSetting, landRecordPrompt and the three panel fields are also
   * nested-layout bindings, so code must go one level deeper to reach their views.
   */
  @NonNull
  public final WeakAlarmMainBinding weakAlarm;

  @NonNull
  public final RecordOrCapturePromptLiveBinding recordPrompt;

  @NonNull
  public final InfraredSettingBinding infraredSetting;

  @NonNull
  public final ImageView recordIv;

  @NonNull
  public final LandRecordCapturePromptBinding landRecordPrompt;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayoutCompat compatLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView landTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final LinearLayout ptzLayout;

  @NonNull
  public final LiveVideoBottomMediaCtrlPanelBinding mediaCtrlPanel;

  @NonNull
  public final LiveVideoBottomPtzCtrlPanelBinding ptzCtrlPanel;

  @NonNull
  public final LiveVideoCtrlPanelBinding ctrlPanel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ChangeVideoZoomView zoomView;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final DeviceTrafficTipsBinding trafficTips;

  @NonNull
  public final SubViewMoveLayout subViewMoveLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View topDivider;

  /**
   * Parameters arrive positionally, in an order unrelated to the field order. Many share a type
   * (ImageView, TextView, RelativeLayout, LinearLayout, LiveVideoBottomTabView), so a subclass
   * must pass them exactly in this order. A swap between same-typed arguments compiles and
   * silently binds the wrong view.
   */
  public LiveVideoMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomTv, ImageView bottomIv, LinearLayout callTimerLayout,
      ConstraintLayout lightLayout, View bottomDivider, TextView callTimerTv,
      SubViewMoveLayout subViewMoveLayout, CameraView cameraView, View dividerView,
      ChangeVideoZoomView zoomView, LinearLayout controlLayout, FrameLayout frameLayout,
      TextView lightTv, LiveVideoBottomTabView bottomTabView, LiveVideoDacListBinding dacList,
      TextView nameTv, LinearLayout linearLayout, SwitchCompat micSwitch,
      DeviceTrafficTipsBinding trafficTips, View topDivider, LiveVideoCallBinding callLayout,
      ImageView cameraIv, LinearLayout openCallLayout, TextView tipTv, ImageView landIv,
      LinearLayout linearLayout2, RelativeLayout notOpenCallLayout,
      LiveVideoBottomTabView bottomTabView2, InfraredSettingBinding infraredSetting,
      LandRecordCapturePromptBinding landRecordPrompt, ImageView landIv2,
      LightSettingBinding lightSetting, ConstraintLayout rootLayout, ImageView landIv3,
      ImageView hangUpIv, TextView landTv, RecyclerView recyclerView,
      LiveVideoLandControlBinding landControl, ImageView lightIv, TextView statusTv, ImageView lightIv2,
      AppCompatImageView appIv, ProgressBar progressBar, RelativeLayout relativeLayout,
      LiveVideoDogControlView dogControlView, LiveVideoBottomTabView bottomTabView3,
      LiveVideoBottomMediaCtrlPanelBinding mediaCtrlPanel, LiveVideoCtrlPanelBinding ctrlPanel,
      WelnoToTimeView lightTimeView, TextView titleTv, LiveVideoBottomTabView bottomTabView4,
      ImageView recordIv, FrameLayout frameLayout2, LinearLayoutCompat compatLayout,
      LiveVideoBottomTabView bottomTabView5, LiveVideoBottomPtzCtrlPanelBinding ptzCtrlPanel,
      LinearLayout ptzLayout, RecordOrCapturePromptLiveBinding recordPrompt, ImageView imageView,
      RelativeLayout relativeLayout2, TextView labelTv, RelativeLayout relativeLayout3,
      LinearLayout topLayout, ProgressBar progressBar2, RelativeLayout relativeLayout4,
      LiveVideoDeviceStatusBinding deviceStatus, RelativeLayout relativeLayout5,
      ImageView backIv, RelativeLayout relativeLayout6, WeakAlarmMainBinding weakAlarm) {
    // The superclass receives the binding component, the root view and the local field count
    // before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned once here, so a holder never changes which view it points
    // to after construction.
    this.appIv = appIv;
    this.bottomTabView = bottomTabView;
    this.bottomTabView2 = bottomTabView2;
    this.bottomTabView3 = bottomTabView3;
    this.bottomTabView4 = bottomTabView4;
    this.bottomTabView5 = bottomTabView5;
    this.bottomIv = bottomIv;
    this.bottomTv = bottomTv;
    this.cameraIv = cameraIv;
    this.cameraView = cameraView;
    this.callLayout = callLayout;
    this.callTimerLayout = callTimerLayout;
    this.callTimerTv = callTimerTv;
    this.landIv = landIv;
    this.landIv2 = landIv2;
    this.landIv3 = landIv3;
    this.dacList = dacList;
    this.bottomDivider = bottomDivider;
    this.landControl = landControl;
    this.frameLayout2 = frameLayout2;
    this.controlLayout = controlLayout;
    this.lightTv = lightTv;
    this.dividerView = dividerView;
    this.lightTimeView = lightTimeView;
    this.lightLayout = lightLayout;
    this.deviceStatus = deviceStatus;
    this.dogControlView = dogControlView;
    this.frameLayout = frameLayout;
    this.hangUpIv = hangUpIv;
    this.linearLayout = linearLayout;
    this.lightIv2 = lightIv2;
    this.lightIv = lightIv;
    this.lightSetting = lightSetting;
    this.micSwitch = micSwitch;
    this.nameTv = nameTv;
    this.notOpenCallLayout = notOpenCallLayout;
    this.openCallLayout = openCallLayout;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.recyclerView = recyclerView;
    this.weakAlarm = weakAlarm;
    this.recordPrompt = recordPrompt;
    this.infraredSetting = infraredSetting;
    this.recordIv = recordIv;
    this.landRecordPrompt = landRecordPrompt;
    this.linearLayout2 = linearLayout2;
    this.compatLayout = compatLayout;
    this.imageView = imageView;
    this.tipTv = tipTv;
    this.labelTv = labelTv;
    this.landTv = landTv;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.ptzLayout = ptzLayout;
    this.mediaCtrlPanel = mediaCtrlPanel;
    this.ptzCtrlPanel = ptzCtrlPanel;
    this.ctrlPanel = ctrlPanel;
    this.rootLayout = rootLayout;
    this.zoomView = zoomView;
    this.statusTv = statusTv;
    this.trafficTips = trafficTips;
    this.subViewMoveLayout = subViewMoveLayout;
    this.titleTv = titleTv;
    this.backIv = backIv;
    this.topLayout = topLayout;
    // None of these assignments reads another field, so their order among themselves has no
    // effect.
    this.topDivider = topDivider;
  }

  @NonNull
  public static LiveVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, then follows the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root takes no layout params from one and is returned detached.
    // The result is the concrete binding for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.live_video_main, null, false,
        component);
  }

  @NonNull
  public static LiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view binding classes, attaching is done by the inflate call inside
    // inflateInternal, not by a separate addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The four-argument form behind both root-taking overloads. component may be null, as its
   * annotation allows.
   */
  @Deprecated
  @NonNull
  public static LiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.live_video_main, root,
        attachToRoot, component);
  }

  public static LiveVideoMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both bind overloads end here, and component may be null per its annotation.
   */
  @Deprecated
  public static LiveVideoMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding runtime which binding to build for the given view. The
    // cast narrows the ViewDataBinding result to this class.
    return (LiveVideoMainBinding) ViewDataBinding.bind(component, view, R.layout.live_video_main);
  }
}
