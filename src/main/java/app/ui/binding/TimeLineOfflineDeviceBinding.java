/*
 * Binds R.layout.time_line_offline_device_layout, a ScrollView containing an AppCompatImageView
 * and a view with id video_view. inflate produces the root and passes it to bind, which resolves
 * the two ids in turn and, if one is absent, throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimeLineOfflineDeviceBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Typed as AppCompatImageView, so the view under offline_device_tips_image must be that class or
   * a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView offlineDeviceTipsImage;

  @NonNull
  public final View videoView;

  public TimeLineOfflineDeviceBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView offlineDeviceTipsImage, @NonNull View videoView) {
    this.rootView = rootView;
    this.offlineDeviceTipsImage = offlineDeviceTipsImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLineOfflineDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLineOfflineDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so the inflater returns the ScrollView rather than parent;
    // bind needs that root for its cast.
    View root = inflater.inflate(R.layout.time_line_offline_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLineOfflineDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.offline_device_tips_image;
      AppCompatImageView offlineDeviceTipsImage = ViewBindings.findChildViewById(rootView, id);
      if (offlineDeviceTipsImage == null) {
        break missingId;
      }

      // The lookup is limited to descendants of this root, so another layout using the same
      // video_view id does not interfere.
      id = R.id.video_view;
      View videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new TimeLineOfflineDeviceBinding((ScrollView) rootView, offlineDeviceTipsImage,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
