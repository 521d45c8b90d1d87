/*
 * Binds a slider layout that is inflated straight into a caller-supplied parent, with that parent
 * serving as the binding's root. inflate attaches the layout and calls bind on the parent, which
 * finds four children, a dot container, an image, a plain view and a ViewPager, and throws naming
 * the first id missing. The pager and dot container are only located here; nothing fills or wires
 * them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torrelia.framwork.R;

public final class ImageSliderBinding implements ViewBinding {
    /**
     * The parent given to inflate, or any view passed to bind; never cast.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout llDot;

    @NonNull
    public final ImageView putAway;

    @NonNull
    public final View view;

    @NonNull
    public final ViewPager vpImageTitle;

    public ImageSliderBinding(@NonNull View rootView, @NonNull LinearLayout llDot,
            @NonNull ImageView putAway, @NonNull View view, @NonNull ViewPager vpImageTitle) {
        this.rootView = rootView;
        this.llDot = llDot;
        this.putAway = putAway;
        this.view = view;
        this.vpImageTitle = vpImageTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is only ever inflated into a parent and bind uses that parent as root, so a null
     * parent is rejected before inflating.
     */
    @NonNull
    public static ImageSliderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this overload attaches the inflated views to it and returns the
        // parent, which is why bind is called on parent.
        inflater.inflate(R.layout.is_main_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static ImageSliderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {

            id = R.id.ll_dot;
            LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
            if (llDot == null) {
                break missingId;
            }

            id = R.id.put_away;
            ImageView putAway = ViewBindings.findChildViewById(rootView, id);
            if (putAway == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.vp_image_title;
            ViewPager vpImageTitle = ViewBindings.findChildViewById(rootView, id);
            if (vpImageTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; if any is absent, the exception below is
            // thrown instead.
            return new ImageSliderBinding(rootView, llDot, putAway,  view,
                    vpImageTitle);
        }
        // Names the id held at the break, e.g. vp_image_title when the first three views exist but
        // the pager does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
