/*
 * Binds the 3D line dialog layout, a ConstraintLayout with a bottom area, two close controls, a 3D
 * icon, a description, a content text and a title. Both inflate overloads end in bind. bind
 * resolves the seven children in a fixed sequence and gives up at the first missing one, naming it
 * in the thrown exception. The dialog code keeps the result and reaches the views only through its
 * final fields, with getRoot giving the view to show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class Live3dLineDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomRoot;

  @NonNull
  public final TextView closeIcon;

  @NonNull
  public final TextView leftCloseIcon;

  @NonNull
  public final TextView threeDContent;

  @NonNull
  public final TextView threeDDesc;

  @NonNull
  public final ImageView threeDIcon;

  @NonNull
  public final TextView titleText;

  public Live3dLineDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomRoot,
      @NonNull TextView closeIcon, @NonNull TextView leftCloseIcon,
      @NonNull TextView threeDContent, @NonNull TextView threeDDesc,
      @NonNull ImageView threeDIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomRoot = bottomRoot;
    this.closeIcon = closeIcon;
    this.leftCloseIcon = leftCloseIcon;
    this.threeDContent = threeDContent;
    this.threeDDesc = threeDDesc;
    this.threeDIcon = threeDIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Live3dLineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the dialog content with no parent, which suits a dialog that sets its own content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Live3dLineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; if attachToParent is true, the explicit addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.live_video_3d_line_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Live3dLineDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The seven lookups run from bottom_root to title, and each failure breaks out with id left at
    // the failing child. For example, when three_d_icon is absent, the two close controls and both
    // texts before it were found, but title is never searched.
    missingId: {
      id = R.id.bottom_root;
      View bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.close_iv;
      TextView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.left_close_iv;
      TextView leftCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftCloseIcon == null) {
        break missingId;
      }

      id = R.id.three_d_content;
      TextView threeDContent = ViewBindings.findChildViewById(rootView, id);
      if (threeDContent == null) {
        break missingId;
      }

      id = R.id.three_d_desc;
      TextView threeDDesc = ViewBindings.findChildViewById(rootView, id);
      if (threeDDesc == null) {
        break missingId;
      }

      id = R.id.three_d_icon;
      ImageView threeDIcon = ViewBindings.findChildViewById(rootView, id);
      if (threeDIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed; the root is cast to ConstraintLayout and must
      // be one.
      return new Live3dLineDialogBinding((ConstraintLayout) rootView, bottomRoot, closeIcon,
          leftCloseIcon, threeDContent, threeDDesc, threeDIcon, titleText);
    }
    // getResourceName gives the name of the first absent child so the failure can be traced to the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
