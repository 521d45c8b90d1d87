/*
 * Data-binding base for the group_live_video_main layout, exposing its views, several nested
 * bindings for included layouts, and three bindable variables: the activity, a video state bean
 * and a view model. Instances come from the static inflate and bind methods, which pass the layout
 * id to ViewDataBinding and cast the result, so the data-binding mapper picks the concrete
 * subclass that implements the abstract setters. Overloads without a component argument use
 * DataBindingUtil's default component. The getters just return the bindable fields, so they stay
 * null until something sets them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.view.LiveVideoBottomTabView;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.framwork.view.WelnoToTimeView;
import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.ui.GroupingViewModel;
import com.sqcom.shangqing.R;

/**
 * Abstract because the setters for the bindable variables and the binding of expressions to views
 * are supplied by the concrete class chosen at inflate or bind time.
 */
public abstract class GroupLiveVideoMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView currentQualityText;

  @NonNull
  public final LiveVideoBottomTabView bottomTabView;

  /**
   * A nested binding for an included layout rather than a view; reach the included views through
   * its own fields. The same holds for the other fields typed as a binding, such as videoBlock1 to
   * videoBlock4 and the panel and prompt fields.
   */
  @NonNull
  public final LiveVideoDacListBinding dacPanel;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final View dividerView;

  /**
   * Typed like micBtn, ptzBtn, infraredType and bottomTabView, so all five share the
   * LiveVideoBottomTabView API.
   */
  @NonNull
  public final LiveVideoBottomTabView control4;

  @NonNull
  public final FourVideoLayoutBinding videoBlock4;

  @NonNull
  public final RelativeLayout groupLiveVideo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final InfraredSettingBinding infraredPanel;

  @NonNull
  public final LandRecordCapturePromptBinding landRecordPrompt;

  @NonNull
  public final LiveVideoLandControlBinding landControl;

  @NonNull
  public final LightSettingBinding lightSettingPanel;

  @NonNull
  public final LiveVideoBottomTabView micBtn;

  @NonNull
  public final LiveVideoBottomMediaCtrlPanelBinding micPanel;

  @NonNull
  public final GroupLiveVideoMiddleCtrlPanelBinding bottomControl;

  @NonNull
  public final WelnoToTimeView lightTimeView;

  @NonNull
  public final OneVideoLayoutBinding videoBlock1;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final LiveVideoBottomTabView infraredType;

  @NonNull
  public final LiveVideoBottomTabView ptzBtn;

  @NonNull
  public final LiveVideoBottomPtzCtrlPanelBinding ptzPanel;

  @NonNull
  public final LinearLayout qualityBtnLayout;

  @NonNull
  public final RecordOrCapturePromptLiveBinding recordPrompt;

  @NonNull
  public final ImageView fourScreenIcon;

  @NonNull
  public final RelativeLayout settingRl;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ThreeVideoLayoutBinding videoBlock3;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TwoVideoLayoutBinding videoBlock2;

  @NonNull
  public final ConstraintLayout videoBgLayout;

  @NonNull
  public final WeakAlarmMainBinding weakAlarmPanel;

  /**
   * Bindable fields get property ids in the generated BR class, which layout expressions and
   * property-change notifications refer to; this one is read back by getActivity.
   */
  @Bindable
  public GroupLiveVideoActivity1 mActivity;

  @Bindable
  public VideoStateBean mVideoState;

  @Bindable
  public GroupingViewModel mViewModel;

  /**
   * Called by the concrete subclass with view references resolved from the inflated layout;
   * _localFieldCount tells ViewDataBinding how many observable fields to track listeners for.
   */
  public GroupLiveVideoMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout topLayout, ConstraintLayout rootLayout, TextView deviceNameText,
      FrameLayout playerContainer, TextView currentQualityText, LiveVideoBottomTabView bottomTabView,
      LiveVideoDacListBinding dacPanel, LinearLayout controlLayout, FrameLayout overlayContainer,
      SwitchCompat switchView, View dividerView, LiveVideoBottomTabView control4,
      FourVideoLayoutBinding videoBlock4, RelativeLayout groupLiveVideo, TextView titleText,
      RelativeLayout relativeLayout2, InfraredSettingBinding infraredPanel,
      LandRecordCapturePromptBinding landRecordPrompt, LiveVideoLandControlBinding landControl,
      LightSettingBinding lightSettingPanel, LiveVideoBottomTabView micBtn,
      LiveVideoBottomMediaCtrlPanelBinding micPanel,
      GroupLiveVideoMiddleCtrlPanelBinding bottomControl, WelnoToTimeView lightTimeView,
      OneVideoLayoutBinding videoBlock1, TextView bottomText, LiveVideoBottomTabView infraredType,
      LiveVideoBottomTabView ptzBtn, LiveVideoBottomPtzCtrlPanelBinding ptzPanel,
      LinearLayout qualityBtnLayout, RecordOrCapturePromptLiveBinding recordPrompt, ImageView fourScreenIcon,
      RelativeLayout settingRl, TextView shareText, ThreeVideoLayoutBinding videoBlock3,
      RelativeLayout titleLayout, TwoVideoLayoutBinding videoBlock2,
      ConstraintLayout videoBgLayout, WeakAlarmMainBinding weakAlarmPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.topLayout = topLayout;
    this.rootLayout = rootLayout;
    this.deviceNameText = deviceNameText;
    this.playerContainer = playerContainer;
    this.currentQualityText = currentQualityText;
    this.bottomTabView = bottomTabView;
    this.dacPanel = dacPanel;
    this.controlLayout = controlLayout;
    this.overlayContainer = overlayContainer;
    this.switchView = switchView;
    this.dividerView = dividerView;
    this.control4 = control4;
    this.videoBlock4 = videoBlock4;
    this.groupLiveVideo = groupLiveVideo;
    this.titleText = titleText;
    this.relativeLayout2 = relativeLayout2;
    this.infraredPanel = infraredPanel;
    this.landRecordPrompt = landRecordPrompt;
    this.landControl = landControl;
    this.lightSettingPanel = lightSettingPanel;
    this.micBtn = micBtn;
    this.micPanel = micPanel;
    this.bottomControl = bottomControl;
    this.lightTimeView = lightTimeView;
    this.videoBlock1 = videoBlock1;
    this.bottomText = bottomText;
    this.infraredType = infraredType;
    this.ptzBtn = ptzBtn;
    this.ptzPanel = ptzPanel;
    this.qualityBtnLayout = qualityBtnLayout;
    this.recordPrompt = recordPrompt;
    this.fourScreenIcon = fourScreenIcon;
    this.settingRl = settingRl;
    this.shareText = shareText;
    this.videoBlock3 = videoBlock3;
    this.titleLayout = titleLayout;
    this.videoBlock2 = videoBlock2;
    this.videoBgLayout = videoBgLayout;
    this.weakAlarmPanel = weakAlarmPanel;
  }

  /**
   * getActivity only returns mActivity, so it reflects whatever the concrete setter stored there.
   */
  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    return mActivity;
  }

  public abstract void setVideoState(@Nullable VideoStateBean videoState);

  @Nullable
  public VideoStateBean getVideoState() {
    return mVideoState;
  }

  public abstract void setViewModel(@Nullable GroupingViewModel viewModel);

  @Nullable
  public GroupingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Resolves the default component, which is null unless one was set through DataBindingUtil, and
   * delegates to the overload below.
   */
  @NonNull
  public static GroupLiveVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupLiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root is returned unattached and without parent layout params; the
    // cast relies on the layout id mapping to this binding type.
    return (GroupLiveVideoMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.group_live_video_main, null, false, component);
  }

  @NonNull
  public static GroupLiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same default-component delegation for the parent-aware overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupLiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is left to inflateInternal, which passes
    // attachToParent on to the inflater.
    return (GroupLiveVideoMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.group_live_video_main, parent, attachToParent, component);
  }

  /**
   * The view must be the root of an inflated group_live_video_main layout; its views are resolved
   * through the same mapper as inflate.
   */
  public static GroupLiveVideoMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupLiveVideoMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind with the layout id, then narrows the result to
    // this type.
    return (GroupLiveVideoMainBinding)bind(component, view, R.layout.group_live_video_main);
  }
}
