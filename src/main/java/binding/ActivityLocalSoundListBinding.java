/*
 * Finds the four required child views of the local sound list layout once and keeps them in final
 * fields on a ConstraintLayout root. Both inflate overloads end in bind, which also accepts a view
 * inflated elsewhere. bind searches the root for each child in a fixed order and builds an
 * instance only when all four are found; otherwise it throws NullPointerException with the
 * resource name of the first id that is absent. getRoot returns the root passed to the
 * constructor, which is the view a host shows.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class ActivityLocalSoundListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView addCustomSoundIv;
    @NonNull
    public final TextView addCustomTv;
    @NonNull
    public final RecyclerView localSoundList;
    @NonNull
    public final ConstraintLayout noDateCl;

    public ActivityLocalSoundListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView addCustomSoundIv, @NonNull TextView addCustomTv,
            @NonNull RecyclerView localSoundList, @NonNull ConstraintLayout noDateCl) {
        this.rootView = rootView;
        this.addCustomSoundIv = addCustomSoundIv;
        this.addCustomTv = addCustomTv;
        this.localSoundList = localSoundList;
        this.noDateCl = noDateCl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocalSoundListBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: a null parent with false yields a root that callers must add to a
        // view hierarchy themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocalSoundListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false so parent only contributes layout parameters, then adds the root
        // itself. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_local_sound_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocalSoundListBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with that view's id.
        int id;
        missingId: {
            // id is set before each lookup, so when the block is left it still holds the id that
            // failed. For example, if add_custom_sound_iv is present but add_custom_tv is not, the
            // message names add_custom_tv.
            id = R.id.add_custom_sound_iv;
            ImageView addCustomSoundIv = ViewBindings.findChildViewById(rootView, id);
            if (addCustomSoundIv == null) {
                break missingId;
            }

            id = R.id.add_custom_tv;
            TextView addCustomTv = ViewBindings.findChildViewById(rootView, id);
            if (addCustomTv == null) {
                break missingId;
            }

            id = R.id.local_sound_list;
            RecyclerView localSoundList = ViewBindings.findChildViewById(rootView, id);
            if (localSoundList == null) {
                break missingId;
            }

            // Last required child; missing it still aborts even though the three earlier views
            // were found.
            id = R.id.no_date_cl;
            ConstraintLayout noDateCl = ViewBindings.findChildViewById(rootView, id);
            if (noDateCl == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast requires the inflated root
            // itself to be a ConstraintLayout.
            return new ActivityLocalSoundListBinding((ConstraintLayout) rootView, addCustomSoundIv,
                    addCustomTv, localSoundList, noDateCl);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
