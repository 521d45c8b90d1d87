/*
 * Gives typed access to sixteen child views of R.layout.time_line_not_cloud_ixvito plus its
 * ScrollView root. inflate builds the tree and hands its root to bind. bind walks the sixteen ids
 * in a fixed order, keeps each found view in a local variable, and passes them all to the
 * constructor only after the last lookup succeeds. A failure at any step skips construction and
 * throws with the resource name of that step's id, so callers receive either a complete binding or
 * an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.RoundRectLayout;
import com.torrelia.framwork.view.banner.MyBannerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.time_line_not_cloud_ixvito; every field is a view that bind() found
 * by id, so none of them is ever null once an instance exists.
 */
public final class TimeLineNotCloudServiceBinding implements ViewBinding {
  /**
   * The layout root, taken by casting bind's argument rather than by an id lookup.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView cloudAdvantage;

  @NonNull
  public final Button cloudOpening;

  /**
   * If the view under cloud_sign_in is not a MyBannerView, the typed lookup in bind throws
   * ClassCastException rather than reporting the id as missing.
   */
  @NonNull
  public final MyBannerView cloudSignIn;

  @NonNull
  public final RoundRectLayout cloudSignInLayout;

  @NonNull
  public final ImageView cloudSpace;

  @NonNull
  public final TextView cloudSpaceTv;

  @NonNull
  public final TextView cloudVideoTv;

  @NonNull
  public final TextView notOpenCloudService;

  @NonNull
  public final TextView notOpenCloudServicePrompt;

  @NonNull
  public final ImageView policePushIcon;

  @NonNull
  public final TextView policePushTv;

  @NonNull
  public final ImageView recordAllDay3;

  @NonNull
  public final ImageView safeIcon;

  @NonNull
  public final TextView safeIconTv;

  @NonNull
  public final TextView shippedSavePrompt;

  /**
   * Only View is required, so any widget carrying video_view satisfies bind.
   */
  @NonNull
  public final View videoView;

  /**
   * A direct call skips bind's checks and stores each argument as given, in the order the
   * parameters list them.
   */
  public TimeLineNotCloudServiceBinding(@NonNull ScrollView rootView,
      @NonNull TextView cloudAdvantage, @NonNull Button cloudOpening,
      @NonNull MyBannerView cloudSignIn, @NonNull RoundRectLayout cloudSignInLayout,
      @NonNull ImageView cloudSpace, @NonNull TextView cloudSpaceTv,
      @NonNull TextView cloudVideoTv, @NonNull TextView notOpenCloudService,
      @NonNull TextView notOpenCloudServicePrompt, @NonNull ImageView policePushIcon,
      @NonNull TextView policePushTv, @NonNull ImageView recordAllDay3, @NonNull ImageView safeIcon,
      @NonNull TextView safeIconTv, @NonNull TextView shippedSavePrompt, @NonNull View videoView) {
    this.rootView = rootView;
    this.cloudAdvantage = cloudAdvantage;
    this.cloudOpening = cloudOpening;
    this.cloudSignIn = cloudSignIn;
    this.cloudSignInLayout = cloudSignInLayout;
    this.cloudSpace = cloudSpace;
    this.cloudSpaceTv = cloudSpaceTv;
    this.cloudVideoTv = cloudVideoTv;
    this.notOpenCloudService = notOpenCloudService;
    this.notOpenCloudServicePrompt = notOpenCloudServicePrompt;
    this.policePushIcon = policePushIcon;
    this.policePushTv = policePushTv;
    this.recordAllDay3 = recordAllDay3;
    this.safeIcon = safeIcon;
    this.safeIconTv = safeIconTv;
    this.shippedSavePrompt = shippedSavePrompt;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLineNotCloudServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the returned root has no layout params until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLineNotCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the ScrollView itself rather than the
    // parent. Attaching afterwards, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.time_line_not_cloud_ixvito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLineNotCloudServiceBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // Ids are checked in alphabetical order of their names. The order only decides which id is
      // reported when several are missing, so with cloud_opening and safe_icon both absent, the
      // message names cloud_opening.
      id = R.id.cloud_advantage;
      TextView cloudAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (cloudAdvantage == null) {
        break missingId;
      }

      id = R.id.cloud_opening;
      Button cloudOpening = ViewBindings.findChildViewById(rootView, id);
      if (cloudOpening == null) {
        break missingId;
      }

      id = R.id.cloud_sign_in;
      MyBannerView cloudSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cloudSignIn == null) {
        break missingId;
      }

      id = R.id.cloud_sign_in_layout;
      RoundRectLayout cloudSignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudSignInLayout == null) {
        break missingId;
      }

      id = R.id.cloud_space;
      ImageView cloudSpace = ViewBindings.findChildViewById(rootView, id);
      if (cloudSpace == null) {
        break missingId;
      }

      id = R.id.cloud_space_tv;
      TextView cloudSpaceTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudSpaceTv == null) {
        break missingId;
      }

      id = R.id.cloud_video_tv;
      TextView cloudVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideoTv == null) {
        break missingId;
      }

      // Ids not_open_cloud_ixvito and not_open_cloud_ixvito_prompt land in fields named
      // notOpenCloudService and notOpenCloudServicePrompt, so here names and ids do not match
      // one-to-one.
      id = R.id.not_open_cloud_ixvito;
      TextView notOpenCloudService = ViewBindings.findChildViewById(rootView, id);
      if (notOpenCloudService == null) {
        break missingId;
      }

      id = R.id.not_open_cloud_ixvito_prompt;
      TextView notOpenCloudServicePrompt = ViewBindings.findChildViewById(rootView, id);
      if (notOpenCloudServicePrompt == null) {
        break missingId;
      }

      id = R.id.police_push_icon;
      ImageView policePushIcon = ViewBindings.findChildViewById(rootView, id);
      if (policePushIcon == null) {
        break missingId;
      }

      id = R.id.police_push_tv;
      TextView policePushTv = ViewBindings.findChildViewById(rootView, id);
      if (policePushTv == null) {
        break missingId;
      }

      // recordAllDay3 keeps the trailing digit of its id record_all_day3; other fields follow
      // their ids in camel case, apart from the not_open pair above.
      id = R.id.record_all_day3;
      ImageView recordAllDay3 = ViewBindings.findChildViewById(rootView, id);
      if (recordAllDay3 == null) {
        break missingId;
      }

      id = R.id.safe_icon;
      ImageView safeIcon = ViewBindings.findChildViewById(rootView, id);
      if (safeIcon == null) {
        break missingId;
      }

      id = R.id.safe_icon_tv;
      TextView safeIconTv = ViewBindings.findChildViewById(rootView, id);
      if (safeIconTv == null) {
        break missingId;
      }

      id = R.id.shipped_save_prompt;
      TextView shippedSavePrompt = ViewBindings.findChildViewById(rootView, id);
      if (shippedSavePrompt == null) {
        break missingId;
      }

      // Last check; getting past it means all sixteen children exist under the root.
      id = R.id.video_view;
      View videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The ScrollView cast comes only after every lookup, so a root of the wrong type passes all
      // id checks and then throws ClassCastException here.
      return new TimeLineNotCloudServiceBinding((ScrollView) rootView, cloudAdvantage, cloudOpening,
          cloudSignIn, cloudSignInLayout, cloudSpace, cloudSpaceTv, cloudVideoTv,
          notOpenCloudService, notOpenCloudServicePrompt, policePushIcon, policePushTv,
          recordAllDay3, safeIcon, safeIconTv, shippedSavePrompt, videoView);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
