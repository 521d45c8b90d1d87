package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the gesture navigation layout; every child view is required.
 */
public final class GestureNavigationBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatTextView guideText;

    @NonNull
    public final AppCompatImageView guideImageOne;

    @NonNull
    public final AppCompatImageView guideImageTwo;

    @NonNull
    public final AppCompatImageView guideImageThree;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout root;

    public GestureNavigationBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4, @NonNull AppCompatTextView appCompatTextView2) {
        this.root = constraintLayout;
        this.backImage = appCompatImageView;
        this.guideText = appCompatTextView;
        this.guideImageOne = appCompatImageView2;
        this.guideImageTwo = appCompatImageView3;
        this.guideImageThree = appCompatImageView4;
        this.titleText = appCompatTextView2;
    }

    /**
     * Lookups run in a fixed order and stop at the first missing view, so i always holds the ID
     * that failed.
     */
    @NonNull
    public static GestureNavigationBinding bind(@NonNull View view) {
        int i = R.id.close;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = R.id.modal_text_click_playback_panel;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                i = R.id.nvr_guide_pic_1;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView2 != null) {
                    i = R.id.nvr_guide_pic_2;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView3 != null) {
                        i = R.id.nvr_guide_pic_3;
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView4 != null) {
                            i = R.id.title;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (appCompatTextView2 != null) {
                                // The root view is cast to ConstraintLayout; binding a view whose
                                // root is another type throws ClassCastException.
                                return new GestureNavigationBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatTextView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names that view's resource so a
        // layout mismatch is easy to trace.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GestureNavigationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand, so the layout params from
     * viewGroup still apply; z true with a null viewGroup throws.
     */
    @NonNull
    public static GestureNavigationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.gesture_navigation_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
