/*
 * Binds a password-reset form on a LinearLayout root: an email label, code and password inputs
 * with their icons, a send-code text and a reset button. bind checks seven children in a fixed
 * order and throws with the resource name of the first one missing. Both inflate overloads inflate
 * the reset layout and finish in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ResetPwdEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView phoneNumberImg;

  /**
   * Found under the resetpwd_btn id, which is spelled differently from this field name.
   */
  @NonNull
  public final Button resetPwdButton;

  @NonNull
  public final TextView sendVerifyCodeTv;

  @NonNull
  public final EditText verifyCodeEdit;

  @NonNull
  public final ImageView verifyCodeImg;

  public ResetPwdEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView emailTv,
      @NonNull EditText passwordEdit, @NonNull ImageView phoneNumberImg,
      @NonNull Button resetPwdButton, @NonNull TextView sendVerifyCodeTv,
      @NonNull EditText verifyCodeEdit, @NonNull ImageView verifyCodeImg) {
    this.rootView = rootView;
    this.emailTv = emailTv;
    this.passwordEdit = passwordEdit;
    this.phoneNumberImg = phoneNumberImg;
    this.resetPwdButton = resetPwdButton;
    this.sendVerifyCodeTv = sendVerifyCodeTv;
    this.verifyCodeEdit = verifyCodeEdit;
    this.verifyCodeImg = verifyCodeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPwdEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added by hand afterwards, so the
    // returned binding wraps the inflated LinearLayout. With attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.reset_pwd_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id names the failing view. For
    // example, with the password field absent the message names password_edit and no later view is
    // searched.
    missingId: {
      id = R.id.email_tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_img;
      ImageView phoneNumberImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberImg == null) {
        break missingId;
      }

      id = R.id.resetpwd_btn;
      Button resetPwdButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPwdButton == null) {
        break missingId;
      }

      // The send-code TextView is stored as sendVerifyCodeTv although its id is send_verify_code.
      id = R.id.send_verify_code;
      TextView sendVerifyCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (sendVerifyCodeTv == null) {
        break missingId;
      }

      id = R.id.verify_code_edit;
      EditText verifyCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEdit == null) {
        break missingId;
      }

      id = R.id.verify_code_img;
      ImageView verifyCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ResetPwdEmailBinding((LinearLayout) rootView, emailTv, passwordEdit,
          phoneNumberImg, resetPwdButton, sendVerifyCodeTv, verifyCodeEdit, verifyCodeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException, so callers get an immediate failure instead of a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
