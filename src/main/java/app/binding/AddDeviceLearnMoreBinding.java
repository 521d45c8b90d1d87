package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yalantis.ucrop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds add_device_learn_more_activity; content_text comes from the imported library R, the other
 * ids from the app's R.
 */
public final class AddDeviceLearnMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final TextView moreHelpText;

  @NonNull
  public final TextView promptTitle;

  public AddDeviceLearnMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull LinearLayout feedbackLayout,
      @NonNull TextView moreHelpText, @NonNull TextView promptTitle) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.feedbackLayout = feedbackLayout;
    this.moreHelpText = moreHelpText;
    this.promptTitle = promptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout id from the app's R class, since the imported R is a library's.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.add_device_learn_more_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceLearnMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // This id resolves through the imported library R, so the layout must reuse that id.
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Remaining ids use the app's R; lookups stop at the first missing one.
      id = com.sqcom.shangqing.R.id.feedback_layout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.more_help_tv;
      TextView moreHelpText = ViewBindings.findChildViewById(rootView, id);
      if (moreHelpText == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.prompt_title;
      TextView promptTitle = ViewBindings.findChildViewById(rootView, id);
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
