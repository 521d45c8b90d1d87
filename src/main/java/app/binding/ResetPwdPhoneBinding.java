package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sqcom.shangqing.R;

/**
 * View binding for the phone-number password reset form; all seven child views are required.
 */
public final class ResetPwdPhoneBinding implements e2.a_2 {
    @c.n0_2
    public final LinearLayout root;

    @c.n0_2
    public final EditText passwordEdit;

    @c.n0_2
    public final ImageView phoneNumberImg;

    @c.n0_2
    public final TextView phoneNumberTv;

    @c.n0_2
    public final Button resetPwdButton;

    @c.n0_2
    public final TextView sendVerifyCode;

    @c.n0_2
    public final EditText verifyCodeEdit;

    @c.n0_2
    public final ImageView verifyCodeImg;

    public ResetPwdPhoneBinding(@c.n0_2 LinearLayout root, @c.n0_2 EditText passwordEdit,
                                 @c.n0_2 ImageView phoneNumberImg, @c.n0_2 TextView phoneNumberTv,
                                 @c.n0_2 Button resetPwdButton, @c.n0_2 TextView sendVerifyCode,
                                 @c.n0_2 EditText verifyCodeEdit, @c.n0_2 ImageView verifyCodeImg) {
        this.root = root;
        this.passwordEdit = passwordEdit;
        this.phoneNumberImg = phoneNumberImg;
        this.phoneNumberTv = phoneNumberTv;
        this.resetPwdButton = resetPwdButton;
        this.sendVerifyCode = sendVerifyCode;
        this.verifyCodeEdit = verifyCodeEdit;
        this.verifyCodeImg = verifyCodeImg;
    }

    @Override
    @c.n0_2
    public LinearLayout getRoot() {
        return root;
    }

    @c.n0_2
    public static ResetPwdPhoneBinding inflate(@c.n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @c.n0_2
    public static ResetPwdPhoneBinding inflate(@c.n0_2 LayoutInflater inflater,
                                               @c.p0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching, if requested, is done explicitly after.
        View root = inflater.inflate(R.layout.reset_pwd_phone_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @c.n0_2
    public static ResetPwdPhoneBinding bind(@c.n0_2 View rootView) {
        int id;
        // Lookups stop at the first missing view; id then names that view for the error.
        missingId: {
            id = R.id.password_edit;
            EditText passwordEdit = (EditText) e2.b_2.a(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.phone_number_img;
            ImageView phoneNumberImg = (ImageView) e2.b_2.a(rootView, id);
            if (phoneNumberImg == null) {
                break missingId;
            }

            id = R.id.phone_number_tv;
            TextView phoneNumberTv = (TextView) e2.b_2.a(rootView, id);
            if (phoneNumberTv == null) {
                break missingId;
            }

            // The field name differs from the resource id, so search for resetpwd_btn when editing
            // the layout.
            id = R.id.resetpwd_btn;
            Button resetPwdButton = (Button) e2.b_2.a(rootView, id);
            if (resetPwdButton == null) {
                break missingId;
            }

            id = R.id.send_verify_code;
            TextView sendVerifyCode = (TextView) e2.b_2.a(rootView, id);
            if (sendVerifyCode == null) {
                break missingId;
            }

            id = R.id.verify_code_edit;
            EditText verifyCodeEdit = (EditText) e2.b_2.a(rootView, id);
            if (verifyCodeEdit == null) {
                break missingId;
            }

            id = R.id.verify_code_img;
            ImageView verifyCodeImg = (ImageView) e2.b_2.a(rootView, id);
            if (verifyCodeImg == null) {
                break missingId;
            }

            // Root must be a LinearLayout, or this cast fails.
            return new ResetPwdPhoneBinding((LinearLayout) rootView, passwordEdit, phoneNumberImg, phoneNumberTv, resetPwdButton,
                sendVerifyCode, verifyCodeEdit, verifyCodeImg);
        }
        // Reports the missing view's resource name rather than returning a binding with null
        // fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
