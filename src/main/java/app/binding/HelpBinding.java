/*
 * Binds the help layout, whose root is a LinearLayout, to seventeen required child views. These
 * are RelativeLayout rows, ConstraintLayout containers, and the ImageView and TextView items
 * inside them. inflate builds the tree and passes it to bind. bind resolves each ID in turn and
 * either returns a complete binding or throws naming the first absent ID. The fields are final and
 * point at the views in the tree, so code that changes them changes the visible screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class HelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commonQuestionLayout;

  @NonNull
  public final RelativeLayout contactUs;

  @NonNull
  public final RelativeLayout followWeixinLayout;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final ImageView ivHelpEmail;

  @NonNull
  public final ConstraintLayout ivHelpEmailCl;

  @NonNull
  public final ImageView ivHelpFeed;

  @NonNull
  public final ConstraintLayout ivHelpFeedCl;

  @NonNull
  public final ImageView ivHelpServer;

  @NonNull
  public final ConstraintLayout ivHelpServerCl;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final RelativeLayout problemFeedback;

  @NonNull
  public final RelativeLayout sendLogLayout;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final ConstraintLayout tvContactCl;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvServer;

  /**
   * Assigns each argument to its field unchecked. The non-null guarantee comes from bind, which
   * builds an instance only after every lookup has succeeded.
   */
  public HelpBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout commonQuestionLayout,
      @NonNull RelativeLayout contactUs, @NonNull RelativeLayout followWeixinLayout,
      @NonNull RelativeLayout helpLayout, @NonNull ImageView ivHelpEmail,
      @NonNull ConstraintLayout ivHelpEmailCl, @NonNull ImageView ivHelpFeed,
      @NonNull ConstraintLayout ivHelpFeedCl, @NonNull ImageView ivHelpServer,
      @NonNull ConstraintLayout ivHelpServerCl, @NonNull ImageView ivServer,
      @NonNull RelativeLayout problemFeedback, @NonNull RelativeLayout sendLogLayout,
      @NonNull TextView tvContact, @NonNull ConstraintLayout tvContactCl, @NonNull TextView tvHi,
      @NonNull TextView tvServer) {
    this.rootView = rootView;
    this.commonQuestionLayout = commonQuestionLayout;
    this.contactUs = contactUs;
    this.followWeixinLayout = followWeixinLayout;
    this.helpLayout = helpLayout;
    this.ivHelpEmail = ivHelpEmail;
    this.ivHelpEmailCl = ivHelpEmailCl;
    this.ivHelpFeed = ivHelpFeed;
    this.ivHelpFeedCl = ivHelpFeedCl;
    this.ivHelpServer = ivHelpServer;
    this.ivHelpServerCl = ivHelpServerCl;
    this.ivServer = ivServer;
    this.problemFeedback = problemFeedback;
    this.sendLogLayout = sendLogLayout;
    this.tvContact = tvContact;
    this.tvContactCl = tvContactCl;
    this.tvHi = tvHi;
    this.tvServer = tvServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout cast in bind. Parent code adds or measures this root, not the inner
    // help_layout row.
    return rootView;
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root lacks container layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of inflation on purpose. The parent only shapes the layout params, and
    // addView below attaches when asked. attachToParent true with a null parent therefore throws
    // at addView.
    View root = inflater.inflate(R.layout.help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit. Any lookup that yields null breaks out past the
    // constructor, and because id was set just before that lookup, the failure message reports
    // exactly that child.
    missingId: {
      // IDs for the RelativeLayout rows use underscores while their fields use camel case. The
      // mapping must be kept by hand if a layout ID is renamed.
      id = R.id.common_question_layout;
      RelativeLayout commonQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonQuestionLayout == null) {
        break missingId;
      }

      id = R.id.contact_us;
      RelativeLayout contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.follow_weixin_layout;
      RelativeLayout followWeixinLayout = ViewBindings.findChildViewById(rootView, id);
      if (followWeixinLayout == null) {
        break missingId;
      }

      id = R.id.help_layout;
      RelativeLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.ivHelpEmail;
      ImageView ivHelpEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpEmail == null) {
        break missingId;
      }

      // Each icon and its surrounding ConstraintLayout have separate IDs and are both required, so
      // removing only the wrapper from the layout still makes binding fail.
      id = R.id.ivHelpEmailCl;
      ConstraintLayout ivHelpEmailCl = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpEmailCl == null) {
        break missingId;
      }

      id = R.id.ivHelpFeed;
      ImageView ivHelpFeed = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpFeed == null) {
        break missingId;
      }

      id = R.id.ivHelpFeedCl;
      ConstraintLayout ivHelpFeedCl = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpFeedCl == null) {
        break missingId;
      }

      id = R.id.ivHelpServer;
      ImageView ivHelpServer = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpServer == null) {
        break missingId;
      }

      id = R.id.ivHelpServerCl;
      ConstraintLayout ivHelpServerCl = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpServerCl == null) {
        break missingId;
      }

      id = R.id.ivServer;
      ImageView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.problem_feedback;
      RelativeLayout problemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (problemFeedback == null) {
        break missingId;
      }

      id = R.id.send_log_layout;
      RelativeLayout sendLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLogLayout == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvContactCl;
      ConstraintLayout tvContactCl = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCl == null) {
        break missingId;
      }

      id = R.id.tvHi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tvServer;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout. Handing bind a view from another
      // layout fails here or at an earlier lookup.
      return new HelpBinding((LinearLayout) rootView, commonQuestionLayout, contactUs,
          followWeixinLayout, helpLayout, ivHelpEmail, ivHelpEmailCl, ivHelpFeed, ivHelpFeedCl,
          ivHelpServer, ivHelpServerCl, ivServer, problemFeedback, sendLogLayout, tvContact,
          tvContactCl, tvHi, tvServer);
    }
    // On a missing child this turns the int ID back into its package:type/entry name before
    // throwing, so the log shows the resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
