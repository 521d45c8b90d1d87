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
 * View binding for activity_ad_layout. Every field is required, and bind() fails fast if the
 * layout lacks any of them.
 */
public final class AdLayoutBinding implements e2.a_2 {

  @c.n0_2
  public final ConstraintLayout root;

  @c.n0_2
  public final ImageView bottomSplashLogo;

  @c.n0_2
  public final FrameLayout container;

  @c.n0_2
  public final ImageView imgAdvertising;

  @c.n0_2
  public final LinearLayout jumpOverLayout;

  @c.n0_2
  public final LinearLayout otherAdvertising;

  @c.n0_2
  public final ConstraintLayout splashBgLayout;

  @c.n0_2
  public final TextView splashCRTv;

  @c.n0_2
  public final TextView splashExplainTv;

  @c.n0_2
  public final ImageView splashLogo;

  @c.n0_2
  public final TextView splashLogoName;

  @c.n0_2
  public final ImageView splashProgressIv;

  @c.n0_2
  public final TextView splashProgressTv;

  @c.n0_2
  public final SeekBar splashSeekBar;

  @c.n0_2
  public final ImageView splashTopIv;

  @c.n0_2
  public final TextView timeTv;

  public AdLayoutBinding(@c.n0_2 ConstraintLayout root,
      @c.n0_2 ImageView bottomSplashLogo, @c.n0_2 FrameLayout container,
      @c.n0_2 ImageView imgAdvertising, @c.n0_2 LinearLayout jumpOverLayout,
      @c.n0_2 LinearLayout otherAdvertising,
      @c.n0_2 ConstraintLayout splashBgLayout, @c.n0_2 TextView splashCRTv,
      @c.n0_2 TextView splashExplainTv, @c.n0_2 ImageView splashLogo,
      @c.n0_2 TextView splashLogoName, @c.n0_2 ImageView splashProgressIv,
      @c.n0_2 TextView splashProgressTv, @c.n0_2 SeekBar splashSeekBar,
      @c.n0_2 ImageView splashTopIv, @c.n0_2 TextView timeTv) {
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
  @c.n0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @c.n0_2
  public static AdLayoutBinding inflate(@c.n0_2 LayoutInflater inflater) {
    // Builds the views without a parent, so root layout params from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static AdLayoutBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind() gets the layout's own
    // root rather than the parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static AdLayoutBinding bind(@c.n0_2 View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break, id names the first view that was not
    // found. Later views are never looked up.
    missingId: {
      id = R.id.bottomSplashLogo;
      ImageView bottomSplashLogo = (ImageView) e2.b_2.a(rootView, id);
      if (bottomSplashLogo == null) {
        break missingId;
      }

      // This id comes from another module's R class, so the layout must use that module's
      // container id, not a local one.
      id = com.hm.base.R.id.container;
      FrameLayout container = (FrameLayout) e2.b_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_advertising;
      ImageView imgAdvertising = (ImageView) e2.b_2.a(rootView, id);
      if (imgAdvertising == null) {
        break missingId;
      }

      id = R.id.jump_over_layout;
      LinearLayout jumpOverLayout = (LinearLayout) e2.b_2.a(rootView, id);
      if (jumpOverLayout == null) {
        break missingId;
      }

      id = R.id.other_advertising;
      LinearLayout otherAdvertising = (LinearLayout) e2.b_2.a(rootView, id);
      if (otherAdvertising == null) {
        break missingId;
      }

      id = R.id.splashBgLayout;
      ConstraintLayout splashBgLayout = (ConstraintLayout) e2.b_2.a(rootView, id);
      if (splashBgLayout == null) {
        break missingId;
      }

      id = R.id.splashCRTv;
      TextView splashCRTv = (TextView) e2.b_2.a(rootView, id);
      if (splashCRTv == null) {
        break missingId;
      }

      id = R.id.splashExplainTv;
      TextView splashExplainTv = (TextView) e2.b_2.a(rootView, id);
      if (splashExplainTv == null) {
        break missingId;
      }

      id = R.id.splashLogo;
      ImageView splashLogo = (ImageView) e2.b_2.a(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splashLogoName;
      TextView splashLogoName = (TextView) e2.b_2.a(rootView, id);
      if (splashLogoName == null) {
        break missingId;
      }

      id = R.id.splashProgressIv;
      ImageView splashProgressIv = (ImageView) e2.b_2.a(rootView, id);
      if (splashProgressIv == null) {
        break missingId;
      }

      id = R.id.splashProgressTv;
      TextView splashProgressTv = (TextView) e2.b_2.a(rootView, id);
      if (splashProgressTv == null) {
        break missingId;
      }

      id = R.id.splashSeekBar;
      SeekBar splashSeekBar = (SeekBar) e2.b_2.a(rootView, id);
      if (splashSeekBar == null) {
        break missingId;
      }

      id = R.id.splashTopIv;
      ImageView splashTopIv = (ImageView) e2.b_2.a(rootView, id);
      if (splashTopIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) e2.b_2.a(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new AdLayoutBinding((ConstraintLayout) rootView, bottomSplashLogo, container,
          imgAdvertising, jumpOverLayout, otherAdvertising, splashBgLayout, splashCRTv,
          splashExplainTv, splashLogo, splashLogoName, splashProgressIv, splashProgressTv,
          splashSeekBar, splashTopIv, timeTv);
    }
    // The message carries the full resource name of the missing view, for example a package, type
    // and entry such as pkg:id/time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
