/*
 * Binds a test camera layout with a ConstraintLayout root, a CameraView and a TextView flag, and
 * fails fast when either child is absent.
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

import com.evlevio.smarthome.viewer.ui.cameraview.record.CameraView;
import com.sqcom.shangqing.R;

public final class TestCameraActBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cameraFlagTv;

  @NonNull
  public final CameraView cameraView;

  public TestCameraActBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cameraFlagTv,
      @NonNull CameraView cameraView) {
    this.rootView = rootView;
    this.cameraFlagTv = cameraFlagTv;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestCameraActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCameraActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflated ConstraintLayout is what bind receives; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.test_camera_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCameraActBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id searched, so the exception below names cameraFlag if the text view is
    // missing and cameraView if only the camera view is.
    missingId: {
      id = R.id.cameraFlag;
      TextView cameraFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlagTv == null) {
        break missingId;
      }

      id = R.id.cameraView;
      // The found view is treated as a CameraView, and a different class under this id throws
      // ClassCastException on assignment.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TestCameraActBinding((ConstraintLayout) rootView, cameraFlagTv, cameraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
