/*
 * Wraps the share options layout: a RelativeLayout root holding two LinearLayout entries, one for
 * sharing by account and one for sharing by QR code. inflate creates the tree and calls bind,
 * which requires both entries and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 功能描述：ViewBidding  extend ViewBinding
 */
public final class ShareWaysBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout shareByAccountLayout;
    @NonNull
    public final LinearLayout shareByQrcodeLayout;

    /**
     * No validation here. bind is the path that ensures both entries exist.
     */
    public ShareWaysBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout shareByAccountLayout, @NonNull LinearLayout shareByQrcodeLayout) {
        this.rootLayout = rootLayout;
        this.shareByAccountLayout = shareByAccountLayout;
        this.shareByQrcodeLayout = shareByQrcodeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShareWaysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareWaysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind receives the root, not the parent. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.share_ways_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareWaysBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is reported after the block.
        int id;
        // The account entry is checked before the QR code entry, so when both are missing the
        // exception names share_by_account_ll.
        missingId: {
            id = com.sqcom.shangqing.R.id.share_by_account_ll;
            LinearLayout shareByAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareByAccountLayout == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.share_by_qrcode_ll;
            LinearLayout shareByQrcodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareByQrcodeLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's top element is a
            // RelativeLayout.
            return new ShareWaysBinding((RelativeLayout) rootView, shareByAccountLayout,
                    shareByQrcodeLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
