/*
 * Wraps one inflated message list row and exposes its sixteen child views as final fields beside
 * the ConstraintLayout root. Callers either inflate the row layout through one of the two inflate
 * methods or pass an existing view to bind. Both routes end in bind, which looks up every child by
 * ID in a fixed order and passes them all to the constructor. If any child is not found, bind
 * throws instead of returning a partial binding, so every field of a returned instance is
 * non-null. Instances hold no state beyond these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageListItemBinding3 implements ViewBinding {
    /**
     * Same view that bind received; getRoot returns it, so adding it to a parent or reusing it is
     * left to the caller.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView answerStatusTv;

    @NonNull
    public final RelativeLayout leftRl;

    @NonNull
    public final View line;

    /**
     * Typed as plain View, so only View members are available on it without a cast.
     */
    @NonNull
    public final TextView lowBatteryTip;

    @NonNull
    public final ConstraintLayout messageDetailsCl;

    @NonNull
    public final TextView messageDetailsTv;

    @NonNull
    public final TextView messageInfoAreaTv;

    @NonNull
    public final TextView messageInfoDescTv;

    @NonNull
    public final TextView messageInfoTv;

    @NonNull
    public final ConstraintLayout messageInfoTvLayout;

    @NonNull
    public final RoundedImageView messageThumbnailIv;

    @NonNull
    public final TextView messageTimeTv;

    @NonNull
    public final ImageView messageTypeIv;

    @NonNull
    public final TextView messageTypeTv;

    @NonNull
    public final LinearLayout messageTypeTvLayout;

    @NonNull
    public final TextView verticalLineTv;

    /**
     * Stores the references as given without checking them; non-null fields depend on callers such
     * as bind, which checks every lookup first.
     */
    public MessageListItemBinding3(@NonNull ConstraintLayout rootView,
        @NonNull TextView answerStatusTv, @NonNull RelativeLayout leftRl, @NonNull View line,
        @NonNull TextView lowBatteryTip, @NonNull ConstraintLayout messageDetailsCl,
        @NonNull TextView messageDetailsTv, @NonNull TextView messageInfoAreaTv,
        @NonNull TextView messageInfoDescTv, @NonNull TextView messageInfoTv,
        @NonNull ConstraintLayout messageInfoTvLayout,
        @NonNull RoundedImageView messageThumbnailIv, @NonNull TextView messageTimeTv,
        @NonNull ImageView messageTypeIv, @NonNull TextView messageTypeTv,
        @NonNull LinearLayout messageTypeTvLayout, @NonNull TextView verticalLineTv) {
        this.rootView = rootView;
        this.answerStatusTv = answerStatusTv;
        this.leftRl = leftRl;
        this.line = line;
        this.lowBatteryTip = lowBatteryTip;
        this.messageDetailsCl = messageDetailsCl;
        this.messageDetailsTv = messageDetailsTv;
        this.messageInfoAreaTv = messageInfoAreaTv;
        this.messageInfoDescTv = messageInfoDescTv;
        this.messageInfoTv = messageInfoTv;
        this.messageInfoTvLayout = messageInfoTvLayout;
        this.messageThumbnailIv = messageThumbnailIv;
        this.messageTimeTv = messageTimeTv;
        this.messageTypeIv = messageTypeIv;
        this.messageTypeTv = messageTypeTv;
        this.messageTypeTvLayout = messageTypeTvLayout;
        this.verticalLineTv = verticalLineTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageListItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so layout params declared on the root in XML are not resolved against
        // a parent, and the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageListItemBinding3 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching is wanted, because inflating with
        // attach true would return the parent rather than the row root; the parent only supplies
        // layout params here, and the view is added explicitly below.
        View root = inflater.inflate(R.layout.new_message_list_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view inflated from the row layout or any tree holding the same IDs; the root
     * itself must be a ConstraintLayout, or the cast at construction throws ClassCastException
     * after all lookups have succeeded.
     */
    @NonNull
    public static MessageListItemBinding3 bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // naming the missing view; when several views are missing, the earliest in this order is
        // the one reported.
        missingId: {
            id = R.id.answer_status_tv;
            TextView answerStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (answerStatusTv == null) {
                break missingId;
            }

            id = R.id.left_rl;
            RelativeLayout leftRl = ViewBindings.findChildViewById(rootView, id);
            if (leftRl == null) {
                break missingId;
            }

            // Unlike the other lookups, this ID is read from a separate R class in another
            // package.
            id = com.hm.base.R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.low_battery_tip;
            TextView lowBatteryTip = ViewBindings.findChildViewById(rootView, id);
            if (lowBatteryTip == null) {
                break missingId;
            }

            id = R.id.message_details_cl;
            ConstraintLayout messageDetailsCl = ViewBindings.findChildViewById(rootView, id);
            if (messageDetailsCl == null) {
                break missingId;
            }

            id = R.id.message_details_tv;
            TextView messageDetailsTv = ViewBindings.findChildViewById(rootView, id);
            if (messageDetailsTv == null) {
                break missingId;
            }

            id = R.id.message_info_area_tv;
            TextView messageInfoAreaTv = ViewBindings.findChildViewById(rootView, id);
            if (messageInfoAreaTv == null) {
                break missingId;
            }

            id = R.id.message_info_desc_tv;
            TextView messageInfoDescTv = ViewBindings.findChildViewById(rootView, id);
            if (messageInfoDescTv == null) {
                break missingId;
            }

            id = R.id.message_info_tv;
            TextView messageInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (messageInfoTv == null) {
                break missingId;
            }

            id = R.id.message_info_tv_layout;
            ConstraintLayout messageInfoTvLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageInfoTvLayout == null) {
                break missingId;
            }

            id = R.id.message_thumbnail_iv;
            RoundedImageView messageThumbnailIv = ViewBindings.findChildViewById(rootView, id);
            if (messageThumbnailIv == null) {
                break missingId;
            }

            id = R.id.message_time_tv;
            TextView messageTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (messageTimeTv == null) {
                break missingId;
            }

            id = R.id.message_type_iv;
            ImageView messageTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (messageTypeIv == null) {
                break missingId;
            }

            id = R.id.message_type_tv;
            TextView messageTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (messageTypeTv == null) {
                break missingId;
            }

            id = R.id.message_type_tv_layout;
            LinearLayout messageTypeTvLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageTypeTvLayout == null) {
                break missingId;
            }

            id = R.id.vertical_line_tv;
            TextView verticalLineTv = ViewBindings.findChildViewById(rootView, id);
            if (verticalLineTv == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null views; the argument order
            // must match the constructor's parameter list.
            return new MessageListItemBinding3((ConstraintLayout) rootView, answerStatusTv, leftRl,
                line, lowBatteryTip, messageDetailsCl, messageDetailsTv, messageInfoAreaTv,
                messageInfoDescTv, messageInfoTv, messageInfoTvLayout, messageThumbnailIv,
                messageTimeTv, messageTypeIv, messageTypeTv, messageTypeTvLayout, verticalLineTv);
        }
        // Converts the numeric ID to its resource name so the message names the missing view;
        // getResourceName itself throws Resources.NotFoundException if no resource has that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
