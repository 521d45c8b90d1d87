package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.n0_2;
import c.p0_2;

import com.yalantis.ucrop.R;

import e2.a_2;
import e2.b_2;

/**
 * Binds add_device_learn_more_activity; content_text comes from the imported library R, the other
 * ids from the app's R.
 */
public final class AddDeviceLearnMoreBinding implements a_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final TextView contentText;

  @n0_2
  public final LinearLayout feedbackLayout;

  @n0_2
  public final TextView moreHelpText;

  @n0_2
  public final TextView promptTitle;

  public AddDeviceLearnMoreBinding(@n0_2 ConstraintLayout rootView,
      @n0_2 TextView contentText, @n0_2 LinearLayout feedbackLayout,
      @n0_2 TextView moreHelpText, @n0_2 TextView promptTitle) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.feedbackLayout = feedbackLayout;
    this.moreHelpText = moreHelpText;
    this.promptTitle = promptTitle;
  }

  @Override
  @n0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static AddDeviceLearnMoreBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static AddDeviceLearnMoreBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Layout id from the app's R class, since the imported R is a library's.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.add_device_learn_more_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static AddDeviceLearnMoreBinding bind(@n0_2 View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // This id resolves through the imported library R, so the layout must reuse that id.
      id = R.id.content_text;
      TextView contentText = b_2.a(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Remaining ids use the app's R; lookups stop at the first missing one.
      id = com.sqcom.shangqing.R.id.feedback_layout;
      LinearLayout feedbackLayout = b_2.a(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.more_help_tv;
      TextView moreHelpText = b_2.a(rootView, id);
      if (moreHelpText == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.prompt_title;
      TextView promptTitle = b_2.a(rootView, id);
      if (promptTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new AddDeviceLearnMoreBinding((ConstraintLayout) rootView, contentText, feedbackLayout,
          moreHelpText, promptTitle);
    }
    // id is the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
