/*
 * Binds the main_login_fragment layout: a ConstraintLayout root holding the account field, area
 * code, user agreement checkbox and text, login button, icon, title, scroll view and two test
 * environment labels. Inside a labelled block, bind resolves fifteen children by id in declaration
 * order and, partway through, takes the root itself for loginRootLayout. Each lookup sets id
 * before searching, so the first null breaks out with id still naming that child, and the
 * NullPointerException reports it. A successful bind therefore returns a binding whose seventeen
 * fields are all non-null.
 */
package ie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout main_login_fragment.xml.
 */
public final class MainLoginFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView areaCodeText;

    @NonNull
    public final CheckBox checkboxUserAgreement;

    /**
     * Typed only as View, so a widget of any class under the line id is accepted.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final LinearLayout lineLayout;

    @NonNull
    public final EditText loginAccountEt;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ConstraintLayout loginEditLayout;

    @NonNull
    public final ImageView loginIcon;

    @NonNull
    public final FrameLayout loginLayout;

    @NonNull
    public final TextView loginTitleText;

    /**
     * Same object as rootView, assigned in bind from the cast root rather than found by id.
     */
    @NonNull
    public final ConstraintLayout loginRootLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView testEnvTag;

    @NonNull
    public final TextView testEnvTip;

    @NonNull
    public final TextView userAgreement;

    @NonNull
    public final LinearLayout userAgreementLayout;

    /**
     * Takes all seventeen views by position and stores them unchecked; several share a type, so
     * swapping two TextView or LinearLayout arguments would compile and quietly mislabel fields.
     */
    public MainLoginFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView areaCodeText, @NonNull CheckBox checkboxUserAgreement,
            @NonNull View lineView, @NonNull LinearLayout lineLayout,
            @NonNull EditText loginAccountEt, @NonNull Button loginButton,
            @NonNull ConstraintLayout loginEditLayout, @NonNull ImageView loginIcon,
            @NonNull FrameLayout loginLayout, @NonNull TextView loginTitleText,
            @NonNull ConstraintLayout loginRootLayout, @NonNull ScrollView scrollView,
            @NonNull TextView testEnvTag, @NonNull TextView testEnvTip,
            @NonNull TextView userAgreement, @NonNull LinearLayout userAgreementLayout) {
        this.rootView = rootView;
        this.areaCodeText = areaCodeText;
        this.checkboxUserAgreement = checkboxUserAgreement;
        this.lineView = lineView;
        this.lineLayout = lineLayout;
        this.loginAccountEt = loginAccountEt;
        this.loginButton = loginButton;
        this.loginEditLayout = loginEditLayout;
        this.loginIcon = loginIcon;
        this.loginLayout = loginLayout;
        this.loginTitleText = loginTitleText;
        this.loginRootLayout = loginRootLayout;
        this.scrollView = scrollView;
        this.testEnvTag = testEnvTag;
        this.testEnvTip = testEnvTip;
        this.userAgreement = userAgreement;
        this.userAgreementLayout = userAgreementLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the value returned is the layout root; otherwise inflate would
        // return parent, and bind would take parent as the root to cast and bind.
        View root = inflater.inflate(R.layout.main_login_fragment, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainLoginFragmentBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = com.torrelia.login.R.id.area_code;
            // Only descendants of rootView are searched, and the root's own id never matches,
            // which is why loginRootLayout is not looked up this way.
            TextView areaCodeText = ViewBindings.findChildViewById(rootView, id);
            if (areaCodeText == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.checkbox_user_agreenment;
            CheckBox checkboxUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (checkboxUserAgreement == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.line;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.line_layout;
            LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
            if (lineLayout == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.login_account_et;
            EditText loginAccountEt = ViewBindings.findChildViewById(rootView, id);
            if (loginAccountEt == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.login_but;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.login_edit_layout;
            // The generic return is cast to ConstraintLayout on assignment, so if
            // login_edit_layout is on a view of another type, this throws ClassCastException
            // instead of breaking out.
            ConstraintLayout loginEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginEditLayout == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.login_icon;
            ImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
            if (loginIcon == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.login_layout;
            // The FrameLayout at login_layout is a descendant and so a different view from the
            // root, which is held in loginRootLayout.
            FrameLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginLayout == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.login_title_text;
            TextView loginTitleText = ViewBindings.findChildViewById(rootView, id);
            if (loginTitleText == null) {
                break missingId;
            }

            // No lookup happens here, so nothing can break out; a root that is not a
            // ConstraintLayout throws ClassCastException instead of the missing-view error.
            ConstraintLayout loginRootLayout = (ConstraintLayout) rootView;

            id = com.torrelia.login.R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.test_env_tag;
            TextView testEnvTag = ViewBindings.findChildViewById(rootView, id);
            if (testEnvTag == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.test_env_tip;
            TextView testEnvTip = ViewBindings.findChildViewById(rootView, id);
            if (testEnvTip == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.user_agreenment;
            TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
            if (userAgreement == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.user_agreenment_layout;
            LinearLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementLayout == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly, with loginRootLayout between
            // loginTitleText and scrollView, as in the field order.
            return new MainLoginFragmentBinding((ConstraintLayout) rootView, areaCodeText,
                    checkboxUserAgreement, lineView, lineLayout, loginAccountEt, loginButton,
                    loginEditLayout, loginIcon, loginLayout, loginTitleText, loginRootLayout,
                    scrollView, testEnvTag, testEnvTip, userAgreement, userAgreementLayout);
        }
        // If user_agreenment_layout is the only child absent, all fourteen earlier lookups pass
        // and the message names user_agreenment_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
