/*
 * Binds the views of R.layout.edit_scene_dialog, rooted at a ConstraintLayout, so callers can
 * reach the text field, the two LightControlSeekBar views with their labels and the text buttons
 * without their own id lookups. inflate creates the tree and hands its root to bind, which checks
 * thirteen child ids in a fixed order and calls the constructor only when every one was found. The
 * first absent id ends the bind with an exception, so a layout variant lacking any of these views
 * cannot be bound by this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.LightControlSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditSceneDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText addSceneEdit;

  /**
   * Held as plain View, so bind accepts any widget under addSceneRoot, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View addSceneRoot;

  @NonNull
  public final LightControlSeekBar brightnessSeekBar;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LightControlSeekBar colorTemperatureSeekBar;

  @NonNull
  public final TextView colorTemperatureText;

  @NonNull
  public final TextView deleteButton;

  /**
   * Looked up under its own id deleteBtnClick, separate from deleteButton; only View is required
   * of it.
   */
  @NonNull
  public final View deleteButtonClick;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView saveButton;

  /**
   * Stores the references as given, without the presence checks that bind performs, so an instance
   * built directly is only as complete as its arguments.
   */
  public EditSceneDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText addSceneEdit, @NonNull View addSceneRoot,
      @NonNull LightControlSeekBar brightnessSeekBar, @NonNull TextView brightnessText,
      @NonNull TextView cancelButton, @NonNull LightControlSeekBar colorTemperatureSeekBar,
      @NonNull TextView colorTemperatureText, @NonNull TextView deleteButton,
      @NonNull View deleteButtonClick, @NonNull TextView dialogText, @NonNull View line,
      @NonNull View line2, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.addSceneEdit = addSceneEdit;
    this.addSceneRoot = addSceneRoot;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessText = brightnessText;
    this.cancelButton = cancelButton;
    this.colorTemperatureSeekBar = colorTemperatureSeekBar;
    this.colorTemperatureText = colorTemperatureText;
    this.deleteButton = deleteButton;
    this.deleteButtonClick = deleteButtonClick;
    this.dialogText = dialogText;
    this.line = line;
    this.line2 = line2;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSceneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSceneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView instead of by the inflater because inflating with attachToRoot
    // true returns the parent, while bind needs the layout's own root to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.edit_scene_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSceneDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // Field names differ from several ids: brightnessPB feeds brightnessSeekBar, brightnessTv
      // feeds brightnessText, and the Btn ids feed the fields ending in Button, so trace a view to
      // the layout by its id.
      id = R.id.addSceneEdit;
      EditText addSceneEdit = ViewBindings.findChildViewById(rootView, id);
      if (addSceneEdit == null) {
        break missingId;
      }

      id = R.id.addSceneRoot;
      View addSceneRoot = ViewBindings.findChildViewById(rootView, id);
      if (addSceneRoot == null) {
        break missingId;
      }

      id = R.id.brightnessPB;
      // findChildViewById is generic, so the cast to LightControlSeekBar happens at this
      // assignment; a view of another class under brightnessPB throws ClassCastException instead
      // of breaking out.
      LightControlSeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.brightnessTv;
      TextView brightnessText = ViewBindings.findChildViewById(rootView, id);
      if (brightnessText == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.colorTemperaturePB;
      LightControlSeekBar colorTemperatureSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (colorTemperatureSeekBar == null) {
        break missingId;
      }

      id = R.id.colorTemperatureTv;
      TextView colorTemperatureText = ViewBindings.findChildViewById(rootView, id);
      if (colorTemperatureText == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteBtnClick;
      View deleteButtonClick = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonClick == null) {
        break missingId;
      }

      id = R.id.dialogTv;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters. Many of them are TextView or
      // View, so a swapped pair would still compile and bind the wrong views.
      return new EditSceneDialogBinding((ConstraintLayout) rootView, addSceneEdit, addSceneRoot,
          brightnessSeekBar, brightnessText, cancelButton, colorTemperatureSeekBar,
          colorTemperatureText, deleteButton, deleteButtonClick, dialogText, line, line2,
          saveButton);
    }
    // Example: if only saveBtn is absent, the first twelve lookups succeed, id ends as
    // R.id.saveBtn, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
