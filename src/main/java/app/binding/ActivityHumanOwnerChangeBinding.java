/*
 * Holds typed references to the views of the activity_human_owner_change layout, whose root must
 * be a LinearLayout. Both inflate overloads inflate the layout without attaching it, optionally
 * add the root to the parent, and hand it to bind. bind looks up four required children by id in a
 * fixed order and throws NullPointerException naming the first one that is absent. The root view
 * is stored twice, as rootView and as ownerChangeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

public final class ActivityHumanOwnerChangeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button ownerChangeConfirm;

    @NonNull
    public final ImageView ownerChangeFailed;

    @NonNull
    public final ImageView ownerChangeOn;

    @NonNull
    public final TextView ownerChangeState;

    /**
     * Same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final LinearLayout ownerChangeLayout;

    public ActivityHumanOwnerChangeBinding(@NonNull LinearLayout rootView,
                                           @NonNull Button ownerChangeConfirm,
                                           @NonNull ImageView ownerChangeFailed,
                                           @NonNull ImageView ownerChangeOn,
                                           @NonNull TextView ownerChangeState,
                                           @NonNull LinearLayout ownerChangeLayout) {
        this.rootView = rootView;
        this.ownerChangeConfirm = ownerChangeConfirm;
        this.ownerChangeFailed = ownerChangeFailed;
        this.ownerChangeOn = ownerChangeOn;
        this.ownerChangeState = ownerChangeState;
        this.ownerChangeLayout = ownerChangeLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHumanOwnerChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHumanOwnerChangeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards keeps the parent-derived
        // layout params. parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_human_owner_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHumanOwnerChangeBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a check fails it still holds the id that was
        // missing, which the error path reports.
        int id;
        id = R.id.human_owner_change_confirm;
        Button ownerChangeConfirm = ViewBindings.findChildViewById(rootView, R.id.human_owner_change_confirm);
        if (ownerChangeConfirm != null) {
            id = R.id.human_owner_change_failed;
            ImageView ownerChangeFailed = ViewBindings.findChildViewById(rootView, R.id.human_owner_change_failed);
            if (ownerChangeFailed != null) {
                id = R.id.human_owner_change_on;
                ImageView ownerChangeOn = ViewBindings.findChildViewById(rootView, R.id.human_owner_change_on);
                if (ownerChangeOn != null) {
                    id = R.id.human_owner_change_state;
                    TextView ownerChangeState = ViewBindings.findChildViewById(rootView, R.id.human_owner_change_state);
                    if (ownerChangeState != null) {
                        // This is the root itself, not a child. The cast throws ClassCastException
                        // if the layout's root is not a LinearLayout.
                        LinearLayout ownerChangeLayout = (LinearLayout) rootView;

                        return new ActivityHumanOwnerChangeBinding((LinearLayout) rootView,
                                ownerChangeConfirm, ownerChangeFailed, ownerChangeOn,
                                ownerChangeState, ownerChangeLayout);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
