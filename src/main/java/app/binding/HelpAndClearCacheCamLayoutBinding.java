/*
 * Gives typed access to the views of the help_and_clearcatch_cam_layout layout, rooted at a
 * LinearLayoutCompat: three RelativeLayout rows, a cache size text and four image views. inflate
 * builds the tree detached, optionally adds it to the parent and calls bind. bind resolves the
 * eight children in field order and throws with the resource name of the first missing id. R here
 * is com.hm.base.R, so only about_layout is taken from it; the layout and the other seven ids are
 * named through com.sqcom.shangqing.R explicitly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.hm.base.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HelpAndClearCacheCamLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final AppCompatTextView cacheSizeTv;

  @NonNull
  public final RelativeLayout clearCacheRl;

  @NonNull
  public final AppCompatImageView helpAndFeedbackArrow;

  @NonNull
  public final AppCompatImageView helpAndFeedbackIconIv;

  @NonNull
  public final AppCompatImageView helpAndFeedbackIconIv2;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final AppCompatImageView personalHelpFeedbackIconIv;

  /**
   * Views are stored as passed. bind is the only path shown that checks them, so direct callers
   * must supply views of one layout tree.
   */
  public HelpAndClearCacheCamLayoutBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull RelativeLayout aboutLayout, @NonNull AppCompatTextView cacheSizeTv,
      @NonNull RelativeLayout clearCacheRl, @NonNull AppCompatImageView helpAndFeedbackArrow,
      @NonNull AppCompatImageView helpAndFeedbackIconIv,
      @NonNull AppCompatImageView helpAndFeedbackIconIv2, @NonNull RelativeLayout helpLayout,
      @NonNull AppCompatImageView personalHelpFeedbackIconIv) {
    this.rootLayout = rootLayout;
    this.aboutLayout = aboutLayout;
    this.cacheSizeTv = cacheSizeTv;
    this.clearCacheRl = clearCacheRl;
    this.helpAndFeedbackArrow = helpAndFeedbackArrow;
    this.helpAndFeedbackIconIv = helpAndFeedbackIconIv;
    this.helpAndFeedbackIconIv2 = helpAndFeedbackIconIv2;
    this.helpLayout = helpLayout;
    this.personalHelpFeedbackIconIv = personalHelpFeedbackIconIv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // getRoot returns a LinearLayoutCompat, which is what the cast in bind requires the layout
    // root to be.
    return rootLayout;
  }

  @NonNull
  public static HelpAndClearCacheCamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpAndClearCacheCamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root itself, which is what bind
    // must receive; the parent still shapes its layout params.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.help_and_clearcatch_cam_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpAndClearCacheCamLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // If one lookup fails, id keeps that value when control leaves the block. For example, a
    // missing help_layout stops the search before personal_help_feedback_icon_iv is tried.
    missingId: {
      id = R.id.about_layout;
      // findChildViewById returns null when no descendant of the root carries the id, and also
      // when the root is not a ViewGroup.
      RelativeLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.cache_size_tv;
      AppCompatTextView cacheSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeTv == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.clear_cache_rl;
      RelativeLayout clearCacheRl = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheRl == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.help_and_feedback_arrow;
      AppCompatImageView helpAndFeedbackArrow = ViewBindings.findChildViewById(rootView, id);
      if (helpAndFeedbackArrow == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.help_and_feedback_icon_iv;
      AppCompatImageView helpAndFeedbackIconIv = ViewBindings.findChildViewById(rootView, id);
      if (helpAndFeedbackIconIv == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.help_and_feedback_icon_iv2;
      AppCompatImageView helpAndFeedbackIconIv2 = ViewBindings.findChildViewById(rootView, id);
      if (helpAndFeedbackIconIv2 == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.help_layout;
      RelativeLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.personal_help_feedback_icon_iv;
      AppCompatImageView personalHelpFeedbackIconIv = ViewBindings.findChildViewById(rootView, id);
      if (personalHelpFeedbackIconIv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException for a
      // root of any other type.
      return new HelpAndClearCacheCamLayoutBinding((LinearLayoutCompat) rootView, aboutLayout,
          cacheSizeTv, clearCacheRl, helpAndFeedbackArrow, helpAndFeedbackIconIv,
          helpAndFeedbackIconIv2, helpLayout, personalHelpFeedbackIconIv);
    }
    // The name is resolved from rootView's resources, so ids from all three R classes are reported
    // in the same package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
