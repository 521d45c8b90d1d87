/*
 * Gives typed access to the views of the delete_group_prompt layout. Both inflate overloads end in
 * bind, which finds each required child by id and passes them all to the constructor, so each
 * field of a returned binding is set and non-null. A caller either inflates a fresh tree or binds
 * one that already exists. On the first missing id, bind throws with that id's resource name
 * instead of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hm.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeleteGroupPromptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView deleteGroup;

    @NonNull
    public final TextView deleteGroupCancel;

    @NonNull
    public final View line;

    @NonNull
    public final TextView title;

    public DeleteGroupPromptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
                                     @NonNull TextView deleteGroup, @NonNull TextView deleteGroupCancel, @NonNull View line,
                                     @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.deleteGroup = deleteGroup;
        this.deleteGroupCancel = deleteGroupCancel;
        this.line = line;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteGroupPromptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to add the root wherever it
        // belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteGroupPromptBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params, and false
        // keeps the inflater from attaching, so the returned view is the inflated root rather than
        // the parent.
        View root = inflater.inflate(com.sqcom.shangqing.R.layout.delete_group_prompt, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteGroupPromptBinding bind(@NonNull View rootView) {
        // The id of each required view is kept so that a missing one can be reported by name.
        int id;
        // Each lookup that finds nothing breaks out of this labeled block and leaves id set to the
        // id that failed; the block returns normally only once all five views are found.
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.delete_group;
            TextView deleteGroup = ViewBindings.findChildViewById(rootView, id);
            if (deleteGroup == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.delete_group_cancel;
            TextView deleteGroupCancel = ViewBindings.findChildViewById(rootView, id);
            if (deleteGroupCancel == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root itself is cast, so binding a view whose top element is not a
            // ConstraintLayout fails here with a ClassCastException rather than with the
            // missing-view error.
            return new DeleteGroupPromptBinding((ConstraintLayout) rootView, content, deleteGroup,
                    deleteGroupCancel, line, title);
        }
        // Turns the failing id into its full resource name, so a missing title gives a message
        // ending in id/title, and reports it as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
