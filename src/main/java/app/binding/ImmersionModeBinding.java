/*
 * Binds the views of fragment_immersion_mode_layout to typed fields: several image buttons, call
 * controls and their Group, zoom views, a progress bar, a divider line and two included
 * sub-layouts. The inflate overloads end in bind, which resolves eighteen children in a fixed
 * order and stops with a NullPointerException at the first one that is absent. View ids come from
 * three resource classes: the imported R, com.sqcom.shangqing.R and com.hm.base.R. The layout
 * therefore has to carry each id exactly as the class named at its lookup defines it. For the two
 * included layouts, bind builds a child binding through that type's own bind and stores the
 * binding rather than the View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import binding.VideoPlayTitleBinding;
import com.torrelia.framwork.view.MicProgressBar;
import com.torrelia.login.R;

public final class ImmersionModeBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout contentLayout;

  @androidx.annotation.NonNull
  public final AppCompatImageButton deviceLightModeButton;

  @androidx.annotation.NonNull
  public final AppCompatTextView duplexingPrompt;

  @androidx.annotation.NonNull
  public final ImageView electronicZoomIcon;

  /**
   * A ConstraintLayout Group draws nothing itself. It applies its visibility and elevation to the
   * views it references in the layout, so changing it affects all of them together.
   */
  @androidx.annotation.NonNull
  public final Group immCallGroup;

  @androidx.annotation.NonNull
  public final View immCallRoot;

  @androidx.annotation.NonNull
  public final TextView immCallTimerTv;

  @androidx.annotation.NonNull
  public final ImageView immMicCallBtn;

  @androidx.annotation.NonNull
  public final ImageView immVideoCallBtn;

  @androidx.annotation.NonNull
  public final AppCompatImageButton intercomIcon;

  @androidx.annotation.NonNull
  public final View line;

  @androidx.annotation.NonNull
  public final AppCompatImageButton playDeviceSoundButton;

  @androidx.annotation.NonNull
  public final MicProgressBar progressHorizontal;

  /**
   * Holds the binding created for the included record_capture_prompt_layout view, not the view
   * itself; that view's children are reached through this object.
   */
  @androidx.annotation.NonNull
  public final RecordOrCapturePromptLiveBinding recordCapturePromptLayout;

  @androidx.annotation.NonNull
  public final AppCompatImageButton screenshotsIcon;

  /**
   * Like recordCapturePromptLayout, this is the binding built from the included title_layout view,
   * not a View.
   */
  @androidx.annotation.NonNull
  public final VideoPlayTitleBinding titleLayout;

  @androidx.annotation.NonNull
  public final AppCompatImageButton videoIcon;

  @androidx.annotation.NonNull
  public final TextView zoomText;

  /**
   * Stores already-resolved references as given. Building an instance directly skips every
   * presence check that bind performs, so bind is the path that guarantees all fields were found.
   */
  public ImmersionModeBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull RelativeLayout contentLayout,
      @androidx.annotation.NonNull AppCompatImageButton deviceLightModeButton,
      @androidx.annotation.NonNull AppCompatTextView duplexingPrompt,
      @androidx.annotation.NonNull ImageView electronicZoomIcon,
      @androidx.annotation.NonNull Group immCallGroup, @androidx.annotation.NonNull View immCallRoot,
      @androidx.annotation.NonNull TextView immCallTimerTv,
      @androidx.annotation.NonNull ImageView immMicCallBtn,
      @androidx.annotation.NonNull ImageView immVideoCallBtn,
      @androidx.annotation.NonNull AppCompatImageButton intercomIcon, @androidx.annotation.NonNull View line,
      @androidx.annotation.NonNull AppCompatImageButton playDeviceSoundButton,
      @androidx.annotation.NonNull MicProgressBar progressHorizontal,
      @androidx.annotation.NonNull RecordOrCapturePromptLiveBinding recordCapturePromptLayout,
      @androidx.annotation.NonNull AppCompatImageButton screenshotsIcon,
      @androidx.annotation.NonNull VideoPlayTitleBinding titleLayout,
      @androidx.annotation.NonNull AppCompatImageButton videoIcon,
      @androidx.annotation.NonNull TextView zoomText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.deviceLightModeButton = deviceLightModeButton;
    this.duplexingPrompt = duplexingPrompt;
    this.electronicZoomIcon = electronicZoomIcon;
    this.immCallGroup = immCallGroup;
    this.immCallRoot = immCallRoot;
    this.immCallTimerTv = immCallTimerTv;
    this.immMicCallBtn = immMicCallBtn;
    this.immVideoCallBtn = immVideoCallBtn;
    this.intercomIcon = intercomIcon;
    this.line = line;
    this.playDeviceSoundButton = playDeviceSoundButton;
    this.progressHorizontal = progressHorizontal;
    this.recordCapturePromptLayout = recordCapturePromptLayout;
    this.screenshotsIcon = screenshotsIcon;
    this.titleLayout = titleLayout;
    this.videoIcon = videoIcon;
    this.zoomText = zoomText;
  }

  @Override
  @androidx.annotation.NonNull

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ImmersionModeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ImmersionModeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from com.sqcom.shangqing.R while some view ids come from the imported R.
    // The parent is passed only so layout params are generated; attaching is left to the addView
    // below.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.fragment_immersion_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ImmersionModeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Resolved through the imported R rather than com.sqcom.shangqing.R, so the layout's view
      // must carry this exact id value or the lookup returns null and bind throws.
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.device_light_mode;
      AppCompatImageButton deviceLightModeButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceLightModeButton == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.duplexing_device_intercomb_prompt;
      AppCompatTextView duplexingPrompt = ViewBindings.findChildViewById(rootView, id);
      if (duplexingPrompt == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.electronic_zoom_icon;
      ImageView electronicZoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (electronicZoomIcon == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.immCallGroup;
      Group immCallGroup = ViewBindings.findChildViewById(rootView, id);
      if (immCallGroup == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.immCallRoot;
      View immCallRoot = ViewBindings.findChildViewById(rootView, id);
      if (immCallRoot == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.immCallTimerTv;
      TextView immCallTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (immCallTimerTv == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.immMicCallBtn;
      ImageView immMicCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (immMicCallBtn == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.immVideoCallBtn;
      ImageView immVideoCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (immVideoCallBtn == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.intercom_icon;
      AppCompatImageButton intercomIcon = ViewBindings.findChildViewById(rootView, id);
      if (intercomIcon == null) {
        break missingId;
      }

      // The divider's id comes from com.hm.base.R, a third resource class besides the two used
      // elsewhere in this method.
      id = com.hm.base.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.play_device_sound_icon;
      AppCompatImageButton playDeviceSoundButton = ViewBindings.findChildViewById(rootView, id);
      if (playDeviceSoundButton == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      MicProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.record_capture_prompt_layout;
      View recordCapturePromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordCapturePromptLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before the remaining siblings
      // are looked up. Any failure inside that bind therefore surfaces before screenshots_icon and
      // the later views are checked.
      RecordOrCapturePromptLiveBinding binding_recordCapturePromptLayout = RecordOrCapturePromptLiveBinding.bind(recordCapturePromptLayout);

      id = com.sqcom.shangqing.R.id.screenshots_icon;
      AppCompatImageButton screenshotsIcon = ViewBindings.findChildViewById(rootView, id);
      if (screenshotsIcon == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Same pattern for the title include, whose binding type lives in another package; its bind
      // receives the found view directly.
      VideoPlayTitleBinding binding_titleLayout = VideoPlayTitleBinding.bind(titleLayout);

      id = com.sqcom.shangqing.R.id.video_icon;
      AppCompatImageButton videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.zoom_text;
      TextView zoomText = ViewBindings.findChildViewById(rootView, id);
      if (zoomText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The two includes are passed as bindings,
      // not Views, and a root that is not a ConstraintLayout makes the cast throw
      // ClassCastException.
      return new ImmersionModeBinding((ConstraintLayout) rootView, contentLayout,
          deviceLightModeButton, duplexingPrompt, electronicZoomIcon, immCallGroup, immCallRoot,
          immCallTimerTv, immMicCallBtn, immVideoCallBtn, intercomIcon, line, playDeviceSoundButton,
          progressHorizontal, binding_recordCapturePromptLayout, screenshotsIcon,
          binding_titleLayout, videoIcon, zoomText);
    }
    // id is the last value assigned before the break, which is the first absent child in the order
    // above. For example, if content_layout is present but device_light_mode is missing, the
    // message names the device_light_mode entry, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
