/*
 * Binds night_mode_setting_layout: a LinearLayout root with a cancel text view, a title row and
 * three option rows named auto, bw and colorful. Each option row is a ConstraintLayout container
 * holding a flag image, a line view and a text view; the colorful row has a second line. bind
 * looks up all sixteen children in a fixed order and builds the holder only when every lookup
 * succeeds. Otherwise it throws NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NightModeSettingBinding implements ViewBinding {
  /**
   * Unlike the other holders here, the root is a LinearLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  /**
   * The auto, bw and colorful rows follow the same pattern: a container, then a flag, a line and a
   * label inside it.
   */
  @NonNull
  public final ConstraintLayout nightModeAutoClayout;

  @NonNull
  public final ImageView nightModeAutoFlagImg;

  @NonNull
  public final View nightModeAutoLine;

  @NonNull
  public final TextView nightModeAutoTxt;

  @NonNull
  public final ConstraintLayout nightModeBwClayout;

  @NonNull
  public final ImageView nightModeBwFlagImg;

  @NonNull
  public final View nightModeBwLine;

  @NonNull
  public final TextView nightModeBwTxt;

  @NonNull
  public final ConstraintLayout nightModeColorfulClayout;

  @NonNull
  public final ImageView nightModeColorfulFlagImg;

  @NonNull
  public final View nightModeColorfulLine;

  /**
   * Only the colorful row has this second line view; bind checks it right after the first line.
   */
  @NonNull
  public final View nightModeColorfulLine2;

  @NonNull
  public final TextView nightModeColorfulTxt;

  /**
   * The title row has only a container and a text view, with no flag or line.
   */
  @NonNull
  public final ConstraintLayout nightModeTitleClayout;

  @NonNull
  public final TextView nightModeTitleTxt;

  /**
   * Parameter order follows the lookup order in bind: cancel button, then each option row as
   * container, flag, line or lines and text, then the title container and text.
   */
  public NightModeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull ConstraintLayout nightModeAutoClayout,
      @NonNull ImageView nightModeAutoFlagImg, @NonNull View nightModeAutoLine,
      @NonNull TextView nightModeAutoTxt, @NonNull ConstraintLayout nightModeBwClayout,
      @NonNull ImageView nightModeBwFlagImg, @NonNull View nightModeBwLine,
      @NonNull TextView nightModeBwTxt, @NonNull ConstraintLayout nightModeColorfulClayout,
      @NonNull ImageView nightModeColorfulFlagImg, @NonNull View nightModeColorfulLine,
      @NonNull View nightModeColorfulLine2, @NonNull TextView nightModeColorfulTxt,
      @NonNull ConstraintLayout nightModeTitleClayout, @NonNull TextView nightModeTitleTxt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.nightModeAutoClayout = nightModeAutoClayout;
    this.nightModeAutoFlagImg = nightModeAutoFlagImg;
    this.nightModeAutoLine = nightModeAutoLine;
    this.nightModeAutoTxt = nightModeAutoTxt;
    this.nightModeBwClayout = nightModeBwClayout;
    this.nightModeBwFlagImg = nightModeBwFlagImg;
    this.nightModeBwLine = nightModeBwLine;
    this.nightModeBwTxt = nightModeBwTxt;
    this.nightModeColorfulClayout = nightModeColorfulClayout;
    this.nightModeColorfulFlagImg = nightModeColorfulFlagImg;
    this.nightModeColorfulLine = nightModeColorfulLine;
    this.nightModeColorfulLine2 = nightModeColorfulLine2;
    this.nightModeColorfulTxt = nightModeColorfulTxt;
    this.nightModeTitleClayout = nightModeTitleClayout;
    this.nightModeTitleTxt = nightModeTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NightModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the holder without attaching the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NightModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root. parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.night_mode_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NightModeSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Example: if night_mode_setting_bw_flag_img is absent, cancel_btn, the four auto lookups and
    // bw_clayout succeed. The seventh lookup fails and the message names that id, and the title
    // views are never searched.
    missingId: {
      id = R.id.cancel_btn;
      // The found view is assigned to an AppCompatTextView variable. A plain TextView under
      // cancel_btn would therefore throw ClassCastException here instead of taking the
      // missing-view path.
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // Field names drop the "setting" part of their ids. For example, nightModeAutoClayout is
      // looked up under night_mode_setting_auto_clayout, so search the id form when tracing a
      // missing-view message.
      id = R.id.night_mode_setting_auto_clayout;
      ConstraintLayout nightModeAutoClayout = ViewBindings.findChildViewById(rootView, id);
      if (nightModeAutoClayout == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_auto_flag_img;
      ImageView nightModeAutoFlagImg = ViewBindings.findChildViewById(rootView, id);
      if (nightModeAutoFlagImg == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_auto_line;
      View nightModeAutoLine = ViewBindings.findChildViewById(rootView, id);
      if (nightModeAutoLine == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_auto_txt;
      TextView nightModeAutoTxt = ViewBindings.findChildViewById(rootView, id);
      if (nightModeAutoTxt == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_bw_clayout;
      ConstraintLayout nightModeBwClayout = ViewBindings.findChildViewById(rootView, id);
      if (nightModeBwClayout == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_bw_flag_img;
      ImageView nightModeBwFlagImg = ViewBindings.findChildViewById(rootView, id);
      if (nightModeBwFlagImg == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_bw_line;
      View nightModeBwLine = ViewBindings.findChildViewById(rootView, id);
      if (nightModeBwLine == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_bw_txt;
      TextView nightModeBwTxt = ViewBindings.findChildViewById(rootView, id);
      if (nightModeBwTxt == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_colorful_clayout;
      ConstraintLayout nightModeColorfulClayout = ViewBindings.findChildViewById(rootView, id);
      if (nightModeColorfulClayout == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_colorful_flag_img;
      ImageView nightModeColorfulFlagImg = ViewBindings.findChildViewById(rootView, id);
      if (nightModeColorfulFlagImg == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_colorful_line;
      View nightModeColorfulLine = ViewBindings.findChildViewById(rootView, id);
      if (nightModeColorfulLine == null) {
        break missingId;
      }

      // The second colorful line is required too; a layout without it makes bind throw.
      id = R.id.night_mode_setting_colorful_line2;
      View nightModeColorfulLine2 = ViewBindings.findChildViewById(rootView, id);
      if (nightModeColorfulLine2 == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_colorful_txt;
      TextView nightModeColorfulTxt = ViewBindings.findChildViewById(rootView, id);
      if (nightModeColorfulTxt == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_title_clayout;
      ConstraintLayout nightModeTitleClayout = ViewBindings.findChildViewById(rootView, id);
      if (nightModeTitleClayout == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_title_txt;
      TextView nightModeTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (nightModeTitleTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; a ConstraintLayout root would throw
      // ClassCastException at this cast.
      return new NightModeSettingBinding((LinearLayout) rootView, cancelBtn, nightModeAutoClayout,
          nightModeAutoFlagImg, nightModeAutoLine, nightModeAutoTxt, nightModeBwClayout,
          nightModeBwFlagImg, nightModeBwLine, nightModeBwTxt, nightModeColorfulClayout,
          nightModeColorfulFlagImg, nightModeColorfulLine, nightModeColorfulLine2,
          nightModeColorfulTxt, nightModeTitleClayout, nightModeTitleTxt);
    }
    // Only break statements reach this point, so id is the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
