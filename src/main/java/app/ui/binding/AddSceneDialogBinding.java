/*
 * Binds the add-scene dialog layout to typed fields. inflate builds the view tree and passes it to
 * bind, which looks up the seven required child views by id and builds the binding only when every
 * one is found. The labeled block is left at the first missing view, and the id tried last names
 * it in the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class AddSceneDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText sceneEdit;

  @NonNull
  public final View sceneRoot;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView saveButton;

  /**
   * Stores the views as given; bind has already checked that none of them is missing.
   */
  public AddSceneDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText sceneEdit,
      @NonNull View sceneRoot, @NonNull TextView tipText, @NonNull TextView cancelButton,
      @NonNull TextView dialogText, @NonNull View divider, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.sceneEdit = sceneEdit;
    this.sceneRoot = sceneRoot;
    this.tipText = tipText;
    this.cancelButton = cancelButton;
    this.dialogText = dialogText;
    this.divider = divider;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout params declared on the root element are not applied.
   */
  @NonNull
  public static AddSceneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSceneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true it is added explicitly,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.add_scene_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSceneDialogBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several views are absent
    // only the earliest one in this order is reported.
    missingId: {
      id = R.id.addSceneEdit;
      EditText sceneEdit = ViewBindings.findChildViewById(rootView, id);
      if (sceneEdit == null) {
        break missingId;
      }

      id = R.id.addSceneRoot;
      View sceneRoot = ViewBindings.findChildViewById(rootView, id);
      if (sceneRoot == null) {
        break missingId;
      }

      id = R.id.addSceneTipTv;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialogTv;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new AddSceneDialogBinding((ConstraintLayout) rootView, sceneEdit, sceneRoot, tipText,
          cancelButton, dialogText, divider, saveButton);
    }
    // getResourceName gives the full name, such as package:id/saveBtn, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
