/*
 * Gives typed access to the views of commit_sound_failed_dialog_layout. inflate creates the tree,
 * and bind finds seven required children under the root (one button and six TextView-based views)
 * and passes them to the constructor. getRoot returns the ConstraintLayout root. Any missing child
 * aborts bind with a NullPointerException that names its resource.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class CommitSoundFailedDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.confirm_know_btn, so the field name and the layout id differ; search for
   * the id when editing the layout.
   */
  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * Typed as a TextView, so only TextView calls apply to it, whatever the name suggests.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView tips1;

  @NonNull
  public final AppCompatTextView tips2;

  @NonNull
  public final AppCompatTextView tips3;

  @NonNull
  public final AppCompatTextView title;

  public CommitSoundFailedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull TextView line,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView tips1,
      @NonNull AppCompatTextView tips2, @NonNull AppCompatTextView tips3,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.line = line;
    this.subtitle = subtitle;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tips3 = tips3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitSoundFailedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the dialog root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitSoundFailedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; parent, when given, only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.commit_sound_failed_dialog_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitSoundFailedDialogBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // A break leaves id set to the child that was not found; the return runs only once all seven
    // are present.
    missingId: {
      id = R.id.confirm_know_btn;
      // Searches below rootView only. A view with this id but a type other than AppCompatButton
      // throws ClassCastException here.
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tips1;
      AppCompatTextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      AppCompatTextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tips3;
      AppCompatTextView tips3 = ViewBindings.findChildViewById(rootView, id);
      if (tips3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CommitSoundFailedDialogBinding((ConstraintLayout) rootView, confirmButton, line,
          subtitle, tips1, tips2, tips3, title);
    }
    // Example: if tips2 is missing, confirm_know_btn, line, subtitle and tips1 are found first,
    // and the exception names the tips2 id as package:id/tips2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
