/*
 * Gives typed access to the views of the phone registration layout under a LinearLayout root: area
 * code selection, phone number, verification code and password inputs, the send-code text and the
 * register button. Both inflate overloads create the layout and hand its root to bind, which
 * resolves eleven children by id in a fixed order. The constructor only stores the result, so
 * every field is set once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class RegisterPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaCedeLayout;

  @NonNull
  public final TextView areaCedeName;

  @NonNull
  public final TextView areaCedeTv;

  @NonNull
  public final ImageView areaCodeImg;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText phoneNumberEdit;

  @NonNull
  public final ImageView phoneNumberImg;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final RelativeLayout selectPhoneArea;

  @NonNull
  public final TextView sendVerifyCode;

  @NonNull
  public final EditText verifyCodeEdit;

  public RegisterPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaCedeLayout, @NonNull TextView areaCedeName,
      @NonNull TextView areaCedeTv, @NonNull ImageView areaCodeImg,
      @NonNull EditText passwordEdit, @NonNull EditText phoneNumberEdit,
      @NonNull ImageView phoneNumberImg, @NonNull Button registerBtn,
      @NonNull RelativeLayout selectPhoneArea, @NonNull TextView sendVerifyCode,
      @NonNull EditText verifyCodeEdit) {
    this.rootView = rootView;
    this.areaCedeLayout = areaCedeLayout;
    this.areaCedeName = areaCedeName;
    this.areaCedeTv = areaCedeTv;
    this.areaCodeImg = areaCodeImg;
    this.passwordEdit = passwordEdit;
    this.phoneNumberEdit = phoneNumberEdit;
    this.phoneNumberImg = phoneNumberImg;
    this.registerBtn = registerBtn;
    this.selectPhoneArea = selectPhoneArea;
    this.sendVerifyCode = sendVerifyCode;
    this.verifyCodeEdit = verifyCodeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout parameters, and the addView below
    // does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.register_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id holds the last
    // id tried, which is the missing one.
    missingId: {
      // Lookups run in the order of the constructor's parameters; if several views are absent,
      // only the first one here is reported.
      id = R.id.area_cede_layout;
      LinearLayout areaCedeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeLayout == null) {
        break missingId;
      }

      id = R.id.area_cede_name;
      TextView areaCedeName = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeName == null) {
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

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_edit;
      EditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_img;
      ImageView phoneNumberImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberImg == null) {
        break missingId;
      }

      // The found view is assigned to a Button variable, so a view with this id but of another
      // type fails with ClassCastException.
      id = R.id.register_btn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.select_phone_area;
      RelativeLayout selectPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoneArea == null) {
        break missingId;
      }

      id = R.id.send_verify_code;
      TextView sendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (sendVerifyCode == null) {
        break missingId;
      }

      id = R.id.verify_code_edit;
      // This is the last required view; reaching it means all ten before it were found.
      EditText verifyCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEdit == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new RegisterPhoneBinding((LinearLayout) rootView, areaCedeLayout, areaCedeName,
          areaCedeTv, areaCodeImg, passwordEdit, phoneNumberEdit, phoneNumberImg, registerBtn,
          selectPhoneArea, sendVerifyCode, verifyCodeEdit);
    }
    // getResourceName yields the full package:type/name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
