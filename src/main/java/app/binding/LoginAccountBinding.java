/*
 * Binds the account login form. It covers the account and password fields, an area code row with
 * its text and image, a password image, a forgot password link, a login button and a link to
 * switch to code-based login. inflate inflates login_account_layout and passes the root to bind.
 * bind requires all nine children, checks them in constructor order and throws on the first one it
 * cannot find. The fields are final, so a binding always refers to the views it was built with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the view with id acconut_edit. The field name and the id are spelled differently,
   * so search by the id when editing the layout.
   */
  @NonNull
  public final EditText accontEdit;

  /**
   * Container of the area code row. areaCedeTv and areaCodeImg are looked up by their own ids, not
   * reached through this layout.
   */
  @NonNull
  public final LinearLayout areaCedeLayout;

  @NonNull
  public final TextView areaCedeTv;

  @NonNull
  public final ImageView areaCodeImg;

  @NonNull
  public final TextView forgetPasswordTv;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView loginByVerifycodeTv;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView passwordImg;

  public LoginAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText accontEdit,
                             @NonNull LinearLayout areaCedeLayout, @NonNull TextView areaCedeTv,
                             @NonNull ImageView areaCodeImg, @NonNull TextView forgetPasswordTv,
                             @NonNull Button loginBtn, @NonNull TextView loginByVerifycodeTv,
                             @NonNull EditText passwordEdit, @NonNull ImageView passwordImg) {
    this.rootView = rootView;
    this.accontEdit = accontEdit;
    this.areaCedeLayout = areaCedeLayout;
    this.areaCedeTv = areaCedeTv;
    this.areaCodeImg = areaCodeImg;
    this.forgetPasswordTv = forgetPasswordTv;
    this.loginBtn = loginBtn;
    this.loginByVerifycodeTv = loginByVerifycodeTv;
    this.passwordEdit = passwordEdit;
    this.passwordImg = passwordImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.login_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each of the nine lookups sets id before searching, so the failure path can name it. For
    // example, if password_edit is absent, the first seven views are found and the break happens
    // at the eighth lookup. The exception then names password_edit.
    missingId: {
      id = R.id.acconut_edit;
      EditText accontEdit = ViewBindings.findChildViewById(rootView, id);
      if (accontEdit == null) {
        break missingId;
      }

      id = R.id.area_cede_layout;
      LinearLayout areaCedeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeLayout == null) {
        break missingId;
      }

      id = R.id.area_cede_tv;
      TextView areaCedeTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeTv == null) {
        break missingId;
      }

      id = R.id.area_code_img;
      ImageView areaCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeImg == null) {
        break missingId;
      }

      id = R.id.forget_password_tv;
      TextView forgetPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTv == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_by_verifycode_tv;
      TextView loginByVerifycodeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginByVerifycodeTv == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_img;
      ImageView passwordImg = ViewBindings.findChildViewById(rootView, id);
      if (passwordImg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a login layout with a different root type fails here.
      return new LoginAccountBinding((LinearLayout) rootView, accontEdit, areaCedeLayout, areaCedeTv,
          areaCodeImg, forgetPasswordTv, loginBtn, loginByVerifycodeTv, passwordEdit, passwordImg);
    }
    // Only reached through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
