/*
 * Binds activity_user_info_collect to typed fields: two plain views, a tip text with an icon, and
 * a RecyclerView in a ConstraintLayout root. Both inflate overloads inflate the layout and pass
 * its root to bind. bind resolves five ids in a fixed order and returns the binding only if all
 * are present. Otherwise it throws NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class UserInfoCollectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is typed as plain View, so bind accepts any view class under this id, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View tipBottomView;

  @NonNull
  public final TextView tipDesc;

  @NonNull
  public final ImageView tipIv;

  @NonNull
  public final View tipView;

  @NonNull
  public final RecyclerView userInfoCollectRv;

  public UserInfoCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View tipBottomView, @NonNull TextView tipDesc, @NonNull ImageView tipIv,
      @NonNull View tipView, @NonNull RecyclerView userInfoCollectRv) {
    this.rootView = rootView;
    this.tipBottomView = tipBottomView;
    this.tipDesc = tipDesc;
    this.tipIv = tipIv;
    this.tipView = tipView;
    this.userInfoCollectRv = userInfoCollectRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens manually afterwards and requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoCollectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips to the throw after the block. For example, if tipDesc is present but tipIv is
    // absent, id holds R.id.tipIv and the message names that resource.
    missingId: {
      id = R.id.tipBottomView;
      // findChildViewById looks only below rootView, so an id placed on the root element itself
      // would not be found here.
      View tipBottomView = ViewBindings.findChildViewById(rootView, id);
      if (tipBottomView == null) {
        break missingId;
      }

      id = R.id.tipDesc;
      TextView tipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipDesc == null) {
        break missingId;
      }

      id = R.id.tipIv;
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      id = R.id.tipView;
      View tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.userInfoCollectRv;
      RecyclerView userInfoCollectRv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCollectRv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the arguments follow the same order as the
      // lookups above.
      return new UserInfoCollectBinding((ConstraintLayout) rootView, tipBottomView, tipDesc, tipIv,
          tipView, userInfoCollectRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
