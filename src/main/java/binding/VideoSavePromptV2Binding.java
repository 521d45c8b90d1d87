/*
 * Data-binding holder for video_save_prompt_v2_layout. It exposes a close icon, confirm and cancel
 * texts, a title, a divider and a bindable Context variable. All bind and inflate overloads pass
 * this layout id to ViewDataBinding and cast the returned binding. The concrete subclass
 * implements setContext, while getContext reads back the stored field.
 */
package binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

public abstract class VideoSavePromptV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final AppCompatTextView cancelText;

  /**
   * Typed as a plain View because only its presence in the layout is needed, not any widget
   * behaviour.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  public Context mContext;

  /**
   * The argument order (closeImage, confirmText, divider, cancelText, titleText) differs from the
   * field order. confirmText, cancelText and titleText share a type, so passing them out of place
   * would compile but mislabel the views.
   */
  public VideoSavePromptV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeImage, AppCompatTextView confirmText, View divider,
      AppCompatTextView cancelText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.confirmText = confirmText;
    this.divider = divider;
    this.cancelText = cancelText;
    this.titleText = titleText;
  }

  /**
   * Supplied by the concrete binding, which stores the value and decides when dependent
   * expressions are re-evaluated.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public static VideoSavePromptV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoSavePromptV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-type result for this layout id.
    return (VideoSavePromptV2Binding)ViewDataBinding.bind(component, view, R.layout.video_save_prompt_v2_layout);
  }

  @NonNull
  public static VideoSavePromptV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Ends in detached inflation through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoSavePromptV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoSavePromptV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VideoSavePromptV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.video_save_prompt_v2_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoSavePromptV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment leaves the root unparented.
    return (VideoSavePromptV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.video_save_prompt_v2_layout, null, false, component);
  }
}
