/*
 * Holds the alarm_prompt_window tree: a FrameLayout root and the one NotificationView child it
 * must contain. Inflating goes through bind, which fails with a NullPointerException naming the id
 * when that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.NotificationView;

public final class AlarmPromptWindowBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final NotificationView notificationView;

    public AlarmPromptWindowBinding(@NonNull FrameLayout rootView,
            @NonNull NotificationView notificationView) {
        this.rootView = rootView;
        this.notificationView = notificationView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmPromptWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmPromptWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.alarm_prompt_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmPromptWindowBinding bind(@NonNull View rootView) {
        int id;
        // With one required view, the labeled block exits early only when notification_view is not
        // found among rootView's children. The id kept in id then names that view in the
        // exception.
        missingId: {
            id = R.id.notification_view;
            NotificationView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            // The cast requires the root view to be a FrameLayout.
            return new AlarmPromptWindowBinding((FrameLayout) rootView, notificationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
