/*
 * Wraps the capture bottom-dialog layout in a holder that exposes its root and four child views as
 * public final fields. Both inflate overloads build the view tree and pass it to bind, which looks
 * each child up by id and constructs the holder only once all are found, so bind never returns a
 * partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

/**
 * A view binding class for the layout {@code capture_bootom_dialog_layout.xml}.
 *
 * <p>Includes convenient static factory methods for inflating the layout, as well as taking
 * an existing root to bind against.
 */
public final class CaptureBottomDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView dialogContentTv;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final Button manuallyAdd;

  /**
   * Stores the references unchecked; bind is the path that finds and verifies each view before
   * calling here.
   */
  public CaptureBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull TextView dialogContentTv,
      @NonNull TextView dialogTitleTv, @NonNull Button manuallyAdd) {
    this.rootLayout = rootView;
    this.cancelBtn = cancelBtn;
    this.dialogContentTv = dialogContentTv;
    this.dialogTitleTv = dialogTitleTv;
    this.manuallyAdd = manuallyAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CaptureBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; the view is added in
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.capture_bootom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureBottomDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which goes into the error message.
    int id;
    // Lookups run in a fixed order and only the first missing view is reported: if cancel_btn and
    // dialog_content_tv exist but dialog_title_tv does not, id still holds R.id.dialog_title_tv at
    // the break.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_content_tv;
      TextView dialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.manually_add;
      Button manuallyAdd = ViewBindings.findChildViewById(rootView, id);
      if (manuallyAdd == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed and throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new CaptureBottomDialogBinding((ConstraintLayout) rootView, cancelBtn,
          dialogContentTv, dialogTitleTv, manuallyAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
