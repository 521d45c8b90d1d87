/*
 * Binds the local_file_play_main layout, which has a ConstraintLayout root and exactly one
 * required child, a LocalFilePlayView. inflate builds the tree and hands it to bind. bind either
 * wraps both views or throws naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlevio.smarthome.viewer.api.ui.LocalFilePlayView;
import com.sqcom.shangqing.R;

public final class LocalFilePlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LocalFilePlayView localPlayView;

  public LocalFilePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalFilePlayView localPlayView) {
    this.rootView = rootView;
    this.localPlayView = localPlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFilePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFilePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens separately through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.local_file_play_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFilePlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID uses mixed case, local_Play_view, and must match the layout entry exactly.
      id = R.id.local_Play_view;
      LocalFilePlayView localPlayView = ViewBindings.findChildViewById(rootView, id);
      if (localPlayView == null) {
        break missingId;
      }

      return new LocalFilePlayBinding((ConstraintLayout) rootView, localPlayView);
    }
    // Only one lookup exists, so reaching this line always means local_Play_view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
