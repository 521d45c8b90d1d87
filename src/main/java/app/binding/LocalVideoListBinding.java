/*
 * Binds the localvideolist layout, whose root is a RelativeLayout, to a ListView, an ImageView, a
 * TextView and an inner RelativeLayout. Both inflate methods feed bind. bind finds the four
 * children by id and builds the binding when all of them exist; otherwise it throws, naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocalVideoListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Bound from id locallist_listview; noVideoLayout likewise comes from no_video_rl, so field
     * names do not match their ids.
     */
    @NonNull
    public final ListView localListView;

    @NonNull
    public final ImageView networkIcon;

    @NonNull
    public final TextView networkTxt;

    @NonNull
    public final RelativeLayout noVideoLayout;

    public LocalVideoListBinding(@NonNull RelativeLayout rootView, @NonNull ListView localListView,
            @NonNull ImageView networkIcon, @NonNull TextView networkTxt,
            @NonNull RelativeLayout noVideoLayout) {
        this.rootView = rootView;
        this.localListView = localListView;
        this.networkIcon = networkIcon;
        this.networkTxt = networkTxt;
        this.noVideoLayout = noVideoLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand only when asked. attachToParent true with a
        // null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.localvideolist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalVideoListBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // The four lookups run in alphabetical id order and stop at the first null, and that id is
        // the one named in the error. The search covers only views below rootView, not rootView
        // itself.
        missingId: {
            id = R.id.locallist_listview;
            ListView localListView = ViewBindings.findChildViewById(rootView, id);
            if (localListView == null) {
                break missingId;
            }

            id = R.id.network_icon;
            ImageView networkIcon = ViewBindings.findChildViewById(rootView, id);
            if (networkIcon == null) {
                break missingId;
            }

            id = R.id.network_txt;
            TextView networkTxt = ViewBindings.findChildViewById(rootView, id);
            if (networkTxt == null) {
                break missingId;
            }

            id = com.hm.base.R.id.no_video_rl;
            RelativeLayout noVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (noVideoLayout == null) {
                break missingId;
            }

            // Reached only when all four views were found. A root that is not a RelativeLayout
            // throws a ClassCastException at this cast.
            return new LocalVideoListBinding((RelativeLayout) rootView, localListView, networkIcon,
                    networkTxt, noVideoLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
