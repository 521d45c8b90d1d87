/*
 * Gives typed access to the share account dialog layout: a ConstraintLayout root with mobile and
 * nickname text views, a share button and a close area. inflate builds the tree from the dialog
 * layout and passes it to bind. bind resolves the four children in order and either returns a
 * binding or throws an exception naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ShareAccountDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView mobileText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final Button shareButton;
    @NonNull
    public final RelativeLayout shareCloseLayout;

    @Override
    @NonNull 
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public  ShareAccountDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mobileText, @NonNull TextView nicknameText, @NonNull Button shareButton, @NonNull RelativeLayout shareCloseLayout) {
        this.rootView = rootView;
        this.mobileText = mobileText;
        this.nicknameText = nicknameText;
        this.shareButton = shareButton;
        this.shareCloseLayout = shareCloseLayout;
    }

    @NonNull 
    public static ShareAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull 
    public static ShareAccountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root to parent itself when asked. Passing
        // attachToParent as true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.share_account_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull 
    public static ShareAccountDialogBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, if mobile_tv and nickname_tv are present
        // but share_btn is absent, the exception names share_btn and share_close_rl is never
        // looked up.
        int id = R.id.mobile_tv;
        TextView mobileText = ViewBindings.findChildViewById(rootView, R.id.mobile_tv);
        if (mobileText != null) {
            id = R.id.nickname_tv;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, R.id.nickname_tv);
            if (nicknameText != null) {
                id = R.id.share_btn;
                Button shareButton = ViewBindings.findChildViewById(rootView, R.id.share_btn);
                if (shareButton != null) {
                    id = R.id.share_close_rl;
                    RelativeLayout shareCloseLayout = ViewBindings.findChildViewById(rootView, R.id.share_close_rl);
                    if (shareCloseLayout != null) {
                        // Casts the root to ConstraintLayout, so a root of any other type fails
                        // here even when all four children exist.
                        return new ShareAccountDialogBinding((ConstraintLayout) rootView, mobileText, nicknameText, shareButton, shareCloseLayout);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
