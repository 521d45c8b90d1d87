/*
 * Holds direct references to the eight views of a prompt layout: a ConstraintLayout root, three
 * text views, an image view and three plain views. inflate creates the layout without attaching
 * it, adds it to the parent only when asked, and passes the root to bind. bind finds each child by
 * id and throws with the name of the first one it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * All fields are final and assigned once; there is no variable or change tracking.
 */
public final class SaveVideoImagePromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView clientSaveVideoSucText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView shareBut;

  @NonNull
  public final TextView toView;

  public SaveVideoImagePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clientSaveVideoSucText, @NonNull ImageView close, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull TextView shareBut,
      @NonNull TextView toView) {
    this.rootView = rootView;
    this.clientSaveVideoSucText = clientSaveVideoSucText;
    this.close = close;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.shareBut = shareBut;
    this.toView = toView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveVideoImagePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveVideoImagePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root, not the parent, so bind searches the
    // right tree; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.save_video_and_image_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveVideoImagePromptBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the first child not found,
    // checked in field order from the text view to toView.
    missingId: {
      id = R.id.client_save_video_suc_text;
      TextView clientSaveVideoSucText = ViewBindings.findChildViewById(rootView, id);
      if (clientSaveVideoSucText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.share_but;
      TextView shareBut = ViewBindings.findChildViewById(rootView, id);
      if (shareBut == null) {
        break missingId;
      }

      id = R.id.to_view;
      TextView toView = ViewBindings.findChildViewById(rootView, id);
      if (toView == null) {
        break missingId;
      }

      // Built only once all seven children are found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SaveVideoImagePromptBinding((ConstraintLayout) rootView, clientSaveVideoSucText,
          close, line1, line2, line3, shareBut, toView);
    }
    // The resource name makes the NullPointerException message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
