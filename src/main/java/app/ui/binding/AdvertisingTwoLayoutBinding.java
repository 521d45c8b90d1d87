/*
 * Exposes the container and close icon of R.layout.advertising_two_layout, which must carry the
 * same ad_layout and close_ad ids as the first advertising layout. Inflation produces the root,
 * then bind looks up each child in order and stops at the first id it cannot find.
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

public final class AdvertisingTwoLayoutBinding implements ViewBinding {
  @NonNull
  public final RoundRectLayout rootView;

  @NonNull
  public final RoundRectLayout adLayout;

  @NonNull
  public final ImageView closeAd;

  public AdvertisingTwoLayoutBinding(@NonNull RoundRectLayout rootView,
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
  public static AdvertisingTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisingTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advertising_two_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingTwoLayoutBinding bind(@NonNull View rootView) {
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

      return new AdvertisingTwoLayoutBinding((RoundRectLayout) rootView, adLayout, closeAd);
    }
    // id still holds the value set before the failed lookup. With close_ad absent, getResourceName
    // gives its package:type/entry name, and the message is Missing required view with ID:
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
