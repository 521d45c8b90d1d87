/*
 * Gives typed access to the views of a group list item: two device-state images, their
 * LinearLayout, and an AddedImagView, all under a ConstraintLayout root. inflate inflates the item
 * detached, adds it to the parent only on request, and calls bind. bind searches for the four
 * children in a fixed order and throws a NullPointerException with the resource name of the first
 * one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.grouping.view.AddedImagView;
import com.sqcom.shangqing.R;

public final class GroupListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceStateIv;

  @NonNull
  public final LinearLayout deviceStateLl;

  @NonNull
  public final ImageView deviceStateOfflineIcon;

  @NonNull
  public final AddedImagView imageView;

  /**
   * Stores the views with no lookup or type check. Any caller other than bind must pass views that
   * belong to this layout.
   */
  public GroupListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceStateIv, @NonNull LinearLayout deviceStateLl,
      @NonNull ImageView deviceStateOfflineIcon, @NonNull AddedImagView imageView) {
    this.rootView = rootView;
    this.deviceStateIv = deviceStateIv;
    this.deviceStateLl = deviceStateLl;
    this.deviceStateOfflineIcon = deviceStateOfflineIcon;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and never attaches during inflation. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.group_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is set before each search, so on a break it holds the first missing view. For example, if
    // device_state_ll is missing, image_view is never searched.
    missingId: {
      id = R.id.device_state_iv;
      ImageView deviceStateIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateIv == null) {
        break missingId;
      }

      id = R.id.device_state_ll;
      LinearLayout deviceStateLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateLl == null) {
        break missingId;
      }

      id = R.id.device_state_offline_icon;
      ImageView deviceStateOfflineIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateOfflineIcon == null) {
        break missingId;
      }

      id = R.id.image_view;
      AddedImagView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with any other root type fails here.
      return new GroupListItemLayoutBinding((ConstraintLayout) rootView, deviceStateIv,
          deviceStateLl, deviceStateOfflineIcon, imageView);
    }
    // Builds the "package:id/name" form of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
