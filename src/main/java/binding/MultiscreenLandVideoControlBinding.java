package binding;

import android.content.Context;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Data binding base for the multiscreen landscape video control layout; a concrete subclass
 * supplies setContext and the binding logic.
 */
public abstract class MultiscreenLandVideoControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout controlsLayout;

  @NonNull
  public final View touchMask;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView fullscreenButton;

  @NonNull
  public final AppCompatImageView lockButton;

  @NonNull
  public final CheckBox mirrorCheck;

  @NonNull
  public final AppCompatImageView speedButton;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Bound variable backing getContext; it is set through the abstract setContext.
   */
  @Bindable
  public Context mContext;

  /**
   * Held as a nested VideoSavePromptBinding passed into the constructor, though it is named
   * mViewModel.
   */
  @NonNull
  public final VideoSavePromptBinding mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding and sets how many observable fields it can
   * track.
   */
  public MultiscreenLandVideoControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, RelativeLayout controlsLayout, View touchMask,
      AppCompatTextView titleText, TextView timeText, View dividerLine, LinearLayout bottomBar,
      TextView durationText, ConstraintLayout rootLayout, AppCompatImageView fullscreenButton,
      AppCompatImageView lockButton, CheckBox mirrorCheck, AppCompatImageView speedButton,
      RelativeLayout topBar, VideoSavePromptBinding viewModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.controlsLayout = controlsLayout;
    this.touchMask = touchMask;
    this.titleText = titleText;
    this.timeText = timeText;
    this.dividerLine = dividerLine;
    this.bottomBar = bottomBar;
    this.durationText = durationText;
    this.rootLayout = rootLayout;
    this.fullscreenButton = fullscreenButton;
    this.lockButton = lockButton;
    this.mirrorCheck = mirrorCheck;
    this.speedButton = speedButton;
    this.topBar = topBar;
    this.mViewModel = viewModel;
  }

  /**
   * The implementation must store the context and schedule a rebind; this class only declares it.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  @NonNull
  public static MultiscreenLandVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultiscreenLandVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiscreenLandVideoControlBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable Object component
  ) {
    // inflateInternal inflates the layout and returns the binding built for it; the cast assumes
    // the layout maps to this binding type.
    return (MultiscreenLandVideoControlBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.multiscreen_land_video_control, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MultiscreenLandVideoControlBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component
  ) {
    return (MultiscreenLandVideoControlBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.multiscreen_land_video_control, null, false, component);
  }

  /**
   * Binds a view already inflated from multiscreen_land_video_control, using the default
   * component.
   */
  public static MultiscreenLandVideoControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiscreenLandVideoControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout ID; a view from another layout
    // does not give this type.
    return (MultiscreenLandVideoControlBinding) ViewDataBinding.bind(component, view,
        R.layout.multiscreen_land_video_control);
  }
}
