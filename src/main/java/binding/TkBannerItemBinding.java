/*
 * Inflates or wraps the tk_banner_item layout, whose root is a TKBannerFrameLayout, and holds that
 * root and three children as final fields. inflate delegates to bind, which finds the container,
 * image and text by ID in that order. It throws a NullPointerException naming the first one
 * absent; otherwise the constructor stores them.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.banner.TKBannerFrameLayout;

/**
 * <p>
 * Use the static {@link #inflate(LayoutInflater)} and {@link #bind(View)} methods
 * to inflate the layout and obtain an instance of the binding.
 */
public final class TkBannerItemBinding implements ViewBinding {
    /**
     * bind casts the given root to this class, so the layout's top element must be a
     * TKBannerFrameLayout or a subclass.
     */
    @NonNull
    public final TKBannerFrameLayout root;

    @NonNull
    public final RelativeLayout bannerItem;

    @NonNull
    public final ImageView bannerItemImage;

    @NonNull
    public final TextView bannerItemText;

    public TkBannerItemBinding(@NonNull TKBannerFrameLayout root,
            @NonNull RelativeLayout bannerItem, @NonNull ImageView bannerItemImage,
            @NonNull TextView bannerItemText) {
        this.root = root;
        this.bannerItem = bannerItem;
        this.bannerItemImage = bannerItemImage;
        this.bannerItemText = bannerItemText;
    }

    @Override
    @NonNull
    public TKBannerFrameLayout getRoot() {
        // Returns the stored root field, so repeated calls give the same view.
        return root;
    }

    @NonNull
    public static TkBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so root-tag layout params are dropped and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TkBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the item root itself; attachToParent true requires a non-null
        // parent or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.tk_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TkBannerItemBinding bind(@NonNull View rootView) {
        int id;
        // Stops at the first missing child; for example, with banner_item present but
        // banner_item_image absent, id holds the image's ID and the text view is never looked up.
        missingId: {
            id = R.id.banner_item;
            RelativeLayout bannerItem = ViewBindings.findChildViewById(rootView, id);
            if (bannerItem == null) {
                break missingId;
            }

            id = R.id.banner_item_image;
            ImageView bannerItemImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerItemImage == null) {
                break missingId;
            }

            id = R.id.banner_item_text;
            TextView bannerItemText = ViewBindings.findChildViewById(rootView, id);
            if (bannerItemText == null) {
                break missingId;
            }

            return new TkBannerItemBinding((TKBannerFrameLayout) rootView, bannerItem,
                    bannerItemImage, bannerItemText);
        }
        // Runs only after a break, turning the saved ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
