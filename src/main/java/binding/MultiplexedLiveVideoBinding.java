/*
 * Data-binding holder for multiplexed_live_video_layout, which holds one live video cell. It keeps
 * sixteen typed views, including a media render view, a loading progress bar, a mute switch, a
 * selection check box, a delete icon and several nested containers and labels. It declares no
 * bindable variable, so here the binding only gives typed access to views. Each bind and inflate
 * overload delegates to ViewDataBinding with the layout id and casts the result to this type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.torrelia.hubiotmodule.R;

public abstract class MultiplexedLiveVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final SwitchCompat muteSwitch;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayoutCompat controlLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Rendering surface from the viewer library, handed in already found like every other view.
   */
  @NonNull
  public final ZJMediaRenderView renderView;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final LinearLayoutCompat settingLayout;

  @NonNull
  public final LinearLayoutCompat switchLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayoutCompat videoLayout;

  /**
   * The parameter order must match the field assignments exactly, because seven
   * LinearLayoutCompats, three TextViews, two AppCompatTextViews and two ImageViews share types
   * and would swap without a compile error.
   */
  public MultiplexedLiveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat bottomLayout, TextView hintText, LinearLayoutCompat footerLayout,
      AppCompatTextView labelText, SwitchCompat muteSwitch, ImageView deleteImage,
      LinearLayoutCompat controlLayout, ProgressBar loadingProgress, ZJMediaRenderView renderView,
      AppCompatTextView statusText, CheckBox selectCheckBox, LinearLayoutCompat settingLayout,
      LinearLayoutCompat switchLayout, ImageView iconImage, TextView titleText,
      LinearLayoutCompat videoLayout) {
    // Field assignments below do no null checks. @NonNull is only an annotation, so a null passed
    // here is stored as is.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.hintText = hintText;
    this.footerLayout = footerLayout;
    this.labelText = labelText;
    this.muteSwitch = muteSwitch;
    this.deleteImage = deleteImage;
    this.controlLayout = controlLayout;
    this.loadingProgress = loadingProgress;
    this.renderView = renderView;
    this.statusText = statusText;
    this.selectCheckBox = selectCheckBox;
    this.settingLayout = settingLayout;
    this.switchLayout = switchLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.videoLayout = videoLayout;
  }

  public static MultiplexedLiveVideoBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil so ordinary callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiplexedLiveVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base-type result of ViewDataBinding.bind for this layout id.
    return (MultiplexedLiveVideoBinding)ViewDataBinding.bind(component, view, R.layout.multiplexed_live_video_layout);
  }

  @NonNull
  public static MultiplexedLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in detached inflation with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultiplexedLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultiplexedLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding together.
    return (MultiplexedLiveVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.multiplexed_live_video_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MultiplexedLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the root is created without a parent.
    return (MultiplexedLiveVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.multiplexed_live_video_layout, null, false, component);
  }
}
