/*
 * Gives typed access to the views of the bell_volume_layout_fragment layout through plain view
 * binding. It holds a ConstraintLayout root, five views named with a Layout suffix each paired
 * with an ImageView named with SelectImg, four views line1 to line4, and two TextViews. inflate
 * builds the view tree and hands it to bind, which looks up each of the sixteen children by id and
 * throws at the first one absent. An instance returned by bind therefore has all seventeen fields
 * set. Nothing here keeps selection state; callers decide which select image to show.
 */
package binding;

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

import com.torrelia.hubiotmodule.R;

public final class BellVolumeLayoutFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is typed as ConstraintLayout because bind casts the root
     * view to that type, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bellText;

    /**
     * Declared as a plain View, so only View methods such as setOnClickListener or setVisibility
     * are available without a cast, whatever widget the layout uses.
     */
    @NonNull
    public final View diaboloSoundLayout;

    @NonNull
    public final ImageView diaboloSoundSelectImg;

    @NonNull
    public final View dingdongLayout;

    @NonNull
    public final ImageView dingdongSelectImg;

    @NonNull
    public final View dinglingLayout;

    @NonNull
    public final ImageView dinglingSelectImg;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final View muteLayout;

    @NonNull
    public final ImageView muteSelectImg;

    @NonNull
    public final View welcomeLayout;

    @NonNull
    public final ImageView welcomeSelectImg;

    @NonNull
    public final TextView welcomeText;

    /**
     * Only stores references. All lookups and null checks happen in bind before this runs.
     */
    public BellVolumeLayoutFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bellText, @NonNull View diaboloSoundLayout,
            @NonNull ImageView diaboloSoundSelectImg, @NonNull View dingdongLayout,
            @NonNull ImageView dingdongSelectImg, @NonNull View dinglingLayout,
            @NonNull ImageView dinglingSelectImg, @NonNull View line1, @NonNull View line2,
            @NonNull View line3, @NonNull View line4, @NonNull View muteLayout,
            @NonNull ImageView muteSelectImg, @NonNull View welcomeLayout,
            @NonNull ImageView welcomeSelectImg, @NonNull TextView welcomeText) {
        this.rootView = rootView;
        this.bellText = bellText;
        this.diaboloSoundLayout = diaboloSoundLayout;
        this.diaboloSoundSelectImg = diaboloSoundSelectImg;
        this.dingdongLayout = dingdongLayout;
        this.dingdongSelectImg = dingdongSelectImg;
        this.dinglingLayout = dinglingLayout;
        this.dinglingSelectImg = dinglingSelectImg;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.muteLayout = muteLayout;
        this.muteSelectImg = muteSelectImg;
        this.welcomeLayout = welcomeLayout;
        this.welcomeSelectImg = welcomeSelectImg;
        this.welcomeText = welcomeText;
    }

    /**
     * Satisfies ViewBinding so generic code can get the top-level view, for example to pass to
     * setContentView or to return from onCreateView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BellVolumeLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent layout params until it is attached
        // elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BellVolumeLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here because LayoutInflater.inflate returns the parent, not the
        // inflated view, when it attaches. Passing parent still lets the inflater build layout
        // params from it.
        View root = inflater.inflate(R.layout.bell_volume_layout_fragment, parent, false);
        // Attaching by hand afterwards keeps root pointing at the inflated layout, so bind
        // receives the right view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BellVolumeLayoutFragmentBinding bind(@NonNull View rootView) {
        // Holds the resource id currently being looked up. After a break it still holds the one
        // that failed, which the message below reports.
        int id;
        // A labeled block used as a single exit for failures. Any lookup that returns null breaks
        // out to the throw after the block, so the constructor runs only when all sixteen children
        // were found.
        missingId: {
            id = R.id.bell_text;
            // findChildViewById searches the children of rootView for the id and returns null when
            // none matches. The view is typed by the variable it is assigned to.
            TextView bellText = ViewBindings.findChildViewById(rootView, id);
            if (bellText == null) {
                break missingId;
            }

            id = R.id.diabolo_sound_layout;
            View diaboloSoundLayout = ViewBindings.findChildViewById(rootView, id);
            if (diaboloSoundLayout == null) {
                break missingId;
            }

            id = R.id.diabolo_sound_select_img;
            ImageView diaboloSoundSelectImg = ViewBindings.findChildViewById(rootView, id);
            if (diaboloSoundSelectImg == null) {
                break missingId;
            }

            id = R.id.dingdong_layout;
            View dingdongLayout = ViewBindings.findChildViewById(rootView, id);
            if (dingdongLayout == null) {
                break missingId;
            }

            id = R.id.dingdong_select_img;
            ImageView dingdongSelectImg = ViewBindings.findChildViewById(rootView, id);
            if (dingdongSelectImg == null) {
                break missingId;
            }

            id = R.id.dingling_layout;
            View dinglingLayout = ViewBindings.findChildViewById(rootView, id);
            if (dinglingLayout == null) {
                break missingId;
            }

            id = R.id.dingling_select_img;
            ImageView dinglingSelectImg = ViewBindings.findChildViewById(rootView, id);
            if (dinglingSelectImg == null) {
                break missingId;
            }

            // Lookups run in a fixed order and stop at the first miss. For example, if both line1
            // and mute_layout are absent, only line1 is reported.
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.mute_layout;
            View muteLayout = ViewBindings.findChildViewById(rootView, id);
            if (muteLayout == null) {
                break missingId;
            }

            id = R.id.mute_select_img;
            ImageView muteSelectImg = ViewBindings.findChildViewById(rootView, id);
            if (muteSelectImg == null) {
                break missingId;
            }

            id = R.id.welcome_layout;
            View welcomeLayout = ViewBindings.findChildViewById(rootView, id);
            if (welcomeLayout == null) {
                break missingId;
            }

            id = R.id.welcome_select_img;
            ImageView welcomeSelectImg = ViewBindings.findChildViewById(rootView, id);
            if (welcomeSelectImg == null) {
                break missingId;
            }

            id = R.id.welcome_text;
            TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
            if (welcomeText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // every child was found.
            return new BellVolumeLayoutFragmentBinding((ConstraintLayout) rootView, bellText,
                    diaboloSoundLayout, diaboloSoundSelectImg, dingdongLayout, dingdongSelectImg,
                    dinglingLayout, dinglingSelectImg, line1, line2, line3, line4, muteLayout,
                    muteSelectImg, welcomeLayout, welcomeSelectImg, welcomeText);
        }
        // getResourceName turns the numeric id into its package:type/name form, for example ending
        // in id/mute_select_img, so the message names the view instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
