/*
 * Binds a user-info list item layout to fields for its root and five required children: an arrow
 * image, two text views and two plain views. inflate creates the item and passes its root to bind.
 * bind checks the ids in field order and throws on the first absent one, so a constructed binding
 * has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class UserInfoCollectItemBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView arrowIv;

  /**
   * Typed as plain View, so any view type with this id passes the lookup. infoView behaves the
   * same way.
   */
  @NonNull public final View infoBottomView;

  @NonNull public final TextView infoDesc;

  @NonNull public final TextView infoTitle;

  @NonNull public final View infoView;

  public UserInfoCollectItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIv,
      @NonNull View infoBottomView, @NonNull TextView infoDesc, @NonNull TextView infoTitle,
      @NonNull View infoView) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.infoBottomView = infoBottomView;
    this.infoDesc = infoDesc;
    this.infoTitle = infoTitle;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. When attachToParent is true, the root is added
    // afterwards, so parent must be non-null.
    View root = inflater.inflate(R.layout.user_info_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoCollectItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    // id is set before each lookup, so a break reports the first missing view. These ids use
    // camel-case names exactly as the layout defines them.
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.infoBottomView;
      View infoBottomView = ViewBindings.findChildViewById(rootView, id);
      if (infoBottomView == null) {
        break missingId;
      }

      id = R.id.infoDesc;
      TextView infoDesc = ViewBindings.findChildViewById(rootView, id);
      if (infoDesc == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.infoView;
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      return new UserInfoCollectItemBinding((ConstraintLayout) rootView, arrowIv, infoBottomView,
          infoDesc, infoTitle, infoView);
    }
    // Only a break reaches here. The id becomes a package:type/entry name in the message, or
    // Resources.NotFoundException is thrown if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
