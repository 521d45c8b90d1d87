/*
 * Data-binding class for two_video_layout, exposing fourteen child views and two bindable
 * variables, a presenter and video info. It matches the one-video binding except that
 * secondContainer is a RelativeLayout here rather than a LinearLayout. Every inflate and bind
 * overload reaches ViewDataBinding with a binding component, which is DataBindingUtil's default
 * unless one is passed, and casts the result to this type. The setters are abstract, so storage
 * and view updates are left to the concrete binding, and the getters only return the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.groupvideo.LiveVideoHelper;
import app.viewmodel.ActionViewModel;

import com.sqcom.shangqing.R;

public abstract class TwoVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstContainer;

  /**
   * This field is declared as a RelativeLayout, so code shared with the one-video binding cannot
   * treat secondContainer as the same type.
   */
  @NonNull
  public final RelativeLayout secondContainer;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final RelativeLayout secondPanel;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final RelativeLayout thirdPanel;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final ImageView renderBg;

  @NonNull
  public final RelativeLayout fourthPanel;

  @Bindable
  public ActionViewModel mPresenter;

  @Bindable
  public LiveVideoHelper mVideoInfo;

  public TwoVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstContainer, RelativeLayout secondContainer, ImageView firstIcon,
      TextView firstTitle, ProgressBar firstProgress, ImageView secondIcon,
      RelativeLayout secondPanel, LinearLayout thirdContainer, ImageView thirdIcon,
      RelativeLayout thirdPanel, TextView secondTitle, ProgressBar secondProgress,
      ImageView renderBg, RelativeLayout fourthPanel) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.firstIcon = firstIcon;
    this.firstTitle = firstTitle;
    this.firstProgress = firstProgress;
    this.secondIcon = secondIcon;
    this.secondPanel = secondPanel;
    this.thirdContainer = thirdContainer;
    this.thirdIcon = thirdIcon;
    this.thirdPanel = thirdPanel;
    this.secondTitle = secondTitle;
    this.secondProgress = secondProgress;
    this.renderBg = renderBg;
    this.fourthPanel = fourthPanel;
  }

  public abstract void setPresenter(@Nullable ActionViewModel presenter);

  @Nullable
  public ActionViewModel getPresenter() {
    return mPresenter;
  }

  /**
   * Abstract, and null is accepted; the getter below only reads mVideoInfo.
   */
  public abstract void setVideoInfo(@Nullable LiveVideoHelper videoInfo);

  @Nullable
  public LiveVideoHelper getVideoInfo() {
    return mVideoInfo;
  }

  @NonNull
  public static TwoVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwoVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ((TwoVideoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.two_video_layout, null, false, bindingComponent));
  }

  @NonNull
  public static TwoVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwoVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates and binds in one step; with attachToRoot true the new root is added
    // to the given parent. The cast fails if the layout maps to a different binding class.
    return ((TwoVideoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.two_video_layout, root, attachToRoot, bindingComponent));
  }

  public static TwoVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoVideoLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from two_video_layout; the layout id selects which binding
    // class data binding creates.
    return (TwoVideoLayoutBinding)bind(bindingComponent, view, R.layout.two_video_layout);
  }
}
