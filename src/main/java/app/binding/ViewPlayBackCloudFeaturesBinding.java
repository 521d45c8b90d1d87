/*
 * Holds typed references to view_play_back_cloud_features, a ConstraintLayout with ten required
 * children: six TextViews and four ImageViews. inflate inflates the layout detached, attaches it
 * only on request, and calls bind. bind looks the children up one at a time in a fixed order,
 * updating id before each lookup, and on the first miss throws NullPointerException carrying that
 * id's resource name. The first two ids come from the imported R class and the remaining eight
 * from com.torrelia.login.R.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

public final class ViewPlayBackCloudFeaturesBinding implements ViewBinding {
    /**
     * The same view that getRoot returns; bind fills it by casting the view it was given.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cloudAdDescTv;

    @NonNull
    public final TextView cloudFeaturesTv;

    @NonNull
    public final ImageView cloudSpace;

    @NonNull
    public final TextView cloudSpaceTv;

    @NonNull
    public final TextView cloudVideoTv;

    @NonNull
    public final ImageView policePushIcon;

    @NonNull
    public final TextView policePushTv;

    @NonNull
    public final ImageView recordAllDay3;

    @NonNull
    public final ImageView safeIcon;

    @NonNull
    public final TextView safeIconTv;

    /**
     * Arguments map to fields one for one, in the same order bind passes them.
     */
    public ViewPlayBackCloudFeaturesBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView cloudAdDescTv, @NonNull TextView cloudFeaturesTv,
                                            @NonNull ImageView cloudSpace, @NonNull TextView cloudSpaceTv,
                                            @NonNull TextView cloudVideoTv, @NonNull ImageView policePushIcon,
                                            @NonNull TextView policePushTv, @NonNull ImageView recordAllDay3,
                                            @NonNull ImageView safeIcon, @NonNull TextView safeIconTv) {
        this.rootView = rootView;
        this.cloudAdDescTv = cloudAdDescTv;
        this.cloudFeaturesTv = cloudFeaturesTv;
        this.cloudSpace = cloudSpace;
        this.cloudSpaceTv = cloudSpaceTv;
        this.cloudVideoTv = cloudVideoTv;
        this.policePushIcon = policePushIcon;
        this.policePushTv = policePushTv;
        this.recordAllDay3 = recordAllDay3;
        this.safeIcon = safeIcon;
        this.safeIconTv = safeIconTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlayBackCloudFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attachToParent false mean the root is returned detached, without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPlayBackCloudFeaturesBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // attach is always false here so that addView below decides attachment. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_play_back_cloud_features, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPlayBackCloudFeaturesBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after any failed check it names
        // exactly the view that was missing. For example, if cloud_space_tv is absent, the first
        // three lookups pass and the message names cloud_space_tv.
        int id;
        id = R.id.cloudAdDescTv;
        TextView cloudAdDescTv = ViewBindings.findChildViewById(rootView, R.id.cloudAdDescTv);
        if (cloudAdDescTv != null) {
            id = R.id.cloudFeaturesTv;
            TextView cloudFeaturesTv = ViewBindings.findChildViewById(rootView, R.id.cloudFeaturesTv);
            if (cloudFeaturesTv != null) {
                // From here on, the ids come from com.torrelia.login.R rather than the imported R
                // class. The failure path reports whichever id is stored in id, so both sources
                // are reported the same way.
                id = com.torrelia.login.R.id.cloud_space;
                ImageView cloudSpace = ViewBindings.findChildViewById(rootView, com.torrelia.login.R.id.cloud_space);
                if (cloudSpace != null) {
                    id = com.torrelia.login.R.id.cloud_space_tv;
                    TextView cloudSpaceTv = ViewBindings.findChildViewById(rootView, com.torrelia.login.R.id.cloud_space_tv);
                    if (cloudSpaceTv != null) {
                        id = com.torrelia.login.R.id.cloud_video_tv;
                        TextView cloudVideoTv = ViewBindings.findChildViewById(rootView, com.torrelia.login.R.id.cloud_video_tv);
                        if (cloudVideoTv != null) {
                            id = com.torrelia.login.R.id.police_push_icon;
                            ImageView policePushIcon = ViewBindings.findChildViewById(rootView, com.torrelia.login.R.id.police_push_icon);
                            if (policePushIcon != null) {
                                id = com.torrelia.login.R.id.police_push_tv;
                                TextView policePushTv = ViewBindings.findChildViewById(rootView, com.torrelia.login.R.id.police_push_tv);
                                if (policePushTv != null) {
                                    id = com.torrelia.login.R.id.record_all_day3;
                                    ImageView recordAllDay3 = ViewBindings.findChildViewById(rootView, com.torrelia.login.R.id.record_all_day3);
                                    if (recordAllDay3 != null) {
                                        id = com.torrelia.login.R.id.safe_icon;
                                        ImageView safeIcon = ViewBindings.findChildViewById(rootView, com.torrelia.login.R.id.safe_icon);
                                        if (safeIcon != null) {
                                            id = com.torrelia.login.R.id.safe_icon_tv;
                                            TextView safeIconTv = ViewBindings.findChildViewById(rootView, com.torrelia.login.R.id.safe_icon_tv);
                                            if (safeIconTv != null) {
                                                // Reached only when all ten lookups return non-null.
                                                // The cast requires the root to be a
                                                // ConstraintLayout.
                                                return new ViewPlayBackCloudFeaturesBinding(
                                                        (ConstraintLayout) rootView, cloudAdDescTv,
                                                        cloudFeaturesTv, cloudSpace, cloudSpaceTv,
                                                        cloudVideoTv, policePushIcon, policePushTv,
                                                        recordAllDay3, safeIcon, safeIconTv);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric id to its package:type/entry name. If the id has no
        // resource name, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
