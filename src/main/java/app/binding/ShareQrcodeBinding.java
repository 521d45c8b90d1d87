/*
 * Turns the share_qrcode_layout layout, whose root is a ScrollView, into a binding with an
 * ImageView, a Button and a TextView. inflate builds the tree and hands it to bind. bind resolves
 * the three views by id in order and returns a new instance holding them. If one is missing, it
 * throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ShareQrcodeBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView qrcodeIv;

    @NonNull
    public final Button refreshQrcodeBtn;

    @NonNull
    public final TextView shareTipsTv;

    public ShareQrcodeBinding(@NonNull ScrollView rootView, @NonNull ImageView qrcodeIv,
            @NonNull Button refreshQrcodeBtn, @NonNull TextView shareTipsTv) {
        this.rootView = rootView;
        this.qrcodeIv = qrcodeIv;
        this.refreshQrcodeBtn = refreshQrcodeBtn;
        this.shareTipsTv = shareTipsTv;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView after inflation rather than by the inflater, so the return
        // value is the binding for the inflated root. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.share_qrcode_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareQrcodeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Example: a tree that has qrcode_iv but no refresh_qrcode_btn leaves the block with id
        // equal to R.id.refresh_qrcode_btn, and share_tips_tv is never looked up.
        missingId: {
            id = R.id.qrcode_iv;
            ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeIv == null) {
                break missingId;
            }

            id = R.id.refresh_qrcode_btn;
            Button refreshQrcodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (refreshQrcodeBtn == null) {
                break missingId;
            }

            id = R.id.share_tips_tv;
            TextView shareTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (shareTipsTv == null) {
                break missingId;
            }

            // The searches above cover only the descendants of rootView. This cast is the one
            // check on the root itself and throws ClassCastException unless it is a ScrollView.
            return new ShareQrcodeBinding((ScrollView) rootView, qrcodeIv, refreshQrcodeBtn,
                    shareTipsTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
