/*
 * Wraps the face_manager_layout layout, whose one required child is a FrameLayout with id
 * content_layout. bind either returns the holder or throws naming that id. The layout comes from
 * the com.sqcom.shangqing R class, while the id comes from the com.torrelia.login R class imported
 * here as R.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.login.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FaceManagerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout contentLayout;

  public FaceManagerLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FaceManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root; addView follows only when
    // attaching is requested.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.face_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceManagerLayoutBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the failure path throws directly.
    int id = R.id.content_layout;
    FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root element is not a ConstraintLayout.
    return new FaceManagerLayoutBinding((ConstraintLayout) rootView, contentLayout);
  }
}
