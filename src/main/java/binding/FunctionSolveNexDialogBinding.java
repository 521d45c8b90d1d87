/*
 * Finds the eleven child views of a dialog layout and holds them with the ConstraintLayout root in
 * final fields; among these views are a Group, a SwitchCompat and two CheckBoxes. Fields and ids
 * do not share names: the solveNex fields are filled from the close_picture_flip_dialog and
 * picture_flip ids, and inflate uses the function_picture_flip_diaolog_layout resource. Inflation
 * always goes through bind. Bind performs the lookups in a fixed order and either builds the
 * holder with every view present or throws, naming the first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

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
public final class FunctionSolveNexDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeSolveNexDialog;

    /**
     * A ConstraintLayout Group is found by id like any other view. It is a helper whose visibility
     * applies to the views it references; it is not a container of them.
     */
    @NonNull
    public final Group horizontalFlipGroup;

    @NonNull
    public final AppCompatTextView horizontalFlipPrompt;

    @NonNull
    public final SwitchCompat horizontalFlipSwitch;

    @NonNull
    public final View line2;

    @NonNull
    public final AppCompatImageView solveNexHorizontalIcon;

    @NonNull
    public final AppCompatTextView solveNexPrompt;

    @NonNull
    public final AppCompatTextView solveNexTv;

    @NonNull
    public final View titleLine;

    @NonNull
    public final CheckBox upright;

    @NonNull
    public final CheckBox uprun;

    public FunctionSolveNexDialogBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatImageView closeSolveNexDialog,
                                             @NonNull Group horizontalFlipGroup,
                                             @NonNull AppCompatTextView horizontalFlipPrompt,
                                             @NonNull SwitchCompat horizontalFlipSwitch,
                                             @NonNull View line2,
                                             @NonNull AppCompatImageView solveNexHorizontalIcon,
                                             @NonNull AppCompatTextView solveNexPrompt,
                                             @NonNull AppCompatTextView solveNexTv,
                                             @NonNull View titleLine, @NonNull CheckBox upright,
                                             @NonNull CheckBox uprun) {
        this.rootView = rootView;
        this.closeSolveNexDialog = closeSolveNexDialog;
        this.horizontalFlipGroup = horizontalFlipGroup;
        this.horizontalFlipPrompt = horizontalFlipPrompt;
        this.horizontalFlipSwitch = horizontalFlipSwitch;
        this.line2 = line2;
        this.solveNexHorizontalIcon = solveNexHorizontalIcon;
        this.solveNexPrompt = solveNexPrompt;
        this.solveNexTv = solveNexTv;
        this.titleLine = titleLine;
        this.upright = upright;
        this.uprun = uprun;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunctionSolveNexDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is neither given parent layout params nor
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunctionSolveNexDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflating with false and adding the view afterwards keeps the returned value the layout
        // root in both branches, so bind always searches from the dialog root.
        View root = inflater.inflate(R.layout.function_picture_flip_diaolog_layout, parent, false);
        // When attachToParent is true the parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunctionSolveNexDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the thrown message can name the view that
        // failed.
        int id;
        missingId: {
            // The lookup order fixes which id is reported when several are missing. For example,
            // if both line2 and uprun are absent, the error names line2, because it is searched
            // fifth and the search stops there.
            id = R.id.close_picture_flip_dialog;
            AppCompatImageView closeSolveNexDialog = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeSolveNexDialog != null) {
                id = R.id.horizontal_flip_group;
                // Each cast throws ClassCastException, not the message below, if a view with the
                // id exists but has a different type.
                Group horizontalFlipGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                if (horizontalFlipGroup != null) {
                    id = R.id.horizontal_flip_prompt;
                    AppCompatTextView horizontalFlipPrompt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (horizontalFlipPrompt != null) {
                        id = R.id.horizontal_flip_switch;
                        SwitchCompat horizontalFlipSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                        if (horizontalFlipSwitch != null) {
                            id = R.id.line2;
                            View line2 = ViewBindings.findChildViewById(rootView, id);
                            if (line2 != null) {
                                id = R.id.picture_flip_horizontal_icon;
                                AppCompatImageView solveNexHorizontalIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (solveNexHorizontalIcon != null) {
                                    id = R.id.picture_flip_prompt;
                                    AppCompatTextView solveNexPrompt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (solveNexPrompt != null) {
                                        id = R.id.picture_flip_tv;
                                        AppCompatTextView solveNexTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (solveNexTv != null) {
                                            id = R.id.title_line;
                                            View titleLine = ViewBindings.findChildViewById(rootView, id);
                                            if (titleLine != null) {
                                                id = R.id.upright;
                                                CheckBox upright = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                if (upright != null) {
                                                    id = R.id.uprun;
                                                    CheckBox uprun = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                    if (uprun != null) {
                                                        // Reached only after all eleven lookups return
                                                        // views; the root itself must be a ConstraintLayout
                                                        // for this cast.
                                                        return new FunctionSolveNexDialogBinding((ConstraintLayout) rootView, closeSolveNexDialog, horizontalFlipGroup, horizontalFlipPrompt, horizontalFlipSwitch, line2, solveNexHorizontalIcon, solveNexPrompt, solveNexTv, titleLine, upright, uprun);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every null lookup falls through to here, leaving the labeled block with id still set
            // to the view that was absent.
            break missingId;
        }
        // getResourceName gives the full package:id/entry name, which is appended to the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
