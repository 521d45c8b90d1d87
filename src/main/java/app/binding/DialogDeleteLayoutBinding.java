/*
 * Gives typed access to the three text views of the delete confirmation dialog, under a
 * ConstraintLayout root. inflate inflates detached, adds the view to the parent itself if asked,
 * and hands the root to bind. bind finds the cancel, confirm and title views in that order. It
 * throws a NullPointerException naming the first missing one, so a binding is returned only when
 * all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class DialogDeleteLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogDeleteCancelTv;

  @NonNull
  public final AppCompatTextView dialogDeleteConfirmTv;

  @NonNull
  public final AppCompatTextView dialogDeleteTitleTv;

  /**
   * Stores the views as given, with no lookup. Callers that skip bind must pass views that belong
   * to this layout.
   */
  public DialogDeleteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogDeleteCancelTv,
      @NonNull AppCompatTextView dialogDeleteConfirmTv,
      @NonNull AppCompatTextView dialogDeleteTitleTv) {
    this.rootView = rootView;
    this.dialogDeleteCancelTv = dialogDeleteCancelTv;
    this.dialogDeleteConfirmTv = dialogDeleteConfirmTv;
    this.dialogDeleteTitleTv = dialogDeleteTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done manually below. If attachToParent is true with a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_delete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id pointing at the dialog view that
    // was not found.
    missingId: {
      id = R.id.dialog_delete_cancel_tv;
      AppCompatTextView dialogDeleteCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteCancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_delete_confirm_tv;
      AppCompatTextView dialogDeleteConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteConfirmTv == null) {
        break missingId;
      }

      id = R.id.dialog_delete_title_tv;
      AppCompatTextView dialogDeleteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteTitleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with a ClassCastException.
      return new DialogDeleteLayoutBinding((ConstraintLayout) rootView, dialogDeleteCancelTv,
          dialogDeleteConfirmTv, dialogDeleteTitleTv);
    }
    // Turns the numeric id into its "package:id/name" resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
