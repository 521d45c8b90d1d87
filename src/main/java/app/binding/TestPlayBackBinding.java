/*
 * Binds a layout whose only required child is the playback root view, under a ConstraintLayout
 * root. inflate inflates fragment_test_play_back and attaches it to the parent only on request.
 * bind returns the binding, or throws naming playBackRoot if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evlevio.smarthome.viewer.ui.playback.ui.HMPlayBackRootLayout;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TestPlayBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A custom layout class, found by id and held with its own type so callers need no cast.
   */
  @NonNull
  public final HMPlayBackRootLayout playBackRoot;

  public TestPlayBackBinding(@NonNull ConstraintLayout rootView,
                             @NonNull HMPlayBackRootLayout playBackRoot) {
    this.rootView = rootView;
    this.playBackRoot = playBackRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. The explicit addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_test_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestPlayBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.playBackRoot;
      HMPlayBackRootLayout playBackRoot = ViewBindings.findChildViewById(rootView, id);
      if (playBackRoot == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new TestPlayBackBinding((ConstraintLayout) rootView, playBackRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
