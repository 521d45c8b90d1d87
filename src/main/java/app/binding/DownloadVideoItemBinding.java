/*
 * Gives a video list item typed access to its duration label, play icon and thumbnail, all
 * children of a ConstraintLayout root. The inflate overloads create the view tree and hand it to
 * bind. bind resolves the three children by id in a fixed order and throws, naming the first one
 * it cannot find.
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

public final class DownloadVideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView videoDurationTv;

  @NonNull
  public final ImageView videoPlayIv;

  @NonNull
  public final ImageView videoThumbnailIv;

  public DownloadVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView videoDurationTv, @NonNull ImageView videoPlayIv,
      @NonNull ImageView videoThumbnailIv) {
    this.rootView = rootView;
    this.videoDurationTv = videoDurationTv;
    this.videoPlayIv = videoPlayIv;
    this.videoThumbnailIv = videoThumbnailIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item's root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout parameters. attachToRoot is false, so the
    // call returns the item root, and the root is attached separately when requested.
    View root = inflater.inflate(R.layout.download_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadVideoItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out to the error below with its id.
    int id;
    missingId: {
      // If both video_play_iv and video_thumbnail_iv are missing, the block exits at
      // video_play_iv, so that id is the one in the exception.
      id = R.id.video_duration_tv;
      TextView videoDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTv == null) {
        break missingId;
      }

      id = R.id.video_play_iv;
      ImageView videoPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIv == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_iv;
      ImageView videoThumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailIv == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException after all three children were found.
      return new DownloadVideoItemBinding((ConstraintLayout) rootView, videoDurationTv,
          videoPlayIv, videoThumbnailIv);
    }
    // The id still holds the last lookup attempted, which is the missing one, and it is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
