package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.webview.ProgressWebView;
import com.torrelia.login.R;

/**
 * Holds direct references to every view of the web view activity layout. Each field is non-null
 * once an instance comes out of bind.
 */
public final class WebViewActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final TextView jump;

    @NonNull
    public final LinearLayout loadingFaildLayout;

    @NonNull
    public final ImageView purchaseHistory;

    @NonNull
    public final TextView refreshLoading;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final ProgressWebView webView;

    public WebViewActivityBinding(@NonNull ConstraintLayout root, @NonNull ImageView backImg,
            @NonNull LinearLayout backLayout, @NonNull TextView jump,
            @NonNull LinearLayout loadingFaildLayout, @NonNull ImageView purchaseHistory,
            @NonNull TextView refreshLoading, @NonNull LinearLayout rightLayout,
            @NonNull TextView titleContent, @NonNull RelativeLayout titleLayout,
            @NonNull ProgressWebView webView) {
        this.root = root;
        this.backImg = backImg;
        this.backLayout = backLayout;
        this.jump = jump;
        this.loadingFaildLayout = loadingFaildLayout;
        this.purchaseHistory = purchaseHistory;
        this.refreshLoading = refreshLoading;
        this.rightLayout = rightLayout;
        this.titleContent = titleContent;
        this.titleLayout = titleLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the returned view is the layout root, not the
        // parent. The parent is passed only so layout params are resolved against it.
        View root = inflater.inflate(R.layout.web_view_activity, parent, false);
        // Attaching is done separately, after inflation, so bind always receives the layout root
        // itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one missing. On success
     * the root is cast to ConstraintLayout, so the layout root must be one or a ClassCastException
     * follows.
     */
    @NonNull
    public static WebViewActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Leaving this block through a break means a lookup failed, and id then holds that view's
        // id.
        missingId: {
            id = R.id.back_img;
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = com.yalantis.ucrop.R.id.back_layout;
            LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.jump;
            TextView jump = ViewBindings.findChildViewById(rootView, id);
            if (jump == null) {
                break missingId;
            }

            id = R.id.loading_faild_layout;
            LinearLayout loadingFaildLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingFaildLayout == null) {
                break missingId;
            }

            id = R.id.purchase_history;
            ImageView purchaseHistory = ViewBindings.findChildViewById(rootView, id);
            if (purchaseHistory == null) {
                break missingId;
            }

            id = R.id.refresh_loading;
            TextView refreshLoading = ViewBindings.findChildViewById(rootView, id);
            if (refreshLoading == null) {
                break missingId;
            }

            id = R.id.right_layout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = com.yalantis.ucrop.R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.webView;
            ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view.
            return new WebViewActivityBinding((ConstraintLayout) rootView, backImg, backLayout, jump,
                    loadingFaildLayout, purchaseHistory, refreshLoading, rightLayout, titleContent,
                    titleLayout, webView);
        }
        // Turns the id into its resource name so the exception names the missing view instead of a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
