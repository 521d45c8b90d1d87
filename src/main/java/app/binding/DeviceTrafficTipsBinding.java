/*
 * Binds the device traffic tips layout, a ConstraintLayout holding a content text, a shut-down
 * icon and a tips title. Inflation hands the new root to bind. bind fetches the three children in
 * order and either returns a binding holding all of them or throws an error naming the first
 * missing ID. The instance has no state beyond these final view references.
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

import com.hm.base.R;

public final class DeviceTrafficTipsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView shutDownIcon;

    @NonNull
    public final TextView trafficTipsTitle;

    public DeviceTrafficTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView contentText, @NonNull ImageView shutDownIcon,
            @NonNull TextView trafficTipsTitle) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.shutDownIcon = shutDownIcon;
        this.trafficTipsTitle = trafficTipsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceTrafficTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceTrafficTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that attaching stays under the explicit branch
        // below; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(com.sqcom.shangqing.R.layout.device_traffic_tips_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceTrafficTipsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // The labeled block lets each failed lookup skip straight to the error. Because id is
        // overwritten before each lookup, it always names the last child that was tried.
        missingId: {
            id = R.id.content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.shut_down;
            ImageView shutDownIcon = ViewBindings.findChildViewById(rootView, id);
            if (shutDownIcon == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.traffic_tips_title;
            TextView trafficTipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (trafficTipsTitle == null) {
                break missingId;
            }

            // Only reached when all three children exist; the root view must be a
            // ConstraintLayout.
            return new DeviceTrafficTipsBinding((ConstraintLayout) rootView, contentText,
                    shutDownIcon, trafficTipsTitle);
        }
        // For example, if content and shut_down resolve but traffic_tips_title does not, this
        // produces the message with that title's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
