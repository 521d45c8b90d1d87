/*
 * Holds the views of the permission remark layout. inflate builds the view tree and passes it to
 * bind, which looks up the content and title TextViews among the root's children and wraps them
 * with the root in one immutable holder. The root LinearLayout also serves as contentContainer, so
 * root and contentContainer refer to the same view. If a required child id is not found, bind
 * throws a NullPointerException that names the resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.framwork.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionTopRemarkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    public PermissionTopRemarkBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentContainer, @NonNull TextView contentText,
            @NonNull TextView titleText) {
        this.root = rootView;
        this.contentContainer = contentContainer;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PermissionTopRemarkBinding bind(@NonNull View view) {
        int id;
        // The labeled block lets each failed lookup jump to the shared error path, with id still
        // holding the id that was not found.
        missingId: {
            // The root itself is the content container; a root of any other type fails this cast
            // with a ClassCastException.
            LinearLayout contentContainer = (LinearLayout) view;

            id = R.id.tv_content_PermissionTopRemark;
            TextView contentText = ViewBindings.findChildViewById(view, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_title_PermissionTopRemark;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            return new PermissionTopRemarkBinding((LinearLayout) view, contentContainer, contentText,
                    titleText);
        }
        // getResourceName turns the integer id into its package:type/name form for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PermissionTopRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionTopRemarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so parent can still supply layout params, then adds the
        // view only when asked; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_permission_top_remark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
