/*
 * Binds the choose_device_item_play_back layout to three typed child views through view binding.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up each child by
 * id in a fixed order, then either returns a binding holding them or throws for the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ChooseDevicePlaybackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cloudIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView deviceSelectedIv;

  public ChooseDevicePlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cloudIv, @NonNull TextView deviceNameTv,
      @NonNull ImageView deviceSelectedIv) {
    this.rootView = rootView;
    this.cloudIv = cloudIv;
    this.deviceNameTv = deviceNameTv;
    this.deviceSelectedIv = deviceSelectedIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDevicePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDevicePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only so the root gets layout params from it, and attaching is done by
    // hand below. If attachToParent is true with a null parent, addView fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.choose_device_item_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDevicePlaybackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return and goes to the throw below, with id still holding the lookup
    // that failed. For example, if cloudIv is found but deviceNameTv is not, the message names
    // deviceNameTv's resource.
    missingId: {
      id = R.id.cloudIv;
      ImageView cloudIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudIv == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.deviceSelectedIv;
      ImageView deviceSelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelectedIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root view is not a ConstraintLayout.
      return new ChooseDevicePlaybackBinding((ConstraintLayout) rootView, cloudIv, deviceNameTv,
          deviceSelectedIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
