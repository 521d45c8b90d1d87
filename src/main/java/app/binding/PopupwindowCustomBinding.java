/*
 * Binds the custom popup layout, whose root must be a RelativeLayout, to typed fields for a cancel
 * button, a list view and a title label. inflate creates the view tree and passes it to bind,
 * which looks up the children and throws if any is absent. The container field is the root itself,
 * not a looked-up child, so after bind containerLayout and rootLayout refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 功能描述：ViewBidding  extend ViewBinding
 */
public final class PopupwindowCustomBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ListView listView;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Stores the arguments as given. Only bind guarantees that the root and container arguments
     * are the same view.
     */
    public PopupwindowCustomBinding(@NonNull RelativeLayout rootLayout,
            @NonNull Button cancelButton, @NonNull ListView listView,
            @NonNull RelativeLayout containerLayout, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.listView = listView;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PopupwindowCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwindowCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false. When attachToParent is true the view is added to
        // parent afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.popupwindow_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwindowCustomBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is reported after the block.
        int id;
        missingId: {
            id = com.sqcom.shangqing.R.id.bt_cancel_popupwindow_custom;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.mListView_popupwindow_custom;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The root is cast, not searched for, so no id or null check applies. A root that is
            // not a RelativeLayout throws ClassCastException here, before the title lookup.
            RelativeLayout containerLayout1 = (RelativeLayout) rootView;

            id = com.sqcom.shangqing.R.id.tv_title_popupwindow_custom;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new PopupwindowCustomBinding((RelativeLayout) rootView, cancelButton,
                    listView, containerLayout1, titleText);
        }
        // Reports the id of the first lookup that failed. For example, if the cancel button was
        // found but the list was not, the list view id is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
