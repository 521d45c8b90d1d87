/*
 * Binds the buy-cloud message dialog layout to typed fields: its ConstraintLayout root and three
 * TextViews for the content, the title and the go-to-buy button. inflate builds the view tree and
 * hands it to bind, which resolves each child by id in a fixed order and throws with the resource
 * name of the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.login.R;

public final class BuyCloudDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView dialogContent;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final TextView goToBuyBtn;

    public BuyCloudDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogContent,
                                 @NonNull TextView dialogTitle, @NonNull TextView goToBuyBtn) {
        this.rootView = rootView;
        this.dialogContent = dialogContent;
        this.dialogTitle = dialogTitle;
        this.goToBuyBtn = goToBuyBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BuyCloudDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so the root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BuyCloudDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The root is never attached by the inflater itself; attachToParent triggers addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(com.sqcom.shangqing.R.layout.dialog_msg_buy_cloud_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BuyCloudDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // id is updated before every lookup, so when a break exits this block it holds the id of
        // the view that was not found.
        missingId: {
            id = R.id.dialog_content;
            TextView dialogContent = ViewBindings.findChildViewById(rootView, R.id.dialog_content);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, R.id.dialog_title);
            if (dialogTitle == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.goToBuyBtn;
            TextView goToBuyBtn = ViewBindings.findChildViewById(rootView, com.sqcom.shangqing.R.id.goToBuyBtn);
            if (goToBuyBtn == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new BuyCloudDialogBinding((ConstraintLayout) rootView, dialogContent, dialogTitle, goToBuyBtn);
        }
        // Resolves the id to its resource name so the NullPointerException message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
