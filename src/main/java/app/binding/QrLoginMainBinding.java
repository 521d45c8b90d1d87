package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.n0_2;
import c.p0_2;

import com.facebook.login.R;

import e2.a_2;
import e2.b_2;

/**
 * Binds qr_login_main; the button id comes from the login library's R class, the image id from the
 * app's.
 */
public final class QrLoginMainBinding implements a_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final Button loginButton;

  @n0_2
  public final ImageView qrImage;

  public QrLoginMainBinding(@n0_2 ConstraintLayout rootView, @n0_2 Button loginButton,
      @n0_2 ImageView qrImage) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.qrImage = qrImage;
  }

  @Override
  @n0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static QrLoginMainBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static QrLoginMainBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from the app's R class, not the imported login library R.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.qr_login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static QrLoginMainBinding bind(@n0_2 View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Resolved through the imported R, so the layout must use that library id for the button.
      id = R.id.button;
      Button loginButton = b_2.a(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // Checked after the button, so with both missing only the button id is reported.
      id = com.sqcom.shangqing.R.id.imageView22;
      ImageView qrImage = b_2.a(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws.
      return new QrLoginMainBinding((ConstraintLayout) rootView, loginButton, qrImage);
    }
    // getResourceName throws if id is not a known resource, masking the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
