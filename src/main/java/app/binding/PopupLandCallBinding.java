package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sqcom.shangqing.R;

/**
 * View binding for popup_land_call_layout with two required text buttons.
 */
public final class PopupLandCallBinding implements e2.a_2 {

  @c.n0_2
  public final ConstraintLayout root;

  @c.n0_2
  public final TextView videoCallBtn;

  @c.n0_2
  public final TextView voiceCallBtn;

  public PopupLandCallBinding(@c.n0_2 ConstraintLayout root,
      @c.n0_2 TextView videoCallBtn, @c.n0_2 TextView voiceCallBtn) {
    this.root = root;
    this.videoCallBtn = videoCallBtn;
    this.voiceCallBtn = voiceCallBtn;
  }

  @Override
  @c.n0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @c.n0_2
  public static PopupLandCallBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static PopupLandCallBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added, so bind() gets the layout root. A null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.popup_land_call_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static PopupLandCallBinding bind(@c.n0_2 View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the missing view.
      id = R.id.videoCallBtn;
      TextView videoCallBtn = (TextView) e2.b_2.a(rootView, id);
      if (videoCallBtn == null) {
        break missingId;
      }

      id = R.id.voiceCallBtn;
      TextView voiceCallBtn = (TextView) e2.b_2.a(rootView, id);
      if (voiceCallBtn == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws.
      return new PopupLandCallBinding((ConstraintLayout) rootView, videoCallBtn, voiceCallBtn);
    }
    // The message carries the resource name of whichever button was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
