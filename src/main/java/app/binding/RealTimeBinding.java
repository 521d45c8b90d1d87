/*
 * Binds the real-time layout to typed fields for its root and nine required children, among them a
 * ZJMediaRenderView, a Chronometer and several icon views. inflate creates the tree and hands its
 * root to bind, which checks each child in field order and throws on the first one missing. Two
 * ids, for the render view and the mute icon, come from a qualified R, and the rest come from the
 * imported one. The constructor runs only after every lookup succeeds, so no field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.sqcom.shangqing.R;

public final class RealTimeBinding implements ViewBinding {
  /**
   * Object passed to bind and cast to RelativeLayout there; getRoot returns it.
   */
  @NonNull public final RelativeLayout rootView;

  @NonNull public final ImageView captureIv;

  @NonNull public final Chronometer chronometer;

  @NonNull public final TextView deviceNameTv;

  @NonNull public final ZJMediaRenderView hmMediaRenderView;

  @NonNull public final ImageView humanDetectIv;

  @NonNull public final ProgressBar loadingProgressbar;

  @NonNull public final ImageView muteIv;

  /**
   * A RelativeLayout child, distinct from rootView even though both share that type.
   */
  @NonNull public final RelativeLayout stopStreamView;

  @NonNull public final ImageView talkIv;

  public RealTimeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView captureIv,
      @NonNull Chronometer chronometer, @NonNull TextView deviceNameTv,
      @NonNull ZJMediaRenderView hmMediaRenderView, @NonNull ImageView humanDetectIv,
      @NonNull ProgressBar loadingProgressbar, @NonNull ImageView muteIv,
      @NonNull RelativeLayout stopStreamView, @NonNull ImageView talkIv) {
    this.rootView = rootView;
    this.captureIv = captureIv;
    this.chronometer = chronometer;
    this.deviceNameTv = deviceNameTv;
    this.hmMediaRenderView = hmMediaRenderView;
    this.humanDetectIv = humanDetectIv;
    this.loadingProgressbar = loadingProgressbar;
    this.muteIv = muteIv;
    this.stopStreamView = stopStreamView;
    this.talkIv = talkIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached, then added by hand when attachToParent is true, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.real_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    // id is updated before each lookup, so the break path reports the first missing view, and
    // later ones are never searched.
    missingId: {
      id = R.id.capture_iv;
      ImageView captureIv = ViewBindings.findChildViewById(rootView, id);
      if (captureIv == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      // This lookup and the one for mute_iv use ids from the qualified R. The layout must give
      // these two views those exact ids for them to be found.
      id = com.hm.base.R.id.hmMediaRenderView;
      // The unchecked generic result is cast to ZJMediaRenderView on assignment, so a differently
      // typed view with this id throws ClassCastException.
      ZJMediaRenderView hmMediaRenderView = ViewBindings.findChildViewById(rootView, id);
      if (hmMediaRenderView == null) {
        break missingId;
      }

      id = R.id.human_detect_iv;
      ImageView humanDetectIv = ViewBindings.findChildViewById(rootView, id);
      if (humanDetectIv == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = com.hm.base.R.id.mute_iv;
      ImageView muteIv = ViewBindings.findChildViewById(rootView, id);
      if (muteIv == null) {
        break missingId;
      }

      id = R.id.stop_stream_view;
      RelativeLayout stopStreamView = ViewBindings.findChildViewById(rootView, id);
      if (stopStreamView == null) {
        break missingId;
      }

      id = R.id.talk_iv;
      ImageView talkIv = ViewBindings.findChildViewById(rootView, id);
      if (talkIv == null) {
        break missingId;
      }

      // The cast of rootView fails with ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new RealTimeBinding((RelativeLayout) rootView, captureIv, chronometer, deviceNameTv,
          hmMediaRenderView, humanDetectIv, loadingProgressbar, muteIv, stopStreamView, talkIv);
    }
    // Only a break leads here. The id is turned into a package:type/entry name for the message, or
    // Resources.NotFoundException is thrown if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
