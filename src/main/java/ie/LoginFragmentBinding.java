/*
 * Binds the login_fragment_layout layout: a LinearLayout root with text, image, edit, button and
 * divider views plus a nested title section. bind fills the fields in declaration order. It reuses
 * the root view itself for loginLayout and hands the title section to LoginTitleBinding.bind,
 * whose own missing-view error can escape from here. Callers get typed fields for the whole
 * fragment, including the nested title binding, from one inflate or bind call.
 */
package ie;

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

import com.torrelia.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout login_fragment_layout.xml.
 */
public final class LoginFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView accountText;

    /**
     * Same object as rootView; bind assigns it from the cast root rather than by a child lookup.
     */
    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final ImageView deletePasswordView;

    @NonNull
    public final TextView forgetPasswordText;

    @NonNull
    public final View line1View;

    /**
     * Nested binding for the title section, built by LoginTitleBinding.bind on the view found
     * under login_title_layout.
     */
    @NonNull
    public final LoginTitleBinding loginTitleLayout;

    @NonNull
    public final EditText passwordEt;

    @NonNull
    public final Button registerButton;

    public LoginFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView accountText,
            @NonNull LinearLayout loginLayout, @NonNull ImageView deletePasswordView,
            @NonNull TextView forgetPasswordText, @NonNull View line1View,
            @NonNull LoginTitleBinding loginTitleLayout, @NonNull EditText passwordEt,
            @NonNull Button registerButton) {
        this.rootView = rootView;
        this.accountText = accountText;
        this.loginLayout = loginLayout;
        this.deletePasswordView = deletePasswordView;
        this.forgetPasswordText = forgetPasswordText;
        this.line1View = line1View;
        this.loginTitleLayout = loginTitleLayout;
        this.passwordEt = passwordEt;
        this.registerButton = registerButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind sees the layout root; attaching happens afterwards, and only
        // on request.
        View root = inflater.inflate(R.layout.login_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = com.torrelia.login.R.id.account_text;
            TextView accountText = ViewBindings.findChildViewById(rootView, id);
            if (accountText == null) {
                break missingId;
            }

            // loginLayout is the root itself, taken by a cast instead of findChildViewById, which
            // only searches below the root and so could not return it. A root that is not a
            // LinearLayout throws ClassCastException here rather than the missing-view error.
            LinearLayout loginLayout = (LinearLayout) rootView;

            id = com.torrelia.login.R.id.delect_password;
            ImageView deletePasswordView = ViewBindings.findChildViewById(rootView, id);
            if (deletePasswordView == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.forget_password;
            TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
            if (forgetPasswordText == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.line1;
            View line1View = ViewBindings.findChildViewById(rootView, id);
            if (line1View == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.login_title_layout;
            // Found as a plain View first so that its absence is reported with this id; only then
            // is its content bound.
            View loginTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginTitleLayout == null) {
                break missingId;
            }
            // LoginTitleBinding.bind looks up back_iv, right_tv and title_text under this view and
            // throws its own NullPointerException naming whichever is absent; it also requires
            // this view to be a ConstraintLayout.
            LoginTitleBinding binding_loginTitleLayout = LoginTitleBinding.bind(loginTitleLayout);

            id = com.torrelia.login.R.id.password_et;
            EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
            if (passwordEt == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.register_but;
            Button registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            return new LoginFragmentBinding((LinearLayout) rootView, accountText, loginLayout,
                    deletePasswordView, forgetPasswordText, line1View, binding_loginTitleLayout,
                    passwordEt, registerButton);
        }
        // id is the last one assigned before the break; for example, if password_et is absent the
        // message names password_et even though the title section bound successfully.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
