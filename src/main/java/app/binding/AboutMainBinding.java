/*
 * Holds typed references to the views of the about_main layout: a ConstraintLayout root, a back
 * row made of an image, a text and their LinearLayout, and a WebView. Callers either call inflate,
 * which creates the tree, optionally adds it to a parent and then binds it, or pass an existing
 * tree to bind. Both paths end in bind, which looks up each child by id and builds the holder only
 * after all four are found, so a returned instance has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.base.R;

public final class AboutMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final TextView backTv;

    @NonNull
    public final WebView webView;

    public AboutMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
            @NonNull LinearLayout backLayout, @NonNull TextView backTv, @NonNull WebView webView) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.backLayout = backLayout;
        this.backTv = backTv;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so layout params come from the parent, and
        // the root is added by hand below; LayoutInflater returns the parent itself when it
        // attaches, and bind needs the layout's own root.
        View root = inflater.inflate(com.sqcom.shangqing.R.layout.about_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutMainBinding bind(@NonNull View rootView) {
        // Every child below is required; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The ids come from several modules' resource classes, and the lookups run in field
            // order, so if both back_iv and webView are absent the message names back_iv.
            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.back_layout;
            LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.back_tv;
            TextView backTv = ViewBindings.findChildViewById(rootView, id);
            if (backTv == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast holds only while the layout's top element is a ConstraintLayout; any other
            // root class throws ClassCastException here.
            return new AboutMainBinding((ConstraintLayout) rootView, backIv, backLayout, backTv,
                    webView);
        }
        // The numeric id left in id is turned into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
