/*
 * Data-binding class for the one_video_layout layout, holding fourteen child views plus two
 * bindable variables, a presenter and video info, that the layout's expressions can read. Every
 * static inflate and bind overload goes through a ViewDataBinding helper with a binding component,
 * which defaults to DataBindingUtil's default component, and casts the result to this type. The
 * setters are abstract, so the concrete binding for the layout decides how a new value is stored
 * and applied to the views. The getters only return the fields.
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

public abstract class OneVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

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

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size the set of observable
   * fields it tracks.
   */
  public OneVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstContainer, LinearLayout secondContainer, ImageView firstIcon,
      TextView firstTitle, ProgressBar firstProgress, ImageView secondIcon,
      RelativeLayout secondPanel, LinearLayout thirdContainer, ImageView thirdIcon,
      RelativeLayout thirdPanel, TextView secondTitle, ProgressBar secondProgress,
      ImageView renderBg, RelativeLayout fourthPanel) {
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

  /**
   * Abstract, so the concrete subclass applies the presenter; null is accepted.
   */
  public abstract void setPresenter(@Nullable ActionViewModel presenter);

  @Nullable
  public ActionViewModel getPresenter() {
    return mPresenter;
  }

  public abstract void setVideoInfo(@Nullable LiveVideoHelper videoInfo);

  @Nullable
  public LiveVideoHelper getVideoInfo() {
    return mVideoInfo;
  }

  @NonNull
  public static OneVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OneVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root gets no parent-based layout params; the cast fails if
    // the layout maps to a different binding class.
    return ((OneVideoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.one_video_layout, null, false, bindingComponent));
  }

  @NonNull
  public static OneVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OneVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((OneVideoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.one_video_layout, root, attachToRoot, bindingComponent));
  }

  public static OneVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OneVideoLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from one_video_layout; the layout id tells data binding which
    // binding class to create.
    return (OneVideoLayoutBinding)bind(bindingComponent, view, R.layout.one_video_layout);
  }
}
