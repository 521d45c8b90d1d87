/*
 * Holds the two children of the manual_album_add_layout layout, an ImageView button and a TextView
 * title, under a ConstraintLayout root. inflate creates the tree detached, optionally adds it to a
 * parent and calls bind, which checks both children before building the holder, so both fields are
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ManualAlbumAddLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView albumAddBtn;

    @NonNull
    public final TextView albumAddTitle;

    public ManualAlbumAddLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView albumAddBtn, @NonNull TextView albumAddTitle) {
        this.rootView = rootView;
        this.albumAddBtn = albumAddBtn;
        this.albumAddTitle = albumAddTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManualAlbumAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManualAlbumAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and added by hand, so bind always gets the layout's
        // root rather than the parent.
        View root = inflater.inflate(R.layout.manual_album_add_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManualAlbumAddLayoutBinding bind(@NonNull View rootView) {
        // Every child below is required; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Example: if only album_add_title is missing, this lookup passes, id is then set to
            // R.id.album_add_title, and the exception names that resource.
            id = R.id.album_add_btn;
            ImageView albumAddBtn = ViewBindings.findChildViewById(rootView, id);
            if (albumAddBtn == null) {
                break missingId;
            }

            id = R.id.album_add_title;
            TextView albumAddTitle = ViewBindings.findChildViewById(rootView, id);
            if (albumAddTitle == null) {
                break missingId;
            }

            // The cast requires the top element of the layout to be a ConstraintLayout.
            return new ManualAlbumAddLayoutBinding((ConstraintLayout) rootView, albumAddBtn,
                    albumAddTitle);
        }
        // id holds the last id tried, which is the one whose lookup failed, so the message names
        // exactly that child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
