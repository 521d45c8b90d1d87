/*
 * Abstract data-binding class for three_video_layout that exposes fourteen child views and two
 * bindable variables, a LiveVideoHelper and an ActionViewModel. Overloads without a component
 * fetch DataBindingUtil's default component. Every inflate path then ends in inflateInternal with
 * this layout id. bind goes through ViewDataBinding's bind with the same id and casts the result.
 * setDevice and setStatus are abstract, so their effect comes from the concrete subclass; the
 * getters only return the fields.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.groupvideo.LiveVideoHelper;
import app.viewmodel.ActionViewModel;
import com.sqcom.shangqing.R;

public abstract class ThreeVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView renderBg;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final LinearLayout fourthContainer;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ProgressBar secondProgressBar;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * mDevice and mStatus are public and only read in this class; getDevice and getStatus return
   * whatever they hold, null until assigned.
   */
  @Bindable
  public LiveVideoHelper mDevice;

  @Bindable
  public ActionViewModel mStatus;

  /**
   * Parameter order differs from field order: container comes first and renderBg second-to-last.
   * Callers must follow this sequence. Swapping same-typed views, such as the four LinearLayouts
   * or the four ImageViews, would still compile.
   */
  public ThreeVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout secondContainer, ImageView firstImage,
      TextView firstLabel, ProgressBar progressBar, ImageView secondImage,
      LinearLayout thirdContainer, LinearLayout fourthContainer, ImageView thirdImage,
      RelativeLayout overlayLayout, TextView secondLabel, ProgressBar secondProgressBar,
      ImageView renderBg, RelativeLayout footerLayout) {
    // _localFieldCount goes to ViewDataBinding unchanged before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.secondContainer = secondContainer;
    this.firstImage = firstImage;
    this.firstLabel = firstLabel;
    this.progressBar = progressBar;
    this.secondImage = secondImage;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.thirdImage = thirdImage;
    this.overlayLayout = overlayLayout;
    this.secondLabel = secondLabel;
    this.secondProgressBar = secondProgressBar;
    this.renderBg = renderBg;
    this.footerLayout = footerLayout;
  }

  public abstract void setStatus(@Nullable ActionViewModel status);

  @Nullable
  public ActionViewModel getStatus() {
    return mStatus;
  }

  public abstract void setDevice(@Nullable LiveVideoHelper device);

  @Nullable
  public LiveVideoHelper getDevice() {
    return mDevice;
  }

  @NonNull
  public static ThreeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component-only overload, which inflates with no root and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives this layout id, so the inflated tree and the created binding both
    // come from three_video_layout.
    return inflateInternal(inflater, R.layout.three_video_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ThreeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.three_video_layout, null, false, component);
  }

  public static ThreeVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding's bind creates for the view; its
    // ViewDataBinding result is then cast to this type.
    return (ThreeVideoLayoutBinding)bind(component, view, R.layout.three_video_layout);
  }
}
