/*
 * Binds the face rename screen layout: a ConstraintLayout root with a done Button, an EditText for
 * the name, two prompt TextViews, two plain Views and an included title bar that carries its own
 * BaseTitleLayoutBinding. inflate builds the tree and hands it to bind, which resolves seven
 * children by id in a fixed order. The title bar view is then passed to
 * BaseTitleLayoutBinding.bind, so whatever that binding requires must also be present. The first
 * missing id in this class aborts with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.BaseTitleLayoutBinding;

import com.sqcom.shangqing.R;

public final class FaceRenameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final TextView createNamePrompt;

    @NonNull
    public final EditText faceNameEdit;

    @NonNull
    public final TextView faceRenamePrompt;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    /**
     * Nested binding for the included title bar rather than a raw view; its children are reached
     * through it.
     */
    @NonNull
    public final BaseTitleLayoutBinding titleLayout;

    public FaceRenameBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
                             @NonNull TextView createNamePrompt, @NonNull EditText faceNameEdit,
                             @NonNull TextView faceRenamePrompt, @NonNull View line1, @NonNull View line2,
                             @NonNull BaseTitleLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.createNamePrompt = createNamePrompt;
        this.faceNameEdit = faceNameEdit;
        this.faceRenamePrompt = faceRenamePrompt;
        this.line1 = line1;
        this.line2 = line2;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaceRenameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaceRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflated unattached and added by hand when attachToParent is true; a null parent in that
        // case makes addView throw.
        View root = inflater.inflate(R.layout.face_rename_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaceRenameBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Seven lookups in order; id always holds the one being tried, so a break reports the
        // first view not found and later views are never looked up.
        missingId: {
            id = R.id.btn_done;
            Button btnDone = ViewBindings.findChildViewById(rootView, R.id.btn_done);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.create_name_prompt;
            TextView createNamePrompt = ViewBindings.findChildViewById(rootView, R.id.create_name_prompt);
            if (createNamePrompt == null) {
                break missingId;
            }

            id = R.id.face_name_edit;
            EditText faceNameEdit = ViewBindings.findChildViewById(rootView, R.id.face_name_edit);
            if (faceNameEdit == null) {
                break missingId;
            }

            id = R.id.face_rename_propmt;
            TextView faceRenamePrompt = ViewBindings.findChildViewById(rootView, R.id.face_rename_propmt);
            if (faceRenamePrompt == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
            if (line1 == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, com.torrelia.login.R.id.line2);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.title_layout;
            // Found as a plain View because it is the root of an include; its concrete type
            // matters only to the nested binding.
            View titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
            if (titleLayout == null) {
                break missingId;
            }
            // Runs only after all seven outer lookups succeed; the nested bind performs its own
            // checks and can still throw for a view missing inside the title bar.
            BaseTitleLayoutBinding binding_titleLayout = app.ui.binding.BaseTitleLayoutBinding.bind(titleLayout);

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new FaceRenameBinding((ConstraintLayout) rootView, btnDone, createNamePrompt, faceNameEdit,
                    faceRenamePrompt, line1, line2, binding_titleLayout);
        }
        // Converts the id to its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
