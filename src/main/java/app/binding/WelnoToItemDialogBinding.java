/*
 * Gives typed access to the views of the multi_light_item_dialog layout under a ConstraintLayout
 * root: three TextViews, cancel, chegeName and editWelnoTo, and a LinearLayout selectLayout.
 * inflate builds the tree from that layout and forwards the root to bind. bind resolves the four
 * ids in order and constructs the binding only when all are present, otherwise throwing a
 * NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class WelnoToItemDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView chegeName;

  @NonNull
  public final TextView editWelnoTo;

  @NonNull
  public final LinearLayout selectLayout;

  /**
   * Stores the views unchecked; bind is the path that ensures each one exists.
   */
  public WelnoToItemDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView chegeName, @NonNull TextView editWelnoTo,
      @NonNull LinearLayout selectLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.chegeName = chegeName;
    this.editWelnoTo = editWelnoTo;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelnoToItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelnoToItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here and is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.multi_light_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelnoToItemDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run cancel, chege_name, edit_multi_light, select_layout; the first absent one in
    // that order is the one reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chege_name;
      TextView chegeName = ViewBindings.findChildViewById(rootView, id);
      if (chegeName == null) {
        break missingId;
      }

      // The editWelnoTo field is bound to the view whose id is edit_multi_light.
      id = R.id.edit_multi_light;
      TextView editWelnoTo = ViewBindings.findChildViewById(rootView, id);
      if (editWelnoTo == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a ConstraintLayout root.
      return new WelnoToItemDialogBinding((ConstraintLayout) rootView, cancel, chegeName,
          editWelnoTo, selectLayout);
    }
    // Puts the missing view's full resource name, such as one ending in id/select_layout, into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
