/*
 * Binds an item_popupwindow_custom view tree. inflate creates it, and bind finds the description
 * and title text views under the root LinearLayout and passes them to the constructor. If either
 * is missing, bind throws with the name of that id instead of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPopupwindowCustomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    /**
     * Only stores the views; bind is where their presence is checked.
     */
    public ItemPopupwindowCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView descText,
                                         @NonNull TextView titleText) {
        this.rootView = rootView;
        this.descText = descText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopupwindowCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopupwindowCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; if attachToParent is true it must be
        // non-null, because addView is called on it next.
        View root = inflater.inflate(R.layout.item_popupwindow_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopupwindowCustomBinding bind(@NonNull View rootView) {
        // The id of each required view is kept so that a missing one can be reported by name.
        int id;
        missingId: {
            // The description is looked up first, so when both views are missing the error names
            // the description's id.
            id = R.id.tv_desc_item_popupwindow_custom;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_title_item_popupwindow_custom;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Casting the root makes a root that is not a LinearLayout fail with
            // ClassCastException.
            return new ItemPopupwindowCustomBinding((LinearLayout) rootView, descText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
