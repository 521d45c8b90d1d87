/*
 * Wraps one item of the intelligent_msg_event_type_item layout: an event-type icon and label, a
 * lock icon, an inner root view and a right-hand line, under a ConstraintLayout root. Two ids come
 * from com.hm.base.R and three from this module's R, so the layout must use exactly those
 * resources for lookup to succeed. inflate creates the tree, optionally adds it to a parent and
 * passes it to bind; bind checks the children in order before building the holder.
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

import com.sqcom.shangqing.R;

public final class IntelligentMsgEventTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView eventLockIv;

    @NonNull
    public final ImageView eventTypeIcon;

    /**
     * Found among the root's children, so it is a separate view from rootView even though both act
     * as roots in their names.
     */
    @NonNull
    public final View eventTypeRoot;

    @NonNull
    public final TextView eventTypeTv;

    @NonNull
    public final View rightLine;

    public IntelligentMsgEventTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView eventLockIv, @NonNull ImageView eventTypeIcon,
            @NonNull View eventTypeRoot, @NonNull TextView eventTypeTv, @NonNull View rightLine) {
        this.rootView = rootView;
        this.eventLockIv = eventLockIv;
        this.eventTypeIcon = eventTypeIcon;
        this.eventTypeRoot = eventTypeRoot;
        this.eventTypeTv = eventTypeTv;
        this.rightLine = rightLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntelligentMsgEventTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntelligentMsgEventTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand so bind receives the item's own root rather than
        // the parent.
        View root = inflater.inflate(R.layout.intelligent_msg_event_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntelligentMsgEventTypeBinding bind(@NonNull View rootView) {
        // Every child below is required; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.eventLockIv;
            ImageView eventLockIv = ViewBindings.findChildViewById(rootView, id);
            if (eventLockIv == null) {
                break missingId;
            }

            id = R.id.eventTypeIcon;
            ImageView eventTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeIcon == null) {
                break missingId;
            }

            // These two ids come from com.hm.base.R; an id of the same name declared only in this
            // module would not match.
            id = com.hm.base.R.id.eventTypeRoot;
            View eventTypeRoot = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeRoot == null) {
                break missingId;
            }

            id = com.hm.base.R.id.eventTypeTv;
            TextView eventTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeTv == null) {
                break missingId;
            }

            id = R.id.rightLine;
            View rightLine = ViewBindings.findChildViewById(rootView, id);
            if (rightLine == null) {
                break missingId;
            }

            // The cast requires the item's top element to be a ConstraintLayout.
            return new IntelligentMsgEventTypeBinding((ConstraintLayout) rootView, eventLockIv,
                    eventTypeIcon, eventTypeRoot, eventTypeTv, rightLine);
        }
        // Example: if only eventTypeTv is absent, the first three lookups pass, id is then set to
        // com.hm.base.R.id.eventTypeTv, and that resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
