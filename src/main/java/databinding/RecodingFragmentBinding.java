/*
 * Declares the views of the recoding_fragment screen and its single RecordingFragment listener
 * variable, plus the static inflate and bind entry points. The views cover a timer area, a prompt
 * and progress bar, and the play, record, delete and done controls with their icons and labels.
 * Overloads without a component forward to their component-taking twins using DataBindingUtil's
 * default component, and those twins ask ViewDataBinding to build the binding for the layout id.
 * The listener is set through the abstract setter, so the concrete binding can record the change
 * and notify observers.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.calrevel.MyProgressBar;
import com.torrelia.calrevel.R;

import calrevel.RecordingFragment;

public abstract class RecodingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView delText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout deleteRecodingLayout;

  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView playText;

  @NonNull
  public final MyProgressBar progressBar;

  @NonNull
  public final ImageView recodingIcon;

  @NonNull
  public final LinearLayout recodingDoneLayout;

  @NonNull
  public final LinearLayout recodingPlayLayout;

  @NonNull
  public final TextView recodingPromptTv;

  /**
   * The only view to which the concrete binding attaches a click callback.
   */
  @NonNull
  public final LinearLayout recordingLayout;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView whiteText;

  /**
   * Receives clicks from recordingLayout through the concrete binding; while it is null, those
   * clicks are ignored.
   */
  @Bindable
  public RecordingFragment mListener;

  /**
   * Parameters begin with recordingLayout and then follow the field order; the subclass fills them
   * from bindings slots, so many same-typed views depend on that order being kept.
   */
  public RecodingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout recordingLayout, TextView delText, ImageView deleteIcon,
      LinearLayout deleteRecodingLayout, ImageView doneIcon, ImageView playIcon, TextView playText,
      MyProgressBar progressBar, ImageView recodingIcon, LinearLayout recodingDoneLayout,
      LinearLayout recodingPlayLayout, TextView recodingPromptTv, RelativeLayout timeLayout,
      TextView timeTv, TextView whiteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordingLayout = recordingLayout;
    this.delText = delText;
    this.deleteIcon = deleteIcon;
    this.deleteRecodingLayout = deleteRecodingLayout;
    this.doneIcon = doneIcon;
    this.playIcon = playIcon;
    this.playText = playText;
    this.progressBar = progressBar;
    this.recodingIcon = recodingIcon;
    this.recodingDoneLayout = recodingDoneLayout;
    this.recodingPlayLayout = recodingPlayLayout;
    this.recodingPromptTv = recodingPromptTv;
    this.timeLayout = timeLayout;
    this.timeTv = timeTv;
    this.whiteText = whiteText;
  }

  @NonNull
  public static RecodingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecodingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller attaches the returned root, as a fragment does when returning
    // it from onCreateView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recoding_fragment, null, false, component);
  }

  @NonNull
  public static RecodingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecodingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recoding_fragment, root, attachToRoot, component);
  }

  public static RecodingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecodingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from recoding_fragment.
    return (RecodingFragmentBinding)ViewDataBinding.bind(component, view, R.layout.recoding_fragment);
  }

  /**
   * The concrete setter marks the listener dirty, notifies property observers and requests a
   * rebind.
   */
  public abstract void setListener(@Nullable RecordingFragment Listener);

  @Nullable
  public RecordingFragment getListener() {
    return mListener;
  }
}
