/*
 * Wraps the video_resolution_item layout: a ConstraintLayout root holding one ImageView and one
 * TextView. inflate creates the tree and calls bind, which finds both children by id. bind throws
 * naming the first one missing, and otherwise returns a binding whose getRoot is the cast root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class VideoResolutionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView videoResolutionBtn;

  @NonNull
  public final TextView videoResolutionTitle;

  public VideoResolutionItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView videoResolutionBtn, @NonNull TextView videoResolutionTitle) {
    this.root = root;
    this.videoResolutionBtn = videoResolutionBtn;
    this.videoResolutionTitle = videoResolutionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoResolutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoResolutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; passing attachToParent as true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.video_resolution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoResolutionItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // The ids are checked in order, image first, so a layout lacking both children reports
    // videoResolutionBtn.
    missingId: {
      id = R.id.videoResolutionBtn;
      ImageView videoResolutionBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionBtn == null) {
        break missingId;
      }

      id = R.id.videoResolutionTitle;
      TextView videoResolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new VideoResolutionItemBinding((ConstraintLayout) rootView, videoResolutionBtn,
          videoResolutionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
