/*
 * Wraps the recent invited item layout in an object with one final field per view: a
 * RelativeLayout root holding a nickname container, two text views, an invite button and a share
 * image. inflate builds the tree from the item layout and hands it to bind. bind looks up each
 * child by id in a fixed order and either returns a complete binding or throws naming the first id
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class RecentInvitedItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LinearLayout nicknameLayout;
    @NonNull
    public final TextView recentDidText;
    @NonNull
    public final Button recentInviteButton;
    @NonNull
    public final TextView recentNicknameText;
    @NonNull
    public final ImageView shareInvitedImage;

    @Override
    @NonNull 
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public  RecentInvitedItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout nicknameLayout, @NonNull TextView recentDidText, @NonNull Button recentInviteButton, @NonNull TextView recentNicknameText, @NonNull ImageView shareInvitedImage) {
        this.rootView = rootView;
        this.nicknameLayout = nicknameLayout;
        this.recentDidText = recentDidText;
        this.recentInviteButton = recentInviteButton;
        this.recentNicknameText = recentNicknameText;
        this.shareInvitedImage = shareInvitedImage;
    }

    @NonNull 
    public static RecentInvitedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull 
    public static RecentInvitedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view afterwards, while the parent
        // still supplies layout parameters. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.recent_invited_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull 
    public static RecentInvitedItemBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so on failure it holds the first missing view's id.
        // For example, if nickname_ll and recent_did_tv are found but recent_invite_btn is not,
        // the exception names recent_invite_btn and the last two lookups are skipped.
        int id = R.id.nickname_ll;
        LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, R.id.nickname_ll);
        if (nicknameLayout != null) {
            id = R.id.recent_did_tv;
            TextView recentDidText = ViewBindings.findChildViewById(rootView, R.id.recent_did_tv);
            if (recentDidText != null) {
                id = R.id.recent_invite_btn;
                Button recentInviteButton = ViewBindings.findChildViewById(rootView, R.id.recent_invite_btn);
                if (recentInviteButton != null) {
                    id = R.id.recent_nickname_tv;
                    TextView recentNicknameText = ViewBindings.findChildViewById(rootView, R.id.recent_nickname_tv);
                    if (recentNicknameText != null) {
                        id = R.id.share_invited_iv;
                        ImageView shareInvitedImage = ViewBindings.findChildViewById(rootView, R.id.share_invited_iv);
                        if (shareInvitedImage != null) {
                            // The root itself is cast to RelativeLayout, so a root of another type
                            // fails here even when every child is found.
                            return new RecentInvitedItemBinding((RelativeLayout) rootView, nicknameLayout, recentDidText, recentInviteButton, recentNicknameText, shareInvitedImage);
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package, type and entry name, which is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
