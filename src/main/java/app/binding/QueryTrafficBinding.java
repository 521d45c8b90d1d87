/*
 * Gives typed access to the ten child views of the query_traffic_activity layout, including a
 * WebView, its ProgressBar and a plain View. Inflation goes through bind, which looks up each
 * child in a fixed order and constructs the binding only if all ten are found; the first missing
 * ID is thrown by name. The child IDs come from three R classes: the imported one, plus a second
 * one for title_view, webview and webview_pb. The layout itself is taken from a third.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrelia.login.R;

public final class QueryTrafficBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final LinearLayout loadingFaildLayout;

    @NonNull
    public final TextView refreshLoading;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final View titleView;

    @NonNull
    public final WebView webview;

    @NonNull
    public final ProgressBar webviewPb;

    @NonNull
    public final ImageView zanwei;

    /**
     * The constructor stores the views as passed; bind is the path that checks each child for null
     * before calling it.
     */
    public QueryTrafficBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImg,
            @NonNull LinearLayout backLayout, @NonNull LinearLayout loadingFaildLayout,
            @NonNull TextView refreshLoading, @NonNull LinearLayout rightLayout,
            @NonNull TextView titleContent, @NonNull View titleView, @NonNull WebView webview,
            @NonNull ProgressBar webviewPb, @NonNull ImageView zanwei) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.backLayout = backLayout;
        this.loadingFaildLayout = loadingFaildLayout;
        this.refreshLoading = refreshLoading;
        this.rightLayout = rightLayout;
        this.titleContent = titleContent;
        this.titleView = titleView;
        this.webview = webview;
        this.webviewPb = webviewPb;
        this.zanwei = zanwei;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QueryTrafficBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no container layout params and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QueryTrafficBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is taken from the com.sqcom.shangqing R class, not the imported
        // com.torrelia.login R.
        View root = inflater.inflate(com.sqcom.shangqing.R.layout.query_traffic_activity, parent, false);
        // attachToRoot was false, so attaching is done by hand here; attachToParent true with a
        // null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QueryTrafficBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        // A failed lookup breaks out with id still set to that ID, so only failures reach the
        // exception below the block.
        missingId: {
            id = R.id.back_img;
            ImageView backImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.back_layout;
            LinearLayout backLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.loading_faild_layout;
            LinearLayout loadingFaildLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingFaildLayout == null) {
                break missingId;
            }

            id = R.id.refresh_loading;
            TextView refreshLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (refreshLoading == null) {
                break missingId;
            }

            id = R.id.right_layout;
            LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            // These three IDs come from another R class, so they resolve only if their integer
            // values match IDs in this layout. titleView is kept as a plain View, so no cast is
            // applied and any view class with that ID is accepted.
            id = com.hm.base.R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Lookups stop at the first gap. For example, if webview is absent, the six lookups
            // before title_view and title_view itself succeed, this one fails, and webview_pb and
            // zanwei are never searched.
            id = com.hm.base.R.id.webview;
            WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            id = com.hm.base.R.id.webview_pb;
            ProgressBar webviewPb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (webviewPb == null) {
                break missingId;
            }

            id = R.id.zanwei;
            ImageView zanwei = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (zanwei == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new QueryTrafficBinding((ConstraintLayout) rootView, backImg, backLayout,
                    loadingFaildLayout, refreshLoading, rightLayout, titleContent, titleView,
                    webview, webviewPb, zanwei);
        }
        // The failed ID is resolved to its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
