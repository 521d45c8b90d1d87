/*
 * Holds typed references to the ConstraintLayout root and eight child views of
 * R.layout.privacy_layout. inflate builds the tree and passes its root to bind. bind finds each id
 * beneath that root and either returns the holder or throws, naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.widget.MyScrollView;
import com.sqcom.shangqing.R;

public final class PrivacyLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button agreeBtn;

    /**
     * disagreeBtn is held as a TextView, unlike agreeBtn, which is a Button. A Button in the
     * layout would still pass the lookup, since Button extends TextView.
     */
    @NonNull
    public final TextView disagreeBtn;

    @NonNull
    public final TextView privacyBodyTv;

    @NonNull
    public final MyScrollView privacyScrollview;

    @NonNull
    public final TextView privacyTitleTv;

    @NonNull
    public final TextView privacyTv;

    @NonNull
    public final TextView userAgreementTv;

    /**
     * view21 is a ConstraintLayout found among the root's descendants, separate from rootView,
     * which is also a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout view21;

    /**
     * bind passes the views by position, and several are adjacent TextViews, so reordering
     * parameters here must be mirrored in the bind call.
     */
    public PrivacyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button agreeBtn,
            @NonNull TextView disagreeBtn, @NonNull TextView privacyBodyTv,
            @NonNull MyScrollView privacyScrollview, @NonNull TextView privacyTitleTv,
            @NonNull TextView privacyTv, @NonNull TextView userAgreementTv,
            @NonNull ConstraintLayout view21) {
        this.rootView = rootView;
        this.agreeBtn = agreeBtn;
        this.disagreeBtn = disagreeBtn;
        this.privacyBodyTv = privacyBodyTv;
        this.privacyScrollview = privacyScrollview;
        this.privacyTitleTv = privacyTitleTv;
        this.privacyTv = privacyTv;
        this.userAgreementTv = userAgreementTv;
        this.view21 = view21;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; with false, parent only shapes the
     * root's LayoutParams.
     */
    @NonNull
    public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privacy_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout holding all eight ids below it; otherwise the final cast
     * throws a ClassCastException.
     */
    @NonNull
    public static PrivacyLayoutBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block
        // with its id set, which is then reported.
        int id;
        missingId: {
            id = R.id.agree_btn;
            Button agreeBtn = ViewBindings.findChildViewById(rootView, id);
            if (agreeBtn == null) {
                break missingId;
            }

            id = R.id.disagree_btn;
            TextView disagreeBtn = ViewBindings.findChildViewById(rootView, id);
            if (disagreeBtn == null) {
                break missingId;
            }

            id = R.id.privacy_body_tv;
            TextView privacyBodyTv = ViewBindings.findChildViewById(rootView, id);
            if (privacyBodyTv == null) {
                break missingId;
            }

            id = R.id.privacy_scrollview;
            // The lookup assigns to MyScrollView, so a view with this id of any other type throws
            // a ClassCastException here.
            MyScrollView privacyScrollview = ViewBindings.findChildViewById(rootView, id);
            if (privacyScrollview == null) {
                break missingId;
            }

            id = R.id.privacy_title_tv;
            TextView privacyTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (privacyTitleTv == null) {
                break missingId;
            }

            id = R.id.privacy_tv;
            TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
            if (privacyTv == null) {
                break missingId;
            }

            id = R.id.user_agreement_tv;
            TextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementTv == null) {
                break missingId;
            }

            id = R.id.view21;
            ConstraintLayout view21 = ViewBindings.findChildViewById(rootView, id);
            if (view21 == null) {
                break missingId;
            }

            // Reached only after every lookup returned a view.
            return new PrivacyLayoutBinding((ConstraintLayout) rootView, agreeBtn, disagreeBtn,
                    privacyBodyTv, privacyScrollview, privacyTitleTv, privacyTv, userAgreementTv,
                    view21);
        }
        // getResourceName gives the missing id's readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
