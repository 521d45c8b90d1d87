/*
 * Gives typed access to the email registration layout, whose root must be a LinearLayout, through
 * fields for the email input, the password input and the register button. inflate builds the view
 * tree and hands it to bind. bind resolves the three children by id in that order and throws
 * instead of returning a binding with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 功能描述：ViewBidding  extend ViewBinding
 */
public final class RegisterEmailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText emailEdit;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final Button registerButton;

    /**
     * Stores the views with no checks, so only instances made by bind are known to hold non-null
     * views.
     */
    public RegisterEmailBinding(@NonNull LinearLayout rootLayout, @NonNull EditText emailEdit,
            @NonNull EditText passwordEdit, @NonNull Button registerButton) {
        this.rootLayout = rootLayout;
        this.emailEdit = emailEdit;
        this.passwordEdit = passwordEdit;
        this.registerButton = registerButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RegisterEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned View is the layout root because attachToRoot is false. attachToParent adds
        // it to parent separately, and parent must then be non-null.
        View root = inflater.inflate(R.layout.register_email_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegisterEmailBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is reported after the block.
        int id;
        // If the email field is present but the password field is not, id holds the password id
        // when the block is left, and that name appears in the exception.
        missingId: {
            id = com.sqcom.shangqing.R.id.email_edit;
            EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.password_edit;
            EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.register_btn;
            Button registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new RegisterEmailBinding((LinearLayout) rootView, emailEdit, passwordEdit,
                    registerButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
