/*
 * Binds six child views of the fragment_intelligent_service_layout layout to typed fields: an
 * image, a linear layout, a button, a NewWebView, a text view and a relative layout. inflate
 * builds the tree and passes its root to bind. bind resolves the children one by one in a fixed
 * order and either returns a binding or throws on the first one it cannot find. The layout and
 * several ids come from resource classes other than the imported R, so each lookup depends on
 * those classes holding ids that match views in this layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.NewWebView;
import com.torrelia.login.R;

public final class FragmentTelteVikBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout loadFailLayout;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final NewWebView serviceCloudBuyWebview;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Keeps the views exactly as passed; bind is the path that first checks that every one of them
   * was found.
   */
  public FragmentTelteVikBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull LinearLayout loadFailLayout,
      @NonNull Button resetButton, @NonNull NewWebView serviceCloudBuyWebview,
      @NonNull TextView titleContent, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.loadFailLayout = loadFailLayout;
    this.resetButton = resetButton;
    this.serviceCloudBuyWebview = serviceCloudBuyWebview;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelteVikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelteVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from a fully qualified resource class rather than the imported R, so
    // changing the import does not change which layout is inflated.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.fragment_intelligent_service_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelteVikBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Field names differ from the ids they are found by: backImage uses back_img, and
      // resetButton further down uses reset_loading. Search the layout by these ids, not by the
      // field names.
      id = R.id.back_img;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // This id and the next two come from resource classes other than the imported R. If one of
      // them holds no matching view in this layout, bind throws with that id's name.
      id = com.hm.base.R.id.load_fail_layout;
      LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.reset_loading;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.service_cloud_buy_webview;
      // The assignment fixes the expected type, so a view with this id that is not a NewWebView
      // fails with ClassCastException instead of returning null.
      NewWebView serviceCloudBuyWebview = ViewBindings.findChildViewById(rootView, id);
      if (serviceCloudBuyWebview == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw after all
      // six lookups have already succeeded.
      return new FragmentTelteVikBinding((ConstraintLayout) rootView, backImage,
          loadFailLayout, resetButton, serviceCloudBuyWebview, titleContent, titleLayout);
    }
    // Converts the stored id to its resource name for the message; if title_content is absent, the
    // message ends in "package:id/title_content" and title_layout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
