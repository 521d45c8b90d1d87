/*
 * Gives typed access to the nine named views of loading_video_status_layout under a
 * ConstraintLayout root: three LinearLayouts, three TextViews, a SwitchCompat, an ImageView and a
 * RelativeLayout. inflate creates the tree and forwards its root to bind. bind resolves each id
 * against that tree in a fixed order and calls the constructor only after all nine are found, so
 * every field of an instance it returns refers to a real view. Field names are the camel-case
 * forms of the snake-case ids, for example device_close_rl becomes deviceCloseRl.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class LoadingVideoStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout connectFailView;

  @NonNull
  public final LinearLayout deviceCloseRl;

  @NonNull
  public final SwitchCompat deviceSwitch;

  @NonNull
  public final TextView openDeviceTv;

  @NonNull
  public final ImageView recordingRedIv;

  @NonNull
  public final RelativeLayout recordingRl;

  @NonNull
  public final TextView recordingTimeTv;

  @NonNull
  public final LinearLayout videoLoadingLayout;

  @NonNull
  public final TextView videoPlayStatusTv;

  /**
   * Takes the views in the same order bind finds them and assigns them unchecked; callers outside
   * bind must supply views that really exist.
   */
  public LoadingVideoStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout connectFailView, @NonNull LinearLayout deviceCloseRl,
      @NonNull SwitchCompat deviceSwitch, @NonNull TextView openDeviceTv,
      @NonNull ImageView recordingRedIv, @NonNull RelativeLayout recordingRl,
      @NonNull TextView recordingTimeTv, @NonNull LinearLayout videoLoadingLayout,
      @NonNull TextView videoPlayStatusTv) {
    this.rootView = rootView;
    this.connectFailView = connectFailView;
    this.deviceCloseRl = deviceCloseRl;
    this.deviceSwitch = deviceSwitch;
    this.openDeviceTv = openDeviceTv;
    this.recordingRedIv = recordingRedIv;
    this.recordingRl = recordingRl;
    this.recordingTimeTv = recordingTimeTv;
    this.videoLoadingLayout = videoLoadingLayout;
    this.videoPlayStatusTv = videoPlayStatusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingVideoStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no layout parameters from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingVideoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off here and done by addView below, so the same code path serves both
    // attaching and non-attaching callers.
    View root = inflater.inflate(R.layout.loading_video_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingVideoStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in the order of the constructor parameters; with both device_switch and
    // recording_rl absent, the message names device_switch because it is checked first.
    missingId: {
      id = R.id.connect_fail_view;
      // Returns null rather than throwing when no view below rootView has the id.
      LinearLayout connectFailView = ViewBindings.findChildViewById(rootView, id);
      if (connectFailView == null) {
        break missingId;
      }

      id = R.id.device_close_rl;
      LinearLayout deviceCloseRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceCloseRl == null) {
        break missingId;
      }

      // The result is cast to the declared type on assignment, so a view with this id that is not
      // a SwitchCompat throws ClassCastException here instead of breaking out.
      id = R.id.device_switch;
      SwitchCompat deviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitch == null) {
        break missingId;
      }

      id = R.id.open_device_tv;
      TextView openDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (openDeviceTv == null) {
        break missingId;
      }

      id = R.id.recording_red_iv;
      ImageView recordingRedIv = ViewBindings.findChildViewById(rootView, id);
      if (recordingRedIv == null) {
        break missingId;
      }

      id = R.id.recording_rl;
      RelativeLayout recordingRl = ViewBindings.findChildViewById(rootView, id);
      if (recordingRl == null) {
        break missingId;
      }

      id = R.id.recording_time_tv;
      TextView recordingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeTv == null) {
        break missingId;
      }

      id = R.id.video_loading_layout;
      LinearLayout videoLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingLayout == null) {
        break missingId;
      }

      id = R.id.video_play_status_tv;
      TextView videoPlayStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayStatusTv == null) {
        break missingId;
      }

      // Only reached once all nine lookups returned non-null views; the cast requires the layout
      // root to be a ConstraintLayout.
      return new LoadingVideoStatusBinding((ConstraintLayout) rootView, connectFailView,
          deviceCloseRl, deviceSwitch, openDeviceTv, recordingRedIv, recordingRl, recordingTimeTv,
          videoLoadingLayout, videoPlayStatusTv);
    }
    // Converts the numeric id of the absent view into its resource name for the message; an
    // unknown id makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
