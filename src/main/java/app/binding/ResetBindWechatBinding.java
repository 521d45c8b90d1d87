/*
 * Binds the layout R.layout.reset_bind_wechat_layout, whose ConstraintLayout root holds two dot
 * images, a link icon, a camera icon, a save button, a rounded user photo and a user name text.
 * inflate builds the tree and passes it to bind. bind looks up all seven children by id in a fixed
 * order and constructs the binding, or throws naming the first view that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetBindWechatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView camIcon;

  @NonNull
  public final ImageView dotOne;

  @NonNull
  public final ImageView dotTwo;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ImageView bindLinkIcon;

  @NonNull
  public final RoundedImageView userPhoto;

  @NonNull
  public final TextView wechatUserName;

  /**
   * The parameter order follows the lookup order in bind, not the field order, so callers must
   * pass views positionally as bind does.
   */
  public ResetBindWechatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dotOne,
      @NonNull ImageView bindLinkIcon, @NonNull ImageView camIcon, @NonNull Button saveButton,
      @NonNull ImageView dotTwo, @NonNull RoundedImageView userPhoto,
      @NonNull TextView wechatUserName) {
    this.rootView = rootView;
    this.camIcon = camIcon;
    this.dotOne = dotOne;
    this.dotTwo = dotTwo;
    this.saveButton = saveButton;
    this.bindLinkIcon = bindLinkIcon;
    this.userPhoto = userPhoto;
    this.wechatUserName = wechatUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.reset_bind_wechat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetBindWechatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, a
      // tree lacking both one_dot and user_photo reports one_dot.
      id = R.id.one_dot;
      ImageView dotOne = ViewBindings.findChildViewById(rootView, id);
      if (dotOne == null) {
        break missingId;
      }

      id = R.id.reset_bind_wechat_link;
      ImageView bindLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bindLinkIcon == null) {
        break missingId;
      }

      id = R.id.reset_wechat_cam_icon;
      ImageView camIcon = ViewBindings.findChildViewById(rootView, id);
      if (camIcon == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.two_dot;
      ImageView dotTwo = ViewBindings.findChildViewById(rootView, id);
      if (dotTwo == null) {
        break missingId;
      }

      id = R.id.user_photo;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // RoundedImageView fails with ClassCastException.
      RoundedImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.wechat_user_name;
      TextView wechatUserName = ViewBindings.findChildViewById(rootView, id);
      if (wechatUserName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with another root type fails here rather
      // than in the missing-view path.
      return new ResetBindWechatBinding((ConstraintLayout) rootView, dotOne, bindLinkIcon, camIcon,
          saveButton, dotTwo, userPhoto, wechatUserName);
    }
    // Reached only through a break. id still holds the lookup that failed, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
