/*
 * Binds the gesture navigation screen's ConstraintLayout root to a back image, a guide text, three
 * guide images and a title, using plain view lookups and no data variables. inflate always loads
 * gesture_navigation_layout, adds it to the parent only when asked, then hands the root to bind.
 * bind either returns a fully populated instance or throws, naming the first view it could not
 * find. getRoot returns the layout that was passed to the constructor.
 */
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

    /**
     * Only stores references; bind is the normal route because it checks that each view is present
     * first.
     */
    public GestureNavigationBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView backImage, @NonNull AppCompatTextView guideText, @NonNull AppCompatImageView guideImageOne, @NonNull AppCompatImageView guideImageTwo, @NonNull AppCompatImageView guideImageThree, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.backImage = backImage;
        this.guideText = guideText;
        this.guideImageOne = guideImageOne;
        this.guideImageTwo = guideImageTwo;
        this.guideImageThree = guideImageThree;
        this.titleText = titleText;
    }

    /**
     * Lookups run in a fixed order and stop at the first missing view, so id always holds the ID
     * that failed.
     */
    @NonNull
    public static GestureNavigationBinding bind(@NonNull View rootView) {
        // Field names differ from the IDs they come from: backImage is looked up by close,
        // guideText by modal_text_click_playback_panel, the three images by nvr_guide_pic_1 to
        // nvr_guide_pic_3, and titleText by title.
        int id = R.id.close;
        AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (backImage != null) {
            id = R.id.modal_text_click_playback_panel;
            AppCompatTextView guideText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (guideText != null) {
                id = R.id.nvr_guide_pic_1;
                AppCompatImageView guideImageOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (guideImageOne != null) {
                    id = R.id.nvr_guide_pic_2;
                    AppCompatImageView guideImageTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (guideImageTwo != null) {
                        id = R.id.nvr_guide_pic_3;
                        AppCompatImageView guideImageThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (guideImageThree != null) {
                            id = R.id.title;
                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                // Casting rootView requires the layout's top element to be a
                                // ConstraintLayout; any other root throws ClassCastException here.
                                return new GestureNavigationBinding((ConstraintLayout) rootView, backImage, guideText, guideImageOne, guideImageTwo, guideImageThree, titleText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null. For example, if guideImageTwo is absent, id
        // was last set to nvr_guide_pic_2, and getResourceName turns it into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static GestureNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand, so the layout params from
     * parent still apply; attachToParent true with a null parent throws.
     */
    @NonNull
    public static GestureNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gesture_navigation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends in bind, so a layout missing any of the six views throws here
        // too.
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
