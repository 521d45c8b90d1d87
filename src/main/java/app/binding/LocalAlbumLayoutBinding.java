/*
 * Binds the localalbum_layout layout, whose root is a LinearLayout, to four RelativeLayout
 * children. inflate builds the view tree and passes its root to bind. bind finds each child by id
 * in a fixed order and either returns the binding or throws, naming the first missing id. The
 * fields are final, so one binding refers to a single view tree for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class LocalAlbumLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout downloadCloudLayout;

  @NonNull
  public final RelativeLayout downloadRecordLayout;

  @NonNull
  public final RelativeLayout localPicLayout;

  @NonNull
  public final RelativeLayout localVideoLayout;

  /**
   * Stores the four views as given with no checks; bind is the path that first confirms each one
   * exists.
   */
  public LocalAlbumLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout downloadCloudLayout, @NonNull RelativeLayout downloadRecordLayout,
      @NonNull RelativeLayout localPicLayout, @NonNull RelativeLayout localVideoLayout) {
    this.rootView = rootView;
    this.downloadCloudLayout = downloadCloudLayout;
    this.downloadRecordLayout = downloadRecordLayout;
    this.localPicLayout = localPicLayout;
    this.localVideoLayout = localVideoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives layout params for parent while still
    // returning the inflated root for bind.
    View root = inflater.inflate(R.layout.localalbum_layout, parent, false);
    // A true attachToParent with a null parent fails at addView, since parent is used without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalAlbumLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.download_cloud_layout;
      RelativeLayout downloadCloudLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadCloudLayout == null) {
        break missingId;
      }

      id = R.id.download_record_layout;
      RelativeLayout downloadRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadRecordLayout == null) {
        break missingId;
      }

      // Field names differ from ids: localPicLayout is found by relayout_time_loacal_pic and
      // localVideoLayout by relayout_time_loacal_video.
      id = R.id.relayout_time_loacal_pic;
      RelativeLayout localPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (localPicLayout == null) {
        break missingId;
      }

      id = R.id.relayout_time_loacal_video;
      RelativeLayout localVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (localVideoLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, even
      // when all four children exist.
      return new LocalAlbumLayoutBinding((LinearLayout) rootView, downloadCloudLayout,
          downloadRecordLayout, localPicLayout, localVideoLayout);
    }
    // If download_record_layout is absent, the last two ids are never looked up and the message
    // ends in "package:id/download_record_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
