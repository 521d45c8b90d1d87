/*
 * Wraps one row of message_date_list_item, holding a CheckBox for the date and an ImageView
 * indicator under a ConstraintLayout root. inflate builds the row, attaches it if asked, and
 * passes it to bind. bind resolves the check box before the indicator and throws a
 * NullPointerException naming the first id it cannot find, so a binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.framwork.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageDateListItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final CheckBox dateBox;

    /**
     * Looked up under date_data_indicator, so its layout id differs from this field's name.
     */
    @NonNull
    public final ImageView dateIndicator;

    public MessageDateListItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                      @NonNull CheckBox dateBox,
                                      @NonNull ImageView dateIndicator) {
        this.rootView = rootView;
        this.dateBox = dateBox;
        this.dateIndicator = dateIndicator;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageDateListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageDateListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached with parent used for layout parameters; attaching with a null parent
        // would fail at addView.
        View root = inflater.inflate(R.layout.message_date_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageDateListItemBinding bind(@NonNull View rootView) {
        // Records the id of each lookup in turn; leaving the block early keeps the missing one for
        // the message.
        int id;
        missingId: {
            id = R.id.date_box;
            // Throws ClassCastException if the view under date_box is not a CheckBox.
            CheckBox dateBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (dateBox == null) {
                break missingId;
            }

            id = R.id.date_data_indicator;
            ImageView dateIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dateIndicator == null) {
                break missingId;
            }

            // Only reached when both views were found. The row root must be a ConstraintLayout for
            // the cast to succeed.
            return new MessageDateListItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    dateBox, dateIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
