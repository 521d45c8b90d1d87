/*
 * Binds the dialog_immersion_call_layout layout, three text views under a ConstraintLayout root.
 * inflate builds the views and passes the root to bind. bind looks up the three ids in order and
 * returns the holder only when all are found; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.base.R;

public final class DialogImmersionCallLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView videoCallBtn;

  @NonNull
  public final TextView voiceCallBtn;

  public DialogImmersionCallLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView videoCallBtn, @NonNull TextView voiceCallBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.videoCallBtn = videoCallBtn;
    this.voiceCallBtn = voiceCallBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImmersionCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImmersionCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the R imported in this file is a different class
    // from the one that holds this layout.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.dialog_immersion_call_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImmersionCallLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // cancelBtn resolves through the imported R, while the next two ids use the fully qualified
      // R class; findChildViewById matches integers only, so each id must be the one the layout
      // declares.
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.videoCallBtn;
      TextView videoCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCallBtn == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.voiceCallBtn;
      TextView voiceCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallBtn == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new DialogImmersionCallLayoutBinding((ConstraintLayout) rootView, cancelBtn,
          videoCallBtn, voiceCallBtn);
    }
    // getResourceName turns the failing id into a readable name for the message; an id with no
    // resource entry throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
