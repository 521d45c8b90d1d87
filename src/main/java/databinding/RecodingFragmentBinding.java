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

import c.n0_2;
import c.p0_2;

import com.torrelia.calrevel.MyProgressBar;
import com.torrelia.calrevel.R;

import calrevel.RecordingFragment;

/**
 * Binding for R.layout.recoding_fragment. Only recordingLayout gets a click listener; all other
 * views are plain references.
 */
public abstract class RecodingFragmentBinding extends ViewDataBinding {
  @n0_2
  public final TextView delText;

  @n0_2
  public final ImageView deleteIcon;

  @n0_2
  public final LinearLayout deleteRecodingLayout;

  @n0_2
  public final ImageView doneIcon;

  @n0_2
  public final ImageView playIcon;

  @n0_2
  public final TextView playText;

  @n0_2
  public final MyProgressBar progressBar;

  @n0_2
  public final ImageView recodingIcon;

  @n0_2
  public final LinearLayout recodingDoneLayout;

  @n0_2
  public final LinearLayout recodingPlayLayout;

  @n0_2
  public final TextView recodingPromptTv;

  @n0_2
  public final LinearLayout recordingLayout;

  @n0_2
  public final RelativeLayout timeLayout;

  @n0_2
  public final TextView timeTv;

  @n0_2
  public final TextView whiteText;

  /**
   * Written only through setListener so the rebind is scheduled along with it.
   */
  @Bindable
  public RecordingFragment mListener;

  /**
   * recordingLayout comes first in the parameters but last in the fields, so callers must follow
   * this parameter order.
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

  @n0_2
  public static RecodingFragmentBinding inflate(@n0_2 LayoutInflater inflater) {
    // Inflates detached using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @n0_2
  public static RecodingFragmentBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 Object component) {
    // No parent, so the root gets no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recoding_fragment, null, false, component);
  }

  @n0_2
  public static RecodingFragmentBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup root, boolean attachToRoot) {
    // A non-null root is needed when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @n0_2
  public static RecodingFragmentBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup root, boolean attachToRoot, @p0_2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recoding_fragment, root, attachToRoot, component);
  }

  public static RecodingFragmentBinding bind(@n0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecodingFragmentBinding bind(@n0_2 View view, @p0_2 Object component) {
    // The view must be the root of recoding_fragment.
    return (RecodingFragmentBinding)ViewDataBinding.bind(component, view, R.layout.recoding_fragment);
  }

  /**
   * Clicks read the listener when they happen, so replacing it takes effect at once.
   */
  public abstract void setListener(@p0_2 RecordingFragment Listener);

  @p0_2
  public RecordingFragment getListener() {
    return mListener;
  }
}
