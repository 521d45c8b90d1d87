/*
 * Gives typed access to two TextViews under a ConstraintLayout root: inflate inflates the layout
 * and calls bind, and bind finds both views or throws naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sqcom.shangqing.R;

public final class PopupLandCallBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final TextView videoCallBtn;

  @androidx.annotation.NonNull
  public final TextView voiceCallBtn;

  public PopupLandCallBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull TextView videoCallBtn, @androidx.annotation.NonNull TextView voiceCallBtn) {
    this.root = root;
    this.videoCallBtn = videoCallBtn;
    this.voiceCallBtn = voiceCallBtn;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static PopupLandCallBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PopupLandCallBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get fitting LayoutParams, then attaches through addView when
    // asked; a non-null parent is required in that case.
    View root = inflater.inflate(R.layout.popup_land_call_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PopupLandCallBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // videoCallBtn is checked first, so if both views are absent the exception names
      // videoCallBtn.
      id = R.id.videoCallBtn;
      TextView videoCallBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (videoCallBtn == null) {
        break missingId;
      }

      id = R.id.voiceCallBtn;
      TextView voiceCallBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (voiceCallBtn == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast requires rootView itself to be a ConstraintLayout.
      return new PopupLandCallBinding((ConstraintLayout) rootView, videoCallBtn, voiceCallBtn);
    }
    // Runs only after a break; id then holds whichever of the two IDs was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
