/*
 * Binds the root LinearLayout and six child views of the multi_light_mode_main layout: three
 * RelativeLayouts and three ImageViews. inflateWithAttach inflates the layout and passes its root
 * to bind. bind resolves all six IDs in order and returns the binding, or throws naming the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class WelnoToModeBinding implements ViewBinding {
    /**
     * The root is a LinearLayout, and bind casts the given view to that type to fill this field.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout autoModeRl;

    @NonNull
    public final ImageView autoTickIv;

    @NonNull
    public final RelativeLayout fullColorModeRl;

    @NonNull
    public final ImageView fullColorTickIv;

    @NonNull
    public final RelativeLayout infraRedModeRl;

    @NonNull
    public final ImageView infraRedTickIv;

    /**
     * Only stores the references; bind is what checks that each view exists in the layout.
     */
    public WelnoToModeBinding(@NonNull final LinearLayout rootView,
                                  @NonNull final RelativeLayout autoModeRl,
                                  @NonNull final ImageView autoTickIv,
                                  @NonNull final RelativeLayout fullColorModeRl,
                                  @NonNull final ImageView fullColorTickIv,
                                  @NonNull final RelativeLayout infraRedModeRl,
                                  @NonNull final ImageView infraRedTickIv) {
        this.rootView = rootView;
        this.autoModeRl = autoModeRl;
        this.autoTickIv = autoTickIv;
        this.fullColorModeRl = fullColorModeRl;
        this.fullColorTickIv = fullColorTickIv;
        this.infraRedModeRl = infraRedModeRl;
        this.infraRedTickIv = infraRedTickIv;
    }

    /**
     * Returns the root typed as LinearLayout, narrowing the interface's View return type.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelnoToModeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToRoot is true because addView is called on it.
     */
    @NonNull
    public static WelnoToModeBinding inflateWithAttach(@NonNull final LayoutInflater inflater,
                                                          @Nullable final ViewGroup parent,
                                                          final boolean attachToRoot) {
        // Attaching is kept off so inflate returns the layout root; parent only supplies
        // LayoutParams.
        View root = inflater.inflate(R.layout.multi_light_mode_main, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only after the previous one succeeded, so viewId ends holding the first
     * missing ID.
     */
    @NonNull
    public static WelnoToModeBinding bind(@NonNull final View rootView) {
        int viewId;
        viewId = R.id.auto_mode_rl;
        RelativeLayout autoModeRl = ViewBindings.findChildViewById(rootView, viewId);
        if (autoModeRl != null) {
            viewId = R.id.auto_tick_iv;
            ImageView autoTickIv = ViewBindings.findChildViewById(rootView, viewId);
            if (autoTickIv != null) {
                viewId = R.id.full_color_mode_rl;
                RelativeLayout fullColorModeRl = ViewBindings.findChildViewById(rootView, viewId);
                if (fullColorModeRl != null) {
                    viewId = R.id.full_color_tick_iv;
                    ImageView fullColorTickIv = ViewBindings.findChildViewById(rootView, viewId);
                    if (fullColorTickIv != null) {
                        viewId = R.id.infra_red_mode_rl;
                        RelativeLayout infraRedModeRl = ViewBindings.findChildViewById(rootView, viewId);
                        if (infraRedModeRl != null) {
                            viewId = R.id.infra_red_tick_iv;
                            ImageView infraRedTickIv = ViewBindings.findChildViewById(rootView, viewId);
                            if (infraRedTickIv != null) {
                                // Reached when all six lookups succeed; a root that is not a
                                // LinearLayout makes this cast throw ClassCastException.
                                return new WelnoToModeBinding((LinearLayout) rootView, autoModeRl, autoTickIv, fullColorModeRl, fullColorTickIv, infraRedModeRl, infraRedTickIv);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the three RelativeLayout lookups and two ImageView lookups succeed but
        // R.id.infra_red_tick_iv finds nothing, viewId holds that ID and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
