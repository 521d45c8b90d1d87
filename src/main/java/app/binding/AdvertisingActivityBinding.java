/*
 * Holds typed references to the required views of the advertising_activity layout, plus a nested
 * binding for its privacy section. Callers either use one of the two inflate overloads, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks the views up
 * one at a time and constructs the object only after every lookup has succeeded. On the first
 * missing view it throws a NullPointerException naming that id, so bind never returns a partly
 * filled binding.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * Instances are fixed holders: every field is final and assigned once in the constructor, so a
 * binding keeps pointing at the views it was bound to even if the hierarchy changes later.
 */
public final class AdvertisingActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSplashLogo;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgAdvertising;

  @NonNull
  public final LinearLayout jumpOverLayout;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root itself rather
   * than by looking up an id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout otherAdvertising;

  /**
   * Not a view but the binding for the included privacy section, built from the view found under
   * R.id.privacy_layout.
   */
  @NonNull
  public final PrivacyLayoutBinding privacyLayout;

  @NonNull
  public final ConstraintLayout splashBgLayout;

  @NonNull
  public final TextView splashCrTextView;

  @NonNull
  public final TextView splashExplainTextView;

  @NonNull
  public final ImageView splashImg;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final TextView splashLogoName;

  @NonNull
  public final ImageView splashProgressIv;

  @NonNull
  public final TextView splashProgressTv;

  @NonNull
  public final SeekBar splashSeekBar;

  @NonNull
  public final ImageView splashTopIv;

  @NonNull
  public final TextView timeTv;

  public AdvertisingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSplashLogo, @NonNull FrameLayout container,
      @NonNull ImageView imgAdvertising, @NonNull LinearLayout jumpOverLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout otherAdvertising,
      @NonNull PrivacyLayoutBinding privacyLayout, @NonNull ConstraintLayout splashBgLayout,
      @NonNull TextView splashCrTextView, @NonNull TextView splashExplainTextView,
      @NonNull ImageView splashImg, @NonNull ImageView splashLogo, @NonNull TextView splashLogoName,
      @NonNull ImageView splashProgressIv, @NonNull TextView splashProgressTv,
      @NonNull SeekBar splashSeekBar, @NonNull ImageView splashTopIv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bottomSplashLogo = bottomSplashLogo;
    this.container = container;
    this.imgAdvertising = imgAdvertising;
    this.jumpOverLayout = jumpOverLayout;
    this.rootLayout = rootLayout;
    this.otherAdvertising = otherAdvertising;
    this.privacyLayout = privacyLayout;
    this.splashBgLayout = splashBgLayout;
    this.splashCrTextView = splashCrTextView;
    this.splashExplainTextView = splashExplainTextView;
    this.splashImg = splashImg;
    this.splashLogo = splashLogo;
    this.splashLogoName = splashLogoName;
    this.splashProgressIv = splashProgressIv;
    this.splashProgressTv = splashProgressTv;
    this.splashSeekBar = splashSeekBar;
    this.splashTopIv = splashTopIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from a parent and is not
    // attached; the caller adds getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a real parent with attachToRoot false still lets the inflater build layout params
    // that suit that parent, and it makes the call return the layout root instead of parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.advertising_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout file that lacks any required id fails
    // here and not later in screen code.
    return bind(root);
  }

  @NonNull
  public static AdvertisingActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Example: if bottomSplashLogo and container are found but img_advertising is not, the break
      // leaves id equal to R.id.img_advertising, and the thrown message names that entry even if
      // later ids are also missing.
      id = R.id.bottomSplashLogo;
      ImageView bottomSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomSplashLogo == null) {
        break missingId;
      }

      // This id belongs to a different R class than most lookups here; findChildViewById compares
      // only the integer id, so the layout must declare exactly this resource id.
      id = com.hm.base.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_advertising;
      ImageView imgAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvertising == null) {
        break missingId;
      }

      id = R.id.jump_over_layout;
      LinearLayout jumpOverLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpOverLayout == null) {
        break missingId;
      }

      // rootLayout has no lookup: the root is cast directly, which throws ClassCastException here
      // if the root is not a ConstraintLayout, before any later view is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.other_advertising;
      LinearLayout otherAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (otherAdvertising == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      View privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root view is found; anything it throws is not
      // caught here and leaves this bind call.
      PrivacyLayoutBinding binding_privacyLayout = PrivacyLayoutBinding.bind(privacyLayout);

      id = R.id.splashBgLayout;
      ConstraintLayout splashBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashBgLayout == null) {
        break missingId;
      }

      id = R.id.splashCRTv;
      TextView splashCrTextView = ViewBindings.findChildViewById(rootView, id);
      if (splashCrTextView == null) {
        break missingId;
      }

      id = R.id.splashExplainTv;
      TextView splashExplainTextView = ViewBindings.findChildViewById(rootView, id);
      if (splashExplainTextView == null) {
        break missingId;
      }

      id = R.id.splash_img;
      ImageView splashImg = ViewBindings.findChildViewById(rootView, id);
      if (splashImg == null) {
        break missingId;
      }

      id = R.id.splashLogo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splashLogoName;
      TextView splashLogoName = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoName == null) {
        break missingId;
      }

      id = R.id.splashProgressIv;
      ImageView splashProgressIv = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressIv == null) {
        break missingId;
      }

      id = R.id.splashProgressTv;
      TextView splashProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressTv == null) {
        break missingId;
      }

      id = R.id.splashSeekBar;
      SeekBar splashSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (splashSeekBar == null) {
        break missingId;
      }

      id = R.id.splashTopIv;
      ImageView splashTopIv = ViewBindings.findChildViewById(rootView, id);
      if (splashTopIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root is cast again for rootView, so
      // rootView and rootLayout hold the same object.
      return new AdvertisingActivityBinding((ConstraintLayout) rootView, bottomSplashLogo,
          container, imgAdvertising, jumpOverLayout, rootLayout, otherAdvertising,
          binding_privacyLayout, splashBgLayout, splashCrTextView, splashExplainTextView, splashImg,
          splashLogo, splashLogoName, splashProgressIv, splashProgressTv, splashSeekBar, splashTopIv,
          timeTv);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable resource
    // name for the message, and an id with no resource entry throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so callers need not declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
