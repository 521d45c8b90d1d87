/*
 * Holds typed references to the webview_video_layout layout: a ConstraintLayout root with four
 * children, one of them a WebView with its ProgressBar. Both inflate overloads end in bind. bind
 * looks up the children in order and throws, naming the first missing ID, unless all four are
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebviewVideoLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout backLl;

    @NonNull
    public final RelativeLayout titleRl;

    @NonNull
    public final WebView videoWebview;

    /**
     * bind finds this view with the ID from com.hm.base.R. The other three children use the app's
     * R.
     */
    @NonNull
    public final ProgressBar webviewPb;

    public WebviewVideoLayoutBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull LinearLayout backLl, @NonNull RelativeLayout titleRl, @NonNull WebView videoWebview,
                                      @NonNull ProgressBar webviewPb) {
        this.rootView = rootView;
        this.backLl = backLl;
        this.titleRl = titleRl;
        this.videoWebview = videoWebview;
        this.webviewPb = webviewPb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The optional addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.webview_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewVideoLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a break leaves id on the first view that was
        // not found.
        missingId:
        {
            id = R.id.back_ll;
            LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
            if (backLl == null) {
                break missingId;
            }

            id = R.id.title_rl;
            RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
            if (titleRl == null) {
                break missingId;
            }

            id = R.id.video_webview;
            WebView videoWebview = ViewBindings.findChildViewById(rootView, id);
            if (videoWebview == null) {
                break missingId;
            }

            id = com.hm.base.R.id.webview_pb;
            ProgressBar webviewPb = ViewBindings.findChildViewById(rootView, id);
            if (webviewPb == null) {
                break missingId;
            }

            return new WebviewVideoLayoutBinding((ConstraintLayout) rootView, backLl, titleRl,
                    videoWebview, webviewPb);
        }
        // Reached only through a break. The message names the failed ID as its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
