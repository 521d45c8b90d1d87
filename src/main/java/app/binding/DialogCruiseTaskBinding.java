/*
 * Binds the views of one dialog layout whose root is a LinearLayoutCompat. inflate reads the
 * dialog_cruise_task layout and passes the root to bind; bind looks up two LinearLayoutCompat
 * containers and three text views under that root and returns a holder with all of them, or throws
 * naming the first one it cannot find. The dialog code reads and writes the views through these
 * final fields, and getRoot supplies the view to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * DialogCruiseTaskBinding 巡航任务弹窗
 */
public final class DialogCruiseTaskBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * A container found by id; paired with tvTaskDelayName, which is looked up separately, not
     * through this container.
     */
    @NonNull
    public final LinearLayoutCompat linDialogDelay;

    @NonNull
    public final LinearLayoutCompat linDialogPhoto;

    @NonNull
    public final AppCompatTextView tvTaskDelayName;

    @NonNull
    public final AppCompatTextView tvTaskPhotoName;

    @NonNull
    public final AppCompatTextView tvTaskTitle;

    /**
     * Plain assignment with no validation; callers other than bind must supply non-null views
     * themselves.
     */
    public DialogCruiseTaskBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat linDialogDelay,
            @NonNull LinearLayoutCompat linDialogPhoto,
            @NonNull AppCompatTextView tvTaskDelayName,
            @NonNull AppCompatTextView tvTaskPhotoName,
            @NonNull AppCompatTextView tvTaskTitle) {
        this.rootView = rootView;
        this.linDialogDelay = linDialogDelay;
        this.linDialogPhoto = linDialogPhoto;
        this.tvTaskDelayName = tvTaskDelayName;
        this.tvTaskPhotoName = tvTaskPhotoName;
        this.tvTaskTitle = tvTaskTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCruiseTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout parameters during inflation; adding it is a separate
     * step, taken only when attachToParent is true, and that step needs a non-null parent.
     */
    @NonNull
    public static DialogCruiseTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_cruise_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCruiseTaskBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and each one writes id first. For example, if
        // lin_dialog_photo is absent, the first lookup succeeds, the second breaks, and the
        // message names lin_dialog_photo even if later views are also missing.
        missingId: {
            id = R.id.lin_dialog_delay;
            LinearLayoutCompat linDialogDelay = ViewBindings.findChildViewById(rootView, id);
            if (linDialogDelay == null) {
                break missingId;
            }

            id = R.id.lin_dialog_photo;
            LinearLayoutCompat linDialogPhoto = ViewBindings.findChildViewById(rootView, id);
            if (linDialogPhoto == null) {
                break missingId;
            }

            id = R.id.tv_task_delay_name;
            AppCompatTextView tvTaskDelayName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskDelayName == null) {
                break missingId;
            }

            id = R.id.tv_task_photo_name;
            AppCompatTextView tvTaskPhotoName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskPhotoName == null) {
                break missingId;
            }

            id = R.id.tv_task_title;
            AppCompatTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTitle == null) {
                break missingId;
            }

            // The root cast requires a LinearLayoutCompat root; another type throws
            // ClassCastException, and all five children must already be found.
            return new DialogCruiseTaskBinding((LinearLayoutCompat) rootView, linDialogDelay,
                    linDialogPhoto, tvTaskDelayName, tvTaskPhotoName, tvTaskTitle);
        }
        // Converts the last id tried into its resource name so the NullPointerException message
        // points at the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
