/*
 * Binds the other_login_layout layout: seven image views, a LinearLayout container under
 * quick_login_ll and the ConstraintLayout root. bind walks eight ids in alphabetical order,
 * fb_login through wechat_login, setting id before each lookup so that a null breaks out with that
 * id, which the thrown NullPointerException then names. It shares the qq_login, sina_login and
 * wechat_login ids with CnOtherLoginBinding, but it also requires the other five children to be
 * present.
 */
package ie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout other_login_layout.xml.
 */
public final class OtherLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView fbLogin;

    @NonNull
    public final ImageView googleLogin;

    @NonNull
    public final ImageView qqLogin;

    @NonNull
    public final ImageView quickLogin;

    /**
     * Container found by quick_login_ll; quickLogin is a separate image view found by quick_login.
     */
    @NonNull
    public final LinearLayout quickLoginLayout;

    @NonNull
    public final ImageView sinaLogin;

    @NonNull
    public final ImageView twitterLogin;

    @NonNull
    public final ImageView wechatLogin;

    /**
     * Nine views in fixed positions; seven of the eight children are ImageView, so misordering the
     * image arguments compiles without error.
     */
    public OtherLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fbLogin,
            @NonNull ImageView googleLogin, @NonNull ImageView qqLogin,
            @NonNull ImageView quickLogin, @NonNull LinearLayout quickLoginLayout,
            @NonNull ImageView sinaLogin, @NonNull ImageView twitterLogin,
            @NonNull ImageView wechatLogin) {
        this.rootView = rootView;
        this.fbLogin = fbLogin;
        this.googleLogin = googleLogin;
        this.qqLogin = qqLogin;
        this.quickLogin = quickLogin;
        this.quickLoginLayout = quickLoginLayout;
        this.sinaLogin = sinaLogin;
        this.twitterLogin = twitterLogin;
        this.wechatLogin = wechatLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the result can be added to a container later
        // through getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Forced detached so the return value is this layout's root; attaching, when asked for,
        // follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.other_login_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherLoginBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = com.torrelia.login.R.id.fb_login;
            // Searches the descendants of rootView only, so these ids must be on children, not on
            // the root.
            ImageView fbLogin = ViewBindings.findChildViewById(rootView, id);
            if (fbLogin == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.google_login;
            ImageView googleLogin = ViewBindings.findChildViewById(rootView, id);
            if (googleLogin == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.qq_login;
            ImageView qqLogin = ViewBindings.findChildViewById(rootView, id);
            if (qqLogin == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.quick_login;
            ImageView quickLogin = ViewBindings.findChildViewById(rootView, id);
            if (quickLogin == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.quick_login_ll;
            // The view under quick_login_ll must be a LinearLayout, or the assignment throws
            // ClassCastException instead of breaking out.
            LinearLayout quickLoginLayout = ViewBindings.findChildViewById(rootView, id);
            if (quickLoginLayout == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.sina_login;
            ImageView sinaLogin = ViewBindings.findChildViewById(rootView, id);
            if (sinaLogin == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.twitter_login;
            ImageView twitterLogin = ViewBindings.findChildViewById(rootView, id);
            if (twitterLogin == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.wechat_login;
            ImageView wechatLogin = ViewBindings.findChildViewById(rootView, id);
            if (wechatLogin == null) {
                break missingId;
            }

            // All eight lookups have succeeded; the root must be a ConstraintLayout for this cast.
            return new OtherLoginBinding((ConstraintLayout) rootView, fbLogin, googleLogin,
                    qqLogin, quickLogin, quickLoginLayout, sinaLogin, twitterLogin, wechatLogin);
        }
        // For example, with fb_login and google_login present but qq_login absent, the third check
        // breaks out and the message names qq_login.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
