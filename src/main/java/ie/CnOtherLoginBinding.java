/*
 * Gives typed access to the three image views of the cn_other_login_layout layout and its
 * ConstraintLayout root. Both inflate overloads build the tree and pass its root to bind. bind
 * looks up each child by id in a fixed order and throws on the first one it cannot find, so a
 * binding it returns has every field set.
 */
package ie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout cn_other_login_layout.xml.
 */
public final class CnOtherLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView qqLogin;

    @NonNull
    public final ImageView sinaLogin;

    @NonNull
    public final ImageView wechatLogin;

    /**
     * Stores the views as passed, with no lookup or check, so a caller who builds one by hand must
     * make sure they belong to the same tree.
     */
    public CnOtherLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView qqLogin,
            @NonNull ImageView sinaLogin, @NonNull ImageView wechatLogin) {
        this.rootView = rootView;
        this.qqLogin = qqLogin;
        this.sinaLogin = sinaLogin;
        this.wechatLogin = wechatLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CnOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CnOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so inflate returns the layout root rather than parent;
        // passing parent still lets the root's layout attributes be resolved against it, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.cn_other_login_layout, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null, so the two arguments must
            // agree.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CnOtherLoginBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = com.torrelia.login.R.id.qq_login;
            ImageView qqLogin = ViewBindings.findChildViewById(rootView, id);
            if (qqLogin == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.sina_login;
            ImageView sinaLogin = ViewBindings.findChildViewById(rootView, id);
            if (sinaLogin == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.wechat_login;
            ImageView wechatLogin = ViewBindings.findChildViewById(rootView, id);
            if (wechatLogin == null) {
                break missingId;
            }

            return new CnOtherLoginBinding((ConstraintLayout) rootView, qqLogin, sinaLogin,
                    wechatLogin);
        }
        // id still holds the lookup that failed, so the message names that exact child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
