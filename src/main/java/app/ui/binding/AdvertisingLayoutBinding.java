/*
 * Wraps a view tree inflated from R.layout.advertising_layout so callers reach its rounded
 * container and close icon through typed fields. Either inflate overload creates the root and
 * hands it to bind, which resolves both children by id and builds the instance. bind can also be
 * called on a view tree inflated elsewhere from the same layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.RoundRectLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdvertisingLayoutBinding implements ViewBinding {
  @NonNull
  public final RoundRectLayout rootView;

  @NonNull
  public final RoundRectLayout adLayout;

  @NonNull
  public final ImageView closeAd;

  public AdvertisingLayoutBinding(@NonNull RoundRectLayout rootView,
      @NonNull RoundRectLayout adLayout, @NonNull ImageView closeAd) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.closeAd = closeAd;
  }

  @Override
  @NonNull
  public RoundRectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can give the root the parent's
    // layout params without adding it. Attaching is done just below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.advertising_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.ad_layout;
      RoundRectLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.close_ad;
      ImageView closeAd = ViewBindings.findChildViewById(rootView, id);
      if (closeAd == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RoundRectLayout throws
      // ClassCastException here.
      return new AdvertisingLayoutBinding((RoundRectLayout) rootView, adLayout, closeAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
