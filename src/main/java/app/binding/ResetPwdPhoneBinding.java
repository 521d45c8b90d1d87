/*
 * Holds typed references to the seven children of the phone-based password reset layout under a
 * LinearLayout root: two text inputs, two labels, two images and a button. inflate builds the
 * layout and passes it to bind. bind resolves each child by id in a fixed order and returns the
 * holder, or throws, naming the first id that was not found.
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

import com.sqcom.shangqing.R;

public final class ResetPwdPhoneBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout root;

    @androidx.annotation.NonNull
    public final EditText passwordEdit;

    @androidx.annotation.NonNull
    public final ImageView phoneNumberImg;

    @androidx.annotation.NonNull
    public final TextView phoneNumberTv;

    /**
     * Found through the id resetpwd_btn, whose name differs from the field, so search the layout
     * by the id, not the field name.
     */
    @androidx.annotation.NonNull
    public final Button resetPwdButton;

    @androidx.annotation.NonNull
    public final TextView sendVerifyCode;

    @androidx.annotation.NonNull
    public final EditText verifyCodeEdit;

    @androidx.annotation.NonNull
    public final ImageView verifyCodeImg;

    /**
     * Plain assignment with no checks; only bind guarantees that every argument is a found view.
     */
    public ResetPwdPhoneBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull EditText passwordEdit,
                                 @androidx.annotation.NonNull ImageView phoneNumberImg, @androidx.annotation.NonNull TextView phoneNumberTv,
                                 @androidx.annotation.NonNull Button resetPwdButton, @androidx.annotation.NonNull TextView sendVerifyCode,
                                 @androidx.annotation.NonNull EditText verifyCodeEdit, @androidx.annotation.NonNull ImageView verifyCodeImg) {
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
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ResetPwdPhoneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ResetPwdPhoneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is done by addView below.
        // With attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.reset_pwd_phone_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ResetPwdPhoneBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Lookups stop at the first missing child. For example, if send_verify_code is absent, the
        // first four children are found, id is set to send_verify_code, and the break skips the
        // return so the exception names that id.
        missingId: {
            id = R.id.password_edit;
            EditText passwordEdit = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.phone_number_img;
            ImageView phoneNumberImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberImg == null) {
                break missingId;
            }

            id = R.id.phone_number_tv;
            TextView phoneNumberTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberTv == null) {
                break missingId;
            }

            id = R.id.resetpwd_btn;
            Button resetPwdButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (resetPwdButton == null) {
                break missingId;
            }

            id = R.id.send_verify_code;
            TextView sendVerifyCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sendVerifyCode == null) {
                break missingId;
            }

            id = R.id.verify_code_edit;
            // The casts assume each id sits on a view of the declared type. An id on a view of
            // another type throws ClassCastException rather than the missing-view exception.
            EditText verifyCodeEdit = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeEdit == null) {
                break missingId;
            }

            id = R.id.verify_code_img;
            ImageView verifyCodeImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeImg == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type fails here after all
            // seven lookups succeed.
            return new ResetPwdPhoneBinding((LinearLayout) rootView, passwordEdit, phoneNumberImg, phoneNumberTv, resetPwdButton,
                sendVerifyCode, verifyCodeEdit, verifyCodeImg);
        }
        // The numeric id is turned into its full resource name so the message identifies the
        // missing view. An id unknown to the resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
