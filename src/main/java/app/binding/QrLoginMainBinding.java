/*
 * Binds the qr_login_main layout, a ConstraintLayout root with a Button and an ImageView exposed
 * as loginButton and qrImage. inflate creates the views and defers to bind. bind finds both views
 * by id in that order and throws NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QrLoginMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView qrImage;

  public QrLoginMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button loginButton,
      @NonNull ImageView qrImage) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.qrImage = qrImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attachToRoot false keeps the returned view as the
    // layout root that bind expects.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.qr_login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrLoginMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // This id is read through the imported R class and the next one through the app's fully
      // qualified R, so both must resolve to ids present in the inflated layout.
      id = R.id.button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.imageView22;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new QrLoginMainBinding((ConstraintLayout) rootView, loginButton, qrImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
