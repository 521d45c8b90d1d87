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
 * Binding for the group live video screen layout. Views are set once in the constructor and never
 * reassigned. The three bindable variables stay null until their setters run.
 */
public abstract class GroupLiveVideoMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LiveVideoBottomTabView bottomTabView;

  /**
   * A nested binding for an included layout, not a plain view. Its own views are reached through
   * it.
   */
  @NonNull
  public final LiveVideoDacListBinding topBarBinding;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LiveVideoBottomTabView leftTabView;

  /**
   * The one, two, three and four video layout bindings are all held at once. Choosing which one
   * shows is left to the code that uses this binding.
   */
  @NonNull
  public final FourVideoLayoutBinding fourVideoBinding;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final InfraredSettingBinding infraredBinding;

  @NonNull
  public final LandRecordCapturePromptBinding landRecordBinding;

  @NonNull
  public final LiveVideoLandControlBinding landControlBinding;

  @NonNull
  public final LightSettingBinding lightSettingBinding;

  @NonNull
  public final LiveVideoBottomTabView rightTabView;

  @NonNull
  public final LiveVideoBottomMediaCtrlPanelBinding mediaCtrlBinding;

  @NonNull
  public final GroupLiveVideoMiddleCtrlPanelBinding middleCtrlBinding;

  @NonNull
  public final WelnoToTimeView lightTimeView;

  @NonNull
  public final OneVideoLayoutBinding oneVideoBinding;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final LiveVideoBottomTabView bottomTabView2;

  @NonNull
  public final LiveVideoBottomTabView bottomTabView3;

  @NonNull
  public final LiveVideoBottomPtzCtrlPanelBinding ptzCtrlBinding;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecordOrCapturePromptLiveBinding promptBinding;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final ThreeVideoLayoutBinding threeVideoBinding;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final TwoVideoLayoutBinding twoVideoBinding;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final WeakAlarmMainBinding weakAlarmBinding;

  /**
   * Written only through the abstract setters, so that the subclass can flag the change and
   * refresh the expressions that read it.
   */
  @Bindable
  public GroupLiveVideoActivity1 mActivity;

  @Bindable
  public VideoStateBean mVideoState;

  @Bindable
  public GroupingViewModel mViewModel;

  /**
   * Fills every field from views that are already resolved. The argument order must match the
   * field list exactly, since many arguments share a type and a swap would still compile.
   */
  public GroupLiveVideoMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout topLayout, ConstraintLayout rootLayout, TextView titleText,
      FrameLayout playerContainer, TextView statusText, LiveVideoBottomTabView bottomTabView,
      LiveVideoDacListBinding topBarBinding, LinearLayout controlLayout, FrameLayout overlayContainer,
      SwitchCompat switchView, View dividerView, LiveVideoBottomTabView leftTabView,
      FourVideoLayoutBinding fourVideoBinding, RelativeLayout relativeLayout1, TextView hintText,
      RelativeLayout relativeLayout2, InfraredSettingBinding infraredBinding,
      LandRecordCapturePromptBinding landRecordBinding, LiveVideoLandControlBinding landControlBinding,
      LightSettingBinding lightSettingBinding, LiveVideoBottomTabView rightTabView,
      LiveVideoBottomMediaCtrlPanelBinding mediaCtrlBinding,
      GroupLiveVideoMiddleCtrlPanelBinding middleCtrlBinding, WelnoToTimeView lightTimeView,
      OneVideoLayoutBinding oneVideoBinding, TextView bottomText, LiveVideoBottomTabView bottomTabView2,
      LiveVideoBottomTabView bottomTabView3, LiveVideoBottomPtzCtrlPanelBinding ptzCtrlBinding,
      LinearLayout bottomLayout, RecordOrCapturePromptLiveBinding promptBinding, ImageView bottomImage,
      RelativeLayout relativeLayout3, TextView bottomLabel, ThreeVideoLayoutBinding threeVideoBinding,
      RelativeLayout relativeLayout4, TwoVideoLayoutBinding twoVideoBinding,
      ConstraintLayout constraintLayout2, WeakAlarmMainBinding weakAlarmBinding) {
    // The local field count is handed to the base class, which uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.topLayout = topLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.playerContainer = playerContainer;
    this.statusText = statusText;
    this.bottomTabView = bottomTabView;
    this.topBarBinding = topBarBinding;
    this.controlLayout = controlLayout;
    this.overlayContainer = overlayContainer;
    this.switchView = switchView;
    this.dividerView = dividerView;
    this.leftTabView = leftTabView;
    this.fourVideoBinding = fourVideoBinding;
    this.relativeLayout1 = relativeLayout1;
    this.hintText = hintText;
    this.relativeLayout2 = relativeLayout2;
    this.infraredBinding = infraredBinding;
    this.landRecordBinding = landRecordBinding;
    this.landControlBinding = landControlBinding;
    this.lightSettingBinding = lightSettingBinding;
    this.rightTabView = rightTabView;
    this.mediaCtrlBinding = mediaCtrlBinding;
    this.middleCtrlBinding = middleCtrlBinding;
    this.lightTimeView = lightTimeView;
    this.oneVideoBinding = oneVideoBinding;
    this.bottomText = bottomText;
    this.bottomTabView2 = bottomTabView2;
    this.bottomTabView3 = bottomTabView3;
    this.ptzCtrlBinding = ptzCtrlBinding;
    this.bottomLayout = bottomLayout;
    this.promptBinding = promptBinding;
    this.bottomImage = bottomImage;
    this.relativeLayout3 = relativeLayout3;
    this.bottomLabel = bottomLabel;
    this.threeVideoBinding = threeVideoBinding;
    this.relativeLayout4 = relativeLayout4;
    this.twoVideoBinding = twoVideoBinding;
    this.constraintLayout2 = constraintLayout2;
    this.weakAlarmBinding = weakAlarmBinding;
  }

  /**
   * Left abstract so that the subclass both stores the value and schedules a rebind. Assigning
   * mActivity directly would skip the refresh.
   */
  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    return mActivity;
  }

  /**
   * Same contract as setActivity: set the value here, not through the field.
   */
  public abstract void setVideoState(@Nullable VideoStateBean videoState);

  @Nullable
  public VideoStateBean getVideoState() {
    return mVideoState;
  }

  /**
   * Same contract as setActivity. A null view model is allowed.
   */
  public abstract void setViewModel(@Nullable GroupingViewModel viewModel);

  @Nullable
  public GroupingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GroupLiveVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component. With no parent the layout params in the layout root are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupLiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches to a parent. The cast holds only if the layout resolves to this binding type.
    return (GroupLiveVideoMainBinding) ViewDataBinding.inflate(inflater, R.layout.group_live_video_main, null, false, component);
  }

  @NonNull
  public static GroupLiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupLiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The base inflate does the parent attaching itself, unlike the view binding classes, which
    // attach by hand.
    return (GroupLiveVideoMainBinding) ViewDataBinding.inflate(inflater, R.layout.group_live_video_main, parent, attachToParent, component);
  }

  /**
   * Binds a view that is already inflated from this layout. No view lookup happens here.
   */
  public static GroupLiveVideoMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupLiveVideoMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error if the view came from another layout.
    return (GroupLiveVideoMainBinding)bind(component, view, R.layout.group_live_video_main);
  }
}
