/*
 * Holds typed references to a ConstraintLayout root and fifteen of its descendant views, so
 * callers reach them through fields instead of repeated lookups. A caller either uses inflate,
 * which inflates the layout and hands the new root to bind, or calls bind directly on a view
 * inflated elsewhere. bind looks up every child in a fixed order and builds the object only if all
 * of them are found. The first missing one ends the search and raises an exception naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sqcom.shangqing.R;

/**
 * Every field is final and set once in the constructor, so an instance is a fixed snapshot of one
 * inflated view tree; to get views from a new tree, call bind or inflate again.
 */
public final class AdLayoutBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final ImageView bottomSplashLogo;

  @androidx.annotation.NonNull
  public final FrameLayout container;

  @androidx.annotation.NonNull
  public final ImageView imgAdvertising;

  @androidx.annotation.NonNull
  public final LinearLayout jumpOverLayout;

  @androidx.annotation.NonNull
  public final LinearLayout otherAdvertising;

  @androidx.annotation.NonNull
  public final ConstraintLayout splashBgLayout;

  @androidx.annotation.NonNull
  public final TextView splashCRTv;

  @androidx.annotation.NonNull
  public final TextView splashExplainTv;

  @androidx.annotation.NonNull
  public final ImageView splashLogo;

  @androidx.annotation.NonNull
  public final TextView splashLogoName;

  @androidx.annotation.NonNull
  public final ImageView splashProgressIv;

  @androidx.annotation.NonNull
  public final TextView splashProgressTv;

  @androidx.annotation.NonNull
  public final SeekBar splashSeekBar;

  @androidx.annotation.NonNull
  public final ImageView splashTopIv;

  @androidx.annotation.NonNull
  public final TextView timeTv;

  /**
   * Assigns the arguments without any checks; the non-null guarantee on the fields comes from
   * bind, which only calls this after every lookup has succeeded.
   */
  public AdLayoutBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull ImageView bottomSplashLogo, @androidx.annotation.NonNull FrameLayout container,
      @androidx.annotation.NonNull ImageView imgAdvertising, @androidx.annotation.NonNull LinearLayout jumpOverLayout,
      @androidx.annotation.NonNull LinearLayout otherAdvertising,
      @androidx.annotation.NonNull ConstraintLayout splashBgLayout, @androidx.annotation.NonNull TextView splashCRTv,
      @androidx.annotation.NonNull TextView splashExplainTv, @androidx.annotation.NonNull ImageView splashLogo,
      @androidx.annotation.NonNull TextView splashLogoName, @androidx.annotation.NonNull ImageView splashProgressIv,
      @androidx.annotation.NonNull TextView splashProgressTv, @androidx.annotation.NonNull SeekBar splashSeekBar,
      @androidx.annotation.NonNull ImageView splashTopIv, @androidx.annotation.NonNull TextView timeTv) {
    this.root = root;
    this.bottomSplashLogo = bottomSplashLogo;
    this.container = container;
    this.imgAdvertising = imgAdvertising;
    this.jumpOverLayout = jumpOverLayout;
    this.otherAdvertising = otherAdvertising;
    this.splashBgLayout = splashBgLayout;
    this.splashCRTv = splashCRTv;
    this.splashExplainTv = splashExplainTv;
    this.splashLogo = splashLogo;
    this.splashLogoName = splashLogoName;
    this.splashProgressIv = splashProgressIv;
    this.splashProgressTv = splashProgressTv;
    this.splashSeekBar = splashSeekBar;
    this.splashTopIv = splashTopIv;
    this.timeTv = timeTv;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static AdLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AdLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // while leaving attachment to the addView below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AdLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource ID of
    // the lookup that failed.
    int id;
    // Each break jumps past the return to the exception code, so later lookups are skipped and
    // only the first missing ID is reported; reordering these lookups changes which ID a broken
    // layout reports.
    missingId: {
      id = R.id.bottomSplashLogo;
      // findChildViewById searches the children of rootView and their descendants but never
      // rootView itself; the cast throws ClassCastException if the found view has another type.
      ImageView bottomSplashLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomSplashLogo == null) {
        break missingId;
      }

      // This ID is taken from a different R class than the others, so the layout's child must use
      // the ID defined in that resource package.
      id = com.hm.base.R.id.container;
      FrameLayout container = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_advertising;
      ImageView imgAdvertising = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgAdvertising == null) {
        break missingId;
      }

      id = R.id.jump_over_layout;
      LinearLayout jumpOverLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (jumpOverLayout == null) {
        break missingId;
      }

      id = R.id.other_advertising;
      LinearLayout otherAdvertising = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otherAdvertising == null) {
        break missingId;
      }

      id = R.id.splashBgLayout;
      ConstraintLayout splashBgLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (splashBgLayout == null) {
        break missingId;
      }

      id = R.id.splashCRTv;
      TextView splashCRTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (splashCRTv == null) {
        break missingId;
      }

      id = R.id.splashExplainTv;
      TextView splashExplainTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (splashExplainTv == null) {
        break missingId;
      }

      id = R.id.splashLogo;
      ImageView splashLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splashLogoName;
      TextView splashLogoName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (splashLogoName == null) {
        break missingId;
      }

      id = R.id.splashProgressIv;
      ImageView splashProgressIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (splashProgressIv == null) {
        break missingId;
      }

      id = R.id.splashProgressTv;
      TextView splashProgressTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (splashProgressTv == null) {
        break missingId;
      }

      id = R.id.splashSeekBar;
      SeekBar splashSeekBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (splashSeekBar == null) {
        break missingId;
      }

      id = R.id.splashTopIv;
      ImageView splashTopIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (splashTopIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast requires the top-level view of the bound tree to be a ConstraintLayout; bind on
      // any other root view throws ClassCastException here.
      return new AdLayoutBinding((ConstraintLayout) rootView, bottomSplashLogo, container,
          imgAdvertising, jumpOverLayout, otherAdvertising, splashBgLayout, splashCRTv,
          splashExplainTv, splashLogo, splashLogoName, splashProgressIv, splashProgressTv,
          splashSeekBar, splashTopIv, timeTv);
    }
    // Converts the numeric ID to its full resource name, such as package:id/time_tv when only the
    // last lookup failed, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
