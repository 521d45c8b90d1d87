/*
 * Gives typed access to the views of the dialog_check_version layout: two buttons, a content
 * container, title and message text, and two plain views. inflate creates the layout and passes
 * its root to bind. bind finds all seven children by id in order and constructs the binding. The
 * first absent view ends the lookup with a NullPointerException carrying its resource name.
 * getRoot returns the RelativeLayout root, and all fields are fixed after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class DialogCheckVersionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button dialogNeutral;

  @NonNull
  public final Button dialogPositive;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, since nothing beyond the base class is needed for view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Also a plain View, bound to the view_title id, separate from the title TextView.
   */
  @NonNull
  public final View viewTitle;

  public DialogCheckVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogNeutral, @NonNull Button dialogPositive,
      @NonNull LinearLayout contentLayout, @NonNull TextView message, @NonNull TextView title,
      @NonNull View viewLine, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.dialogNeutral = dialogNeutral;
    this.dialogPositive = dialogPositive;
    this.contentLayout = contentLayout;
    this.message = message;
    this.title = title;
    this.viewLine = viewLine;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating with false, so bind always receives the dialog's own root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_check_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckVersionBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the failure path can report exactly which view is
    // missing.
    int id;
    missingId: {
      id = R.id.dialog_neutral;
      Button dialogNeutral = ViewBindings.findChildViewById(rootView, id);
      if (dialogNeutral == null) {
        break missingId;
      }

      id = R.id.dialog_positive;
      Button dialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositive == null) {
        break missingId;
      }

      // This id and the message id below are taken from the com.hm.base package rather than the
      // app package. The layout must use those ids for the lookups to succeed.
      id = com.hm.base.R.id.linear;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.hm.base.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Bound to R.id.title, the same id RecordingVideoPromptBinding uses for its title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogCheckVersionBinding((RelativeLayout) rootView, dialogNeutral, dialogPositive,
          contentLayout, message, title, viewLine, viewTitle);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
