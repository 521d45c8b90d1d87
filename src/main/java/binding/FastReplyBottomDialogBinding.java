/*
 * Binds a LinearLayout-rooted layout holding five TextViews. inflate creates the tree and bind
 * checks the five ids in turn. bind returns a holder of typed references, or throws a
 * NullPointerException naming the first id not found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrelia.hubiotmodule.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FastReplyBottomDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView item1Tv;

    @NonNull
    public final TextView item2Tv;

    @NonNull
    public final TextView item3Tv;

    @NonNull
    public final TextView titleTv;

    /**
     * Only stores the references; bind is the path that guarantees none is null.
     */
    public FastReplyBottomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
                                         @NonNull TextView item1Tv, @NonNull TextView item2Tv,
                                         @NonNull TextView item3Tv, @NonNull TextView titleTv) {
        this.root = rootView;
        this.cancelTv = cancelTv;
        this.item1Tv = item1Tv;
        this.item2Tv = item2Tv;
        this.item3Tv = item3Tv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FastReplyBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, so the returned root gets no container layout
        // parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FastReplyBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that attaching is controlled by the flag; attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fast_reply_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FastReplyBottomDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run cancel, item1, item2, item3, then title. If item2_tv and title_tv are both
        // absent, the message names item2_tv, because the block is left at the first gap.
        missingId: {
            id = R.id.cancel_tv;
            TextView cancelTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.item1_tv;
            TextView item1Tv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (item1Tv == null) {
                break missingId;
            }

            id = R.id.item2_tv;
            TextView item2Tv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (item2Tv == null) {
                break missingId;
            }

            id = R.id.item3_tv;
            TextView item3Tv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (item3Tv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new FastReplyBottomDialogBinding((LinearLayout) rootView, cancelTv, item1Tv,
                    item2Tv, item3Tv, titleTv);
        }
        // The numeric id of the failed lookup is turned into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
