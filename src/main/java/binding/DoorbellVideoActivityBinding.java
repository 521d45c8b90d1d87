/*
 * Holds direct references to the doorbell video screen's views, among them the ZJMediaRenderView,
 * the intercom, voice, video and shear_img buttons, a MicProgressBar and four sub-layouts kept as
 * their own binding objects. inflate loads doorbell_video_activity and passes its root to bind.
 * bind looks up each required child by id in a fixed order, then either builds the binding or
 * throws with the first id it could not find. The root must be a ConstraintLayout because bind
 * casts it, and getRoot returns that same view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.torrelia.framwork.view.MicProgressBar;
import com.torrelia.hubiotmodule.R;

public final class DoorbellVideoActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View blackBg;

  @NonNull
  public final View bottomMenuLayout;

  @NonNull
  public final TextView callReminderTv;

  @NonNull
  public final TextView clarityHdTv;

  /**
   * Holds the object returned by DoorbellTitleLayoutBinding.bind for the view found under
   * doorbell_title_layout, not that view itself. The other three binding-typed fields are filled
   * the same way from their own ids.
   */
  @NonNull
  public final DoorbellTitleLayoutBinding doorbellTitleLayout;

  @NonNull
  public final DoorbellVideoPlayStatusLayoutBinding doorbellVideoPlayStatusLayout;

  @NonNull
  public final LinearLayout fastReplyLayout;

  @NonNull
  public final ZJMediaRenderView hmMediaRenderView;

  @NonNull
  public final ImageButton intercomIcon;

  @NonNull
  public final LinearLayout openStartAlarm;

  @NonNull
  public final MicProgressBar progressHorizontal;

  @NonNull
  public final SaveVideoImagePromptBinding saveVideoAndImagePrompt;

  @NonNull
  public final ImageButton shearImgIcon;

  @NonNull
  public final ImageView speakIconIv;

  @NonNull
  public final ImageButton videoIcon;

  @NonNull
  public final VideoTimingBinding videoTimingLayout;

  @NonNull
  public final ImageButton voiceIcon;

  public DoorbellVideoActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View blackBg,
      @NonNull View bottomMenuLayout, @NonNull TextView callReminderTv,
      @NonNull TextView clarityHdTv, @NonNull DoorbellTitleLayoutBinding doorbellTitleLayout,
      @NonNull DoorbellVideoPlayStatusLayoutBinding doorbellVideoPlayStatusLayout,
      @NonNull LinearLayout fastReplyLayout, @NonNull ZJMediaRenderView hmMediaRenderView,
      @NonNull ImageButton intercomIcon, @NonNull LinearLayout openStartAlarm,
      @NonNull MicProgressBar progressHorizontal,
      @NonNull SaveVideoImagePromptBinding saveVideoAndImagePrompt,
      @NonNull ImageButton shearImgIcon, @NonNull ImageView speakIconIv,
      @NonNull ImageButton videoIcon, @NonNull VideoTimingBinding videoTimingLayout,
      @NonNull ImageButton voiceIcon) {
    // The constructor only stores references and checks nothing. Every lookup and null test lives
    // in bind, so code calling this constructor directly must supply the matching views itself.
    this.rootView = rootView;
    this.blackBg = blackBg;
    this.bottomMenuLayout = bottomMenuLayout;
    this.callReminderTv = callReminderTv;
    this.clarityHdTv = clarityHdTv;
    this.doorbellTitleLayout = doorbellTitleLayout;
    this.doorbellVideoPlayStatusLayout = doorbellVideoPlayStatusLayout;
    this.fastReplyLayout = fastReplyLayout;
    this.hmMediaRenderView = hmMediaRenderView;
    this.intercomIcon = intercomIcon;
    this.openStartAlarm = openStartAlarm;
    this.progressHorizontal = progressHorizontal;
    this.saveVideoAndImagePrompt = saveVideoAndImagePrompt;
    this.shearImgIcon = shearImgIcon;
    this.speakIconIv = speakIconIv;
    this.videoIcon = videoIcon;
    this.videoTimingLayout = videoTimingLayout;
    this.voiceIcon = voiceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorbellVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorbellVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, and bind needs that root for its lookups and cast. Passing parent still lets the
    // root take parent-derived layout params.
    View root = inflater.inflate(R.layout.doorbell_video_activity, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorbellVideoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the earliest is
      // reported. For example, with call_reminder_tv and voice_icon both absent, the block is left
      // at call_reminder_tv and id still holds that value.
      id = R.id.black_bg;
      View blackBg = ViewBindings.findChildViewById(rootView, id);
      if (blackBg == null) {
        break missingId;
      }

      id = R.id.bottom_menu_layout;
      View bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.call_reminder_tv;
      TextView callReminderTv = ViewBindings.findChildViewById(rootView, id);
      if (callReminderTv == null) {
        break missingId;
      }

      id = R.id.clarity_HD_tv;
      TextView clarityHdTv = ViewBindings.findChildViewById(rootView, id);
      if (clarityHdTv == null) {
        break missingId;
      }

      id = R.id.doorbell_title_layout;
      View doorbellTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (doorbellTitleLayout == null) {
        break missingId;
      }
      // The found view goes to the nested binding's bind at once, before any later id is looked
      // up. The constructor later receives this binding object, not the raw view.
      DoorbellTitleLayoutBinding binding_doorbellTitleLayout = DoorbellTitleLayoutBinding.bind(doorbellTitleLayout);

      id = R.id.doorbell_video_play_status_layout;
      View doorbellVideoPlayStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (doorbellVideoPlayStatusLayout == null) {
        break missingId;
      }
      DoorbellVideoPlayStatusLayoutBinding binding_doorbellVideoPlayStatusLayout = DoorbellVideoPlayStatusLayoutBinding.bind(doorbellVideoPlayStatusLayout);

      id = R.id.fast_reply_layout;
      LinearLayout fastReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastReplyLayout == null) {
        break missingId;
      }

      id = R.id.hmMediaRenderView;
      ZJMediaRenderView hmMediaRenderView = ViewBindings.findChildViewById(rootView, id);
      if (hmMediaRenderView == null) {
        break missingId;
      }

      id = R.id.intercom_icon;
      ImageButton intercomIcon = ViewBindings.findChildViewById(rootView, id);
      if (intercomIcon == null) {
        break missingId;
      }

      id = R.id.open_start_alarm;
      LinearLayout openStartAlarm = ViewBindings.findChildViewById(rootView, id);
      if (openStartAlarm == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      MicProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.save_video_and_image_prompt;
      View saveVideoAndImagePrompt = ViewBindings.findChildViewById(rootView, id);
      if (saveVideoAndImagePrompt == null) {
        break missingId;
      }
      SaveVideoImagePromptBinding binding_saveVideoAndImagePrompt = SaveVideoImagePromptBinding.bind(saveVideoAndImagePrompt);

      id = R.id.shear_img_icon;
      ImageButton shearImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (shearImgIcon == null) {
        break missingId;
      }

      id = R.id.speak_icon_iv;
      ImageView speakIconIv = ViewBindings.findChildViewById(rootView, id);
      if (speakIconIv == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageButton videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.video_timing_layout;
      View videoTimingLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTimingLayout == null) {
        break missingId;
      }
      VideoTimingBinding binding_videoTimingLayout = VideoTimingBinding.bind(videoTimingLayout);

      id = R.id.voice_icon;
      ImageButton voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child has been found. A root of another
      // type passes all lookups and then throws ClassCastException here.
      return new DoorbellVideoActivityBinding((ConstraintLayout) rootView, blackBg, bottomMenuLayout,
          callReminderTv, clarityHdTv, binding_doorbellTitleLayout,
          binding_doorbellVideoPlayStatusLayout, fastReplyLayout, hmMediaRenderView, intercomIcon,
          openStartAlarm, progressHorizontal, binding_saveVideoAndImagePrompt, shearImgIcon,
          speakIconIv, videoIcon, binding_videoTimingLayout, voiceIcon);
    }
    // Only a break reaches this line, so id holds the last value assigned. getResourceName turns
    // it into the package:type/entry text that the message ends with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
