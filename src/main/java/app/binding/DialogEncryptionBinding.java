/*
 * Holds typed references to the eight child views of the encryption dialog layout and builds them
 * from a new or an existing view. inflate creates the tree from dialog_encryption_layout and
 * defers to bind. bind looks up each required child in a fixed order and either returns a new
 * instance or throws with the name of the first id not found. The ids come from three different R
 * classes, and each must resolve inside this one layout for bind to succeed.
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

import com.torrelia.login.R;

public final class DialogEncryptionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View centerLine;

    @NonNull
    public final TextView dialogContent;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final TextView leftButton;

    @NonNull
    public final View line;

    @NonNull
    public final ImageView noPromptIcon;

    @NonNull
    public final TextView noPromptText;

    @NonNull
    public final TextView rightButton;

    public DialogEncryptionBinding(@NonNull ConstraintLayout root, @NonNull View centerLine,
            @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
            @NonNull TextView leftButton, @NonNull View line, @NonNull ImageView noPromptIcon,
            @NonNull TextView noPromptText, @NonNull TextView rightButton) {
        this.root = root;
        this.centerLine = centerLine;
        this.dialogContent = dialogContent;
        this.dialogTitle = dialogTitle;
        this.leftButton = leftButton;
        this.line = line;
        this.noPromptIcon = noPromptIcon;
        this.noPromptText = noPromptText;
        this.rightButton = rightButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogEncryptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEncryptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToRoot false lets the parent supply layout
        // params without adding the view; attaching is then done by hand. When attachToParent is
        // true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(com.sqcom.shangqing.R.layout.dialog_encryption_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEncryptionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the throw,
        // with id still holding the lookup that failed. For example, if dialog_title is absent,
        // centerLine and dialogContent were already found, id equals R.id.dialog_title, and its
        // full resource name ends up in the message.
        missingId: {
            id = R.id.center_line;
            View centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.left_btn;
            TextView leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            // This id and the two after it come from R classes of other packages than the one
            // imported here.
            id = com.hm.base.R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.noPromptIv;
            ImageView noPromptIcon = ViewBindings.findChildViewById(rootView, id);
            if (noPromptIcon == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.noPromptTv;
            TextView noPromptText = ViewBindings.findChildViewById(rootView, id);
            if (noPromptText == null) {
                break missingId;
            }

            id = R.id.right_btn;
            TextView rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException, even after all lookups have succeeded.
            return new DialogEncryptionBinding((ConstraintLayout) rootView, centerLine, dialogContent,
                    dialogTitle, leftButton, line, noPromptIcon, noPromptText, rightButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
