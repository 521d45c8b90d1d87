/*
 * Holds typed references to the dialog_permission_desc layout: a LinearLayout root with two
 * Buttons and two TextViews. The inflate overloads inflate the layout and delegate to bind, which
 * finds the four children by id in a fixed order. bind either returns a binding holding all four
 * or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sqcom.shangqing.R;

/**
 * Class that contains information about a layout, its views, binding information, etc.
 */
final public class DialogPermissionDescBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView descText;

    public DialogPermissionDescBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull Button cancelButton,
        @NonNull Button confirmButton,
        @NonNull TextView contentText,
        @NonNull TextView descText) {
        // The constructor only stores the given views and checks nothing; bind has already
        // confirmed each is present.
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.descText = descText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogPermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and without container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns this layout's root rather than the parent. A
        // non-null parent only shapes the LayoutParams, and addView below attaches the root.
        View root = inflater.inflate(R.layout.dialog_permission_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionDescBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        // Checked in the order cancel button, confirm button, content text, description text. A
        // root missing both buttons reports only bt_cancel_PermissionDescDialog, because the block
        // is left at the first null.
        missingId: {
            id = R.id.bt_cancel_PermissionDescDialog;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.bt_comfirm_PermissionDescDialog;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.tv_content_PermissionDescDialog;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_desc_PermissionDescDialog;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so passing a view that is not a LinearLayout
            // fails here with ClassCastException.
            return new DialogPermissionDescBinding((LinearLayout) rootView, cancelButton,
                confirmButton, contentText, descText);
        }
        // getResourceName maps the failed id to its full resource name, which is appended to the
        // fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
