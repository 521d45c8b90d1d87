/*
 * Wraps a user banner area, a ConstraintLayout root holding two round image views and a Banner
 * view. bind resolves the ids anner_ad_2, anner_ad_3 and banner_ad in that order, and the first
 * one not found aborts with a NullPointerException carrying its resource name. inflate builds the
 * view unattached, optionally adds it to a parent and then binds it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrelia.framwork.view.RoundImageView;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.newBanner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * User banner binding
 */
    public final class UserBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView annerAd2;

  @NonNull
  public final RoundImageView annerAd3;

  @NonNull
  public final Banner bannerAd;

  public UserBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView annerAd2, @NonNull RoundImageView annerAd3,
      @NonNull Banner bannerAd) {
    this.rootView = rootView;
    this.annerAd2 = annerAd2;
    this.annerAd3 = annerAd3;
    this.bannerAd = bannerAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view; with attachToParent true it is added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out leaves the id of the missing view for the
    // exception.
    missingId: {
      id = R.id.anner_ad_2;
      RoundImageView annerAd2 = ViewBindings.findChildViewById(rootView, id);
      if (annerAd2 == null) {
        break missingId;
      }

      id = R.id.anner_ad_3;
      RoundImageView annerAd3 = ViewBindings.findChildViewById(rootView, id);
      if (annerAd3 == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      // The lookup is typed as Banner, so the view with this id must be a Banner or the assignment
      // fails with ClassCastException.
      Banner bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new UserBannerBinding((ConstraintLayout) rootView, annerAd2, annerAd3,
          bannerAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view by resource name, not by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
