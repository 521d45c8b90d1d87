/*
 * Declares the data-binding base for four_video_layout, exposing fourteen child views plus two
 * bindable variables: a LiveVideoHelper as the view model and an ActionViewModel as the presenter.
 * The class is abstract because the subclass that does the binding work supplies the setters.
 * Every inflate and bind overload funnels into ViewDataBinding's inflateInternal or bind with this
 * layout's resource ID, using the default binding component unless one is passed in. Callers
 * receive this abstract type and set the two variables on it.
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

import com.sqcom.shangqing.R;

import app.groupvideo.LiveVideoHelper;
import app.viewmodel.ActionViewModel;

public abstract class FourVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout videoBox1;

  @NonNull
  public final LinearLayout videoBox2;

  @NonNull
  public final ImageView videoIcon1;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final ProgressBar videoProgress1;

  @NonNull
  public final ImageView videoIcon2;

  @NonNull
  public final RelativeLayout videoBox3;

  @NonNull
  public final LinearLayout videoBox4;

  @NonNull
  public final ImageView videoIcon3;

  @NonNull
  public final RelativeLayout videoBox5;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar videoProgress2;

  @NonNull
  public final ImageView renderBg;

  @NonNull
  public final RelativeLayout videoBox6;

  @Bindable
  public LiveVideoHelper mViewModel;

  @Bindable
  public ActionViewModel mPresenter;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable fields this binding
   * tracks, and _bindingComponent is passed through for its binding adapters.
   */
  public FourVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout videoBox1, LinearLayout videoBox2, ImageView videoIcon1, TextView videoTitle,
      ProgressBar videoProgress1, ImageView videoIcon2, RelativeLayout videoBox3,
      LinearLayout videoBox4, ImageView videoIcon3, RelativeLayout videoBox5, TextView titleText,
      ProgressBar videoProgress2, ImageView renderBg, RelativeLayout videoBox6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoBox1 = videoBox1;
    this.videoBox2 = videoBox2;
    this.videoIcon1 = videoIcon1;
    this.videoTitle = videoTitle;
    this.videoProgress1 = videoProgress1;
    this.videoIcon2 = videoIcon2;
    this.videoBox3 = videoBox3;
    this.videoBox4 = videoBox4;
    this.videoIcon3 = videoIcon3;
    this.videoBox5 = videoBox5;
    this.titleText = titleText;
    this.videoProgress2 = videoProgress2;
    this.renderBg = renderBg;
    this.videoBox6 = videoBox6;
  }

  public abstract void setViewModel(@Nullable LiveVideoHelper viewModel);

  @Nullable
  public LiveVideoHelper getViewModel() {
    return mViewModel;
  }

  public abstract void setPresenter(@Nullable ActionViewModel presenter);

  @Nullable
  public ActionViewModel getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FourVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in the globally set default component from DataBindingUtil, which is
    // null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FourVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its ID and returns the binding created for it. Its
    // generic return type is inferred here as FourVideoLayoutBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.four_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FourVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FourVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attachment, so the root carries no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.four_video_layout, null, false, component);
  }

  public static FourVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FourVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the cast is needed. It throws if
    // the view was inflated from a layout whose binding is of another class.
    return (FourVideoLayoutBinding)bind(component, view, R.layout.four_video_layout);
  }
}
