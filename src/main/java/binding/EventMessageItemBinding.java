/*
 * Binds the event_message_item layout: a ConstraintLayout root holding one RoundedImageView,
 * eventImgIv. Calling the three-argument inflate with a parent and attachToParent false gives a
 * detached root sized by the parent's layout params, which is what list item views need. bind
 * throws with the resource name if the image is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class EventMessageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView eventImgIv;

    public EventMessageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView eventImgIv) {
        this.rootView = rootView;
        this.eventImgIv = eventImgIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EventMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EventMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is deferred so the returned root is the item view itself rather than the parent.
        View root = inflater.inflate(R.layout.event_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EventMessageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.event_img_iv;
            // The variable's declared type drives the generic return of findChildViewById. If the
            // found view is not a RoundedImageView, the assignment throws ClassCastException.
            RoundedImageView eventImgIv = ViewBindings.findChildViewById(rootView, id);
            if (eventImgIv == null) {
                break missingId;
            }

            return new EventMessageItemBinding((ConstraintLayout) rootView, eventImgIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
