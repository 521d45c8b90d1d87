/*
 * Gives typed access to the root ConstraintLayout and three child views of the more-service
 * layout: an indicator, a text view and a ViewPager2. inflate builds the view tree and passes it
 * to bind, which looks up each child by id and throws if any is absent. A binding that is returned
 * therefore has all four references set.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.banner.indicator.Vp2IndicatorView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoreServiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Vp2IndicatorView indicator;

    @NonNull
    public final AppCompatTextView moreService;

    @NonNull
    public final ViewPager2 viewPager2;

    public MoreServiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull Vp2IndicatorView indicator, @NonNull AppCompatTextView moreService,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.moreService = moreService;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller must place getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new view itself rather than
        // parent, which bind needs for its ConstraintLayout cast. parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.more_service_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreServiceBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the first view that
        // was not found.
        int id;
        missingId: {
            id = R.id.indicator;
            Vp2IndicatorView indicator = (Vp2IndicatorView) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.more_service;
            AppCompatTextView moreService = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (moreService == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The cast requires the top view of the layout to be a ConstraintLayout.
            return new MoreServiceBinding((ConstraintLayout) rootView, indicator, moreService, viewPager2);
        }
        // Reached only by a break, and the message carries the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
