/*
 * Gives typed access to the four child views of the order_and_photo_layout layout, whose root is a
 * LinearLayoutCompat. Each inflate method inflates the layout and passes its root to bind. bind
 * finds each child in a fixed order and constructs the binding only when all four exist; otherwise
 * it throws and names the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sqcom.shangqing.R;

public final class OrderAndPhotoBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView cloudOrderIv;

    @NonNull
    public final RelativeLayout loacalAlbumLayout;

    @NonNull
    public final AppCompatImageView userPhotoIconIv;

    @NonNull
    public final RelativeLayout userStoreLl;

    /**
     * The constructor performs no checks; the non-null guarantee on the fields comes from bind.
     */
    public OrderAndPhotoBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView cloudOrderIv, @NonNull RelativeLayout loacalAlbumLayout,
            @NonNull AppCompatImageView userPhotoIconIv, @NonNull RelativeLayout userStoreLl) {
        this.rootView = rootView;
        this.cloudOrderIv = cloudOrderIv;
        this.loacalAlbumLayout = loacalAlbumLayout;
        this.userPhotoIconIv = userPhotoIconIv;
        this.userStoreLl = userStoreLl;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderAndPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderAndPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns this layout's root, and parent only
        // supplies layout params. The manual addView below throws if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.order_and_photo_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderAndPhotoBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        // A failed lookup breaks out with id set to that ID, so the code after the block runs only
        // when a child is missing.
        missingId: {
            id = R.id.cloud_order_iv;
            AppCompatImageView cloudOrderIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (cloudOrderIv == null) {
                break missingId;
            }

            // The explicit cast means a view with this ID but of another class throws
            // ClassCastException rather than being treated as missing.
            id = R.id.loacal_album_layout;
            RelativeLayout loacalAlbumLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (loacalAlbumLayout == null) {
                break missingId;
            }

            id = R.id.user_photo_icon_iv;
            AppCompatImageView userPhotoIconIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (userPhotoIconIv == null) {
                break missingId;
            }

            id = R.id.user_store_ll;
            RelativeLayout userStoreLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (userStoreLl == null) {
                break missingId;
            }

            // The cast requires a LinearLayoutCompat at the layout root; any other root type
            // throws ClassCastException.
            return new OrderAndPhotoBinding((LinearLayoutCompat) rootView, cloudOrderIv,
                    loacalAlbumLayout, userPhotoIconIv, userStoreLl);
        }
        // The ID is turned into its resource name so that the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
