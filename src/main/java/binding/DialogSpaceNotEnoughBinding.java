/*
 * Looks up the four child views of a dialog layout by id and keeps them, with its ConstraintLayout
 * root, in final fields. The inflate overloads inflate the layout unattached, optionally add it to
 * a parent, then hand it to bind. Bind either returns the filled holder or throws, naming the
 * first view it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrelia.hubiotmodule.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds all View objects for the corresponding layout resource file.
 *
 * @see ViewBinding
 */
public final class DialogSpaceNotEnoughBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView dialogContent;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final View line;

    public DialogSpaceNotEnoughBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm,
                                        @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
                                        @NonNull View line) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.dialogContent = dialogContent;
        this.dialogTitle = dialogTitle;
        this.line = line;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSpaceNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSpaceNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is false here even when attaching, so bind receives the layout root and not
        // the parent; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_space_not_enough, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSpaceNotEnoughBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup. Lookups run confirm, dialog_content, dialog_title,
        // line, and the first one that returns null is the one reported.
        int id;
        missingId: {
            id = R.id.confirm;
            TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirm != null) {
                id = R.id.dialog_content;
                TextView dialogContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (dialogContent != null) {
                    id = R.id.dialog_title;
                    TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (dialogTitle != null) {
                        id = R.id.line;
                        View line = ViewBindings.findChildViewById(rootView, id);
                        if (line != null) {
                            // Built only when all four views exist; the cast needs the inflated
                            // root to be a ConstraintLayout.
                            return new DialogSpaceNotEnoughBinding((ConstraintLayout) rootView, confirm, dialogContent, dialogTitle, line);
                        }
                    }
                }
            }
            break missingId;
        }
        // A missing view becomes a NullPointerException carrying the full resource name of its id,
        // instead of a null field surfacing later.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
