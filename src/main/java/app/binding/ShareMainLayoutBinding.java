/*
 * Binds a screen laid out under a LinearLayout root: two RelativeLayout sections, an ImageView and
 * a ListView. Inflation goes through inflate, which always ends in bind. bind resolves the four
 * children by ID in a fixed order and returns a binding only when all of them are found; otherwise
 * it throws an exception naming the first missing one. The binding keeps no state beyond these
 * final view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareMainLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout noneShareRl;

    @NonNull
    public final RelativeLayout shareDeviceRl;

    @NonNull
    public final ImageView shareUserIv;

    @NonNull
    public final ListView shareUserListview;

    public ShareMainLayoutBinding(@NonNull LinearLayout rootView,
        @NonNull RelativeLayout noneShareRl, @NonNull RelativeLayout shareDeviceRl,
        @NonNull ImageView shareUserIv, @NonNull ListView shareUserListview) {
        this.rootView = rootView;
        this.noneShareRl = noneShareRl;
        this.shareDeviceRl = shareDeviceRl;
        this.shareUserIv = shareUserIv;
        this.shareUserListview = shareUserListview;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached, so layout params declared on the
        // root in XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so that inflate returns the inflated root rather than the parent.
        // Attaching happens in the next step and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.share_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The passed view must be a LinearLayout; otherwise the cast before construction throws
     * ClassCastException even when every child is present.
     */
    @NonNull
    public static ShareMainLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Each failed lookup breaks out of this block with id still set. For example, if both
        // RelativeLayout sections are missing, the message names none_share_rl, the one checked
        // first.
        missingId: {
            id = R.id.none_share_rl;
            RelativeLayout noneShareRl = ViewBindings.findChildViewById(rootView, id);
            if (noneShareRl == null) {
                break missingId;
            }

            id = R.id.share_device_rl;
            RelativeLayout shareDeviceRl = ViewBindings.findChildViewById(rootView, id);
            if (shareDeviceRl == null) {
                break missingId;
            }

            id = R.id.share_user_iv;
            ImageView shareUserIv = ViewBindings.findChildViewById(rootView, id);
            if (shareUserIv == null) {
                break missingId;
            }

            id = R.id.share_user_listview;
            ListView shareUserListview = ViewBindings.findChildViewById(rootView, id);
            if (shareUserListview == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views.
            return new ShareMainLayoutBinding((LinearLayout) rootView, noneShareRl, shareDeviceRl,
                shareUserIv, shareUserListview);
        }
        // getResourceName turns the numeric ID into its resource name for the message, and throws
        // on its own if no resource has that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
