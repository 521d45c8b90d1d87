/*
 * Holds typed references to the 18 child views of login_or_register_layout plus its RelativeLayout
 * root. bind builds it, either from a view produced by inflate or from one inflated elsewhere.
 * bind looks up every child by id in a fixed order through ViewBindings.findChildViewById, and the
 * constructor runs only if all of them are found. Otherwise the first id found missing is named in
 * a NullPointerException. All fields are final, so the references stay fixed once built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginOrRegisterBinding implements ViewBinding {
	/**
	 * The view handed to bind, cast to RelativeLayout rather than looked up by id.
	 */
	@NonNull
	public final RelativeLayout root;

	/**
	 * Bound from id center_view, the first lookup bind makes.
	 */
	@NonNull
	public final TextView centerView;

	/**
	 * Bound from id checkbox_user_agreenment. The field name and the id spelling differ, so search
	 * by the id when matching this to the layout.
	 */
	@NonNull
	public final CheckBox userAgreementCheckbox;

	/**
	 * Bound from id login_center_point.
	 */
	@NonNull
	public final View loginCenterPoint;

	/**
	 * Bound from id login_logo_icon_img.
	 */
	@NonNull
	public final ImageView loginLogoIcon;

	@NonNull
	public final RelativeLayout mainLogin;

	@NonNull
	public final RelativeLayout mainRegister;

	/**
	 * Bound from id otherLogin_cn_layout. bind requires this and otherLogin_en_layout both to
	 * exist in the layout.
	 */
	@NonNull
	public final LinearLayout otherLoginCnLayout;

	@NonNull
	public final LinearLayout otherLoginEnLayout;

	/**
	 * The six otherLogin text fields map to ids of the same suffix, from otherLogin_facebook
	 * through otherLogin_weixin, and are looked up in that order.
	 */
	@NonNull
	public final TextView otherLoginFacebook;

	@NonNull
	public final TextView otherLoginGoogle;

	@NonNull
	public final TextView otherLoginQq;

	@NonNull
	public final TextView otherLoginTwitter;

	@NonNull
	public final TextView otherLoginWeibo;

	@NonNull
	public final TextView otherLoginWeixin;

	/**
	 * Bound from id register_center_point.
	 */
	@NonNull
	public final View registerCenterPoint;

	/**
	 * Bound from id third_title_layout.
	 */
	@NonNull
	public final RelativeLayout thirdTitleLayout;

	/**
	 * Bound from id user_agreenment, whose spelling differs from the field name.
	 */
	@NonNull
	public final TextView userAgreementText;

	/**
	 * Bound from id user_agreenment_layout, the last lookup bind makes.
	 */
	@NonNull
	public final LinearLayout userAgreementLayout;

	/**
	 * Assigns the arguments in parameter order without checking them. bind passes only views it
	 * has found, so code calling this directly must supply non-null views itself.
	 */
	public LoginOrRegisterBinding(@NonNull RelativeLayout root, @NonNull TextView centerView, @NonNull CheckBox userAgreementCheckbox,
			@NonNull View loginCenterPoint, @NonNull ImageView loginLogoIcon, @NonNull RelativeLayout mainLogin, @NonNull RelativeLayout mainRegister,
			@NonNull LinearLayout otherLoginCnLayout, @NonNull LinearLayout otherLoginEnLayout, @NonNull TextView otherLoginFacebook,
			@NonNull TextView otherLoginGoogle, @NonNull TextView otherLoginQq, @NonNull TextView otherLoginTwitter, @NonNull TextView otherLoginWeibo,
			@NonNull TextView otherLoginWeixin, @NonNull View registerCenterPoint, @NonNull RelativeLayout thirdTitleLayout,
			@NonNull TextView userAgreementText, @NonNull LinearLayout userAgreementLayout) {
		this.root = root;
		this.centerView = centerView;
        this.userAgreementCheckbox = userAgreementCheckbox;
        this.loginCenterPoint = loginCenterPoint;
        this.loginLogoIcon = loginLogoIcon;
        this.mainLogin = mainLogin;
        this.mainRegister = mainRegister;
        this.otherLoginCnLayout = otherLoginCnLayout;
        this.otherLoginEnLayout = otherLoginEnLayout;
        this.otherLoginFacebook = otherLoginFacebook;
        this.otherLoginGoogle = otherLoginGoogle;
        this.otherLoginQq = otherLoginQq;
        this.otherLoginTwitter = otherLoginTwitter;
        this.otherLoginWeibo = otherLoginWeibo;
        this.otherLoginWeixin = otherLoginWeixin;
        this.registerCenterPoint = registerCenterPoint;
        this.thirdTitleLayout = thirdTitleLayout;
        this.userAgreementText = userAgreementText;
        this.userAgreementLayout = userAgreementLayout;
    }

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	@NonNull
	public static LoginOrRegisterBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the layout's root params are not tied to any container until
		// the caller adds it somewhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LoginOrRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToParent false lets parent supply layout params while
		// attaching is left to the step below.
		View root = inflater.inflate(R.layout.login_or_register_layout, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

	@NonNull
	public static LoginOrRegisterBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a failed lookup it still names the view that
        // was not found.
        int id;
        missingView: {
            id = R.id.center_view;
            // findChildViewById searches only the descendants of rootView. If rootView is not a
            // ViewGroup, the lookup returns null and bind reports center_view as the missing view.
            TextView centerView = ViewBindings.findChildViewById(rootView, R.id.center_view);
            if (centerView != null) {
                id = R.id.checkbox_user_agreenment;
                // The generic result is cast on assignment, so a view of the wrong type under this
                // id throws ClassCastException instead of being reported as missing.
                CheckBox userAgreementCheckbox = ViewBindings.findChildViewById(rootView, R.id.checkbox_user_agreenment);
                if (userAgreementCheckbox != null) {
                    id = R.id.login_center_point;
                    View loginCenterPoint = ViewBindings.findChildViewById(rootView, R.id.login_center_point);
                    if (loginCenterPoint != null) {
                        id = R.id.login_logo_icon_img;
                        ImageView loginLogoIcon = ViewBindings.findChildViewById(rootView, R.id.login_logo_icon_img);
                        if (loginLogoIcon != null) {
                            id = R.id.main_login;
                            RelativeLayout mainLogin = ViewBindings.findChildViewById(rootView, R.id.main_login);
                            if (mainLogin != null) {
                                id = R.id.main_register;
                                RelativeLayout mainRegister = ViewBindings.findChildViewById(rootView, R.id.main_register);
                                if (mainRegister != null) {
                                    id = R.id.otherLogin_cn_layout;
                                    // The cn and en layouts are both required, so removing either
                                    // from the layout makes every bind fail at this step.
                                    LinearLayout otherLoginCnLayout = ViewBindings.findChildViewById(rootView, R.id.otherLogin_cn_layout);
                                    if (otherLoginCnLayout != null) {
                                        id = R.id.otherLogin_en_layout;
                                        LinearLayout otherLoginEnLayout = ViewBindings.findChildViewById(rootView, R.id.otherLogin_en_layout);
                                        if (otherLoginEnLayout != null) {
                                            id = R.id.otherLogin_facebook;
                                            // The six social login text views are looked up
                                            // facebook, google, qq, twitter, weibo, then weixin.
                                            // The first one absent stops the chain.
                                            TextView otherLoginFacebook = ViewBindings.findChildViewById(rootView, R.id.otherLogin_facebook);
                                            if (otherLoginFacebook != null) {
                                                id = R.id.otherLogin_google;
                                                TextView otherLoginGoogle = ViewBindings.findChildViewById(rootView, R.id.otherLogin_google);
                                                if (otherLoginGoogle != null) {
                                                    id = R.id.otherLogin_qq;
                                                    TextView otherLoginQq = ViewBindings.findChildViewById(rootView, R.id.otherLogin_qq);
                                                    if (otherLoginQq != null) {
                                                        id = R.id.otherLogin_twitter;
                                                        TextView otherLoginTwitter = ViewBindings.findChildViewById(rootView, R.id.otherLogin_twitter);
                                                        if (otherLoginTwitter != null) {
                                                            id = R.id.otherLogin_weibo;
                                                            TextView otherLoginWeibo = ViewBindings.findChildViewById(rootView, R.id.otherLogin_weibo);
                                                            if (otherLoginWeibo != null) {
                                                                id = R.id.otherLogin_weixin;
                                                                TextView otherLoginWeixin = ViewBindings.findChildViewById(rootView, R.id.otherLogin_weixin);
                                                                if (otherLoginWeixin != null) {
                                                                    id = R.id.register_center_point;
                                                                    View registerCenterPoint = ViewBindings.findChildViewById(rootView, R.id.register_center_point);
                                                                    if (registerCenterPoint != null) {
                                                                        id = R.id.third_title_layout;
                                                                        RelativeLayout thirdTitleLayout = ViewBindings.findChildViewById(rootView, R.id.third_title_layout);
                                                                        if (thirdTitleLayout != null) {
                                                                            id = R.id.user_agreenment;
                                                                            TextView userAgreementText = ViewBindings.findChildViewById(rootView, R.id.user_agreenment);
                                                                            if (userAgreementText != null) {
                                                                                id = R.id.user_agreenment_layout;
                                                                                LinearLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, R.id.user_agreenment_layout);
                                                                                if (userAgreementLayout != null) {
                                                                                    // The root is cast only after all 18 children are
                                                                                    // found. A missing child is therefore reported
                                                                                    // before a root of the wrong type, which then throws
                                                                                    // ClassCastException.
                                                                                    return new LoginOrRegisterBinding((RelativeLayout) rootView, centerView, userAgreementCheckbox,
                                                                                            loginCenterPoint, loginLogoIcon, mainLogin, mainRegister, otherLoginCnLayout,
                                                                                            otherLoginEnLayout, otherLoginFacebook, otherLoginGoogle, otherLoginQq,
                                                                                            otherLoginTwitter, otherLoginWeibo, otherLoginWeixin, registerCenterPoint,
                                                                                            thirdTitleLayout, userAgreementText, userAgreementLayout);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. Leaving the labelled block skips the
            // return and falls through to the exception.
            break missingView;
        }
		// For example, if otherLogin_qq is the first view missing, id still holds
		// R.id.otherLogin_qq, and getResourceName gives its package:id/otherLogin_qq form for the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
