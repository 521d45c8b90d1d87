/*
 * Binds the main screen layout: a RelativeLayout root holding a FrameLayout content area, a device
 * row with icon, label and SwitchCompat, four tab rows (the telteVik, message, playback and user
 * groups), and a tab bar layout and line. inflate creates the layout and passes its root to bind.
 * bind resolves each child by id in a fixed order, stops at the first one absent and throws with
 * its resource name. Otherwise it builds one binding whose public final fields callers use
 * directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.base.R;

public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of looking it up, so both fields always
   * refer to the layout root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView deviceIv;

  @NonNull
  public final RelativeLayout deviceLayout;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final SwitchCompat deviceSwitch;

  /**
   * Filled from the intelligent_service ids, not from an id matching the field name, as are
   * telteVikImg and telteVikTxt.
   */
  @NonNull
  public final RelativeLayout telteVikLayout;

  @NonNull
  public final ImageView telteVikImg;

  @NonNull
  public final TextView telteVikTxt;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final ImageView messageImg;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final ImageView playbackImg;

  @NonNull
  public final TextView playbackTxt;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final ImageView profilePhotoIv;

  @NonNull
  public final TextView userTxt;

  @NonNull
  public final ImageView tabbarLine;

  @NonNull
  public final LinearLayout tabbarLayout;

  /**
   * Parameters follow neither the field order nor the lookup order, and many share a type, such as
   * deviceIv, messageImg and playbackImg. Swapping two same-typed arguments still compiles but
   * wires the wrong view to a field, so calls must match this signature exactly.
   */
  public MainLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView deviceIv, @NonNull RelativeLayout deviceLayout,
      @NonNull SwitchCompat deviceSwitch, @NonNull TextView deviceTv,
      @NonNull RelativeLayout telteVikLayout, @NonNull ImageView telteVikImg,
      @NonNull TextView telteVikTxt, @NonNull RelativeLayout container,
      @NonNull ImageView messageImg, @NonNull RelativeLayout messageLayout,
      @NonNull TextView messageTxt, @NonNull ImageView playbackImg,
      @NonNull RelativeLayout playbackLayout, @NonNull TextView playbackTxt,
      @NonNull ImageView profilePhotoIv, @NonNull LinearLayout tabbarLayout,
      @NonNull ImageView tabbarLine, @NonNull RelativeLayout userLayout,
      @NonNull TextView userTxt) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.deviceIv = deviceIv;
    this.deviceLayout = deviceLayout;
    this.deviceTv = deviceTv;
    this.deviceSwitch = deviceSwitch;
    this.telteVikLayout = telteVikLayout;
    this.telteVikImg = telteVikImg;
    this.telteVikTxt = telteVikTxt;
    this.messageLayout = messageLayout;
    this.messageImg = messageImg;
    this.messageTxt = messageTxt;
    this.playbackLayout = playbackLayout;
    this.playbackImg = playbackImg;
    this.playbackTxt = playbackTxt;
    this.userLayout = userLayout;
    this.profilePhotoIv = profilePhotoIv;
    this.userTxt = userTxt;
    this.tabbarLine = tabbarLine;
    this.tabbarLayout = tabbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the layout resource from com.sqcom.shangqing, although the bare R in this file is
    // com.hm.base. Passing parent without attaching gives the root layout params from it but still
    // returns the layout root, which bind needs. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed check breaks out of this labelled block with id still set to the id just tried.
    // For example, a layout lacking both device_switch and message_txt reports device_switch,
    // since it is checked first.
    missingId: {
      // content is resolved through the R class imported at the top (com.hm.base), while every
      // other id here is qualified with com.sqcom.shangqing. Changing either the import or a
      // qualifier changes which resource id is searched for.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.device_iv;
      ImageView deviceIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIv == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.device_layout;
      RelativeLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.device_switch;
      SwitchCompat deviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitch == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.device_tv;
      TextView deviceTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTv == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.intelligent_service;
      RelativeLayout telteVikLayout = ViewBindings.findChildViewById(rootView, id);
      if (telteVikLayout == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.intelligent_service_img;
      ImageView telteVikImg = ViewBindings.findChildViewById(rootView, id);
      if (telteVikImg == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.intelligent_service_txt;
      TextView telteVikTxt = ViewBindings.findChildViewById(rootView, id);
      if (telteVikTxt == null) {
        break missingId;
      }

      // The root itself is the container, so it is not searched for by id. The cast requires the
      // inflated root to be a RelativeLayout and throws ClassCastException otherwise.
      RelativeLayout container = (RelativeLayout) rootView;

      id = com.sqcom.shangqing.R.id.message_img;
      ImageView messageImg = ViewBindings.findChildViewById(rootView, id);
      if (messageImg == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.message_layout;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.message_txt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.playback_img;
      ImageView playbackImg = ViewBindings.findChildViewById(rootView, id);
      if (playbackImg == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.playback_layout;
      RelativeLayout playbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.playback_txt;
      TextView playbackTxt = ViewBindings.findChildViewById(rootView, id);
      if (playbackTxt == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.profile_photo_iv;
      ImageView profilePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoIv == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.tabbar_layout;
      LinearLayout tabbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabbarLayout == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.tabbar_line;
      ImageView tabbarLine = ViewBindings.findChildViewById(rootView, id);
      if (tabbarLine == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.user_layout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.user_txt;
      TextView userTxt = ViewBindings.findChildViewById(rootView, id);
      if (userTxt == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so every field of the result is non-null.
      return new MainLayoutBinding(container, content, deviceIv, deviceLayout, deviceSwitch,
          deviceTv, telteVikLayout, telteVikImg, telteVikTxt,
          container, messageImg, messageLayout, messageTxt, playbackImg, playbackLayout,
          playbackTxt, profilePhotoIv, tabbarLayout, tabbarLine, userLayout, userTxt);
    }
    // getResourceName resolves the id to its full package:type/entry name, so the message
    // identifies the view. It throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
