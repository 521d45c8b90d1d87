package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrelia.hubiotmodule.R;

import c.n0_2;
import c.p0_2;

/**
 * View binding for fast_reply_bottom_dialog, whose root is a LinearLayout. All five text views are
 * required.
 */
public final class FastReplyBottomDialogBinding implements e2.a_2 {
    @n0_2
    public final LinearLayout root;

    @n0_2
    public final TextView cancelTv;

    /**
     * The three item views are separate fields, not a list, so adding a fourth choice requires a
     * new field, constructor parameter and lookup.
     */
    @n0_2
    public final TextView item1Tv;

    @n0_2
    public final TextView item2Tv;

    @n0_2
    public final TextView item3Tv;

    @n0_2
    public final TextView titleTv;

    public FastReplyBottomDialogBinding(@n0_2 LinearLayout rootView, @n0_2 TextView cancelTv,
                                         @n0_2 TextView item1Tv, @n0_2 TextView item2Tv,
                                         @n0_2 TextView item3Tv, @n0_2 TextView titleTv) {
        this.root = rootView;
        this.cancelTv = cancelTv;
        this.item1Tv = item1Tv;
        this.item2Tv = item2Tv;
        this.item3Tv = item3Tv;
        this.titleTv = titleTv;
    }

    @Override
    @n0_2
    public LinearLayout getRoot() {
        return root;
    }

    @n0_2
    public static FastReplyBottomDialogBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static FastReplyBottomDialogBinding inflate(@n0_2 LayoutInflater inflater,
              @p0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets this layout's root. Attaching when
        // requested is done with addView afterwards.
        View root = inflater.inflate(R.layout.fast_reply_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static FastReplyBottomDialogBinding bind(@n0_2 View rootView) {
        int id;
        // Each lookup either yields its view or breaks out with id left on the one that was
        // missing.
        missingId: {
            id = R.id.cancel_tv;
            TextView cancelTv = (TextView) e2.b_2.a(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.item1_tv;
            TextView item1Tv = (TextView) e2.b_2.a(rootView, id);
            if (item1Tv == null) {
                break missingId;
            }

            id = R.id.item2_tv;
            TextView item2Tv = (TextView) e2.b_2.a(rootView, id);
            if (item2Tv == null) {
                break missingId;
            }

            id = R.id.item3_tv;
            TextView item3Tv = (TextView) e2.b_2.a(rootView, id);
            if (item3Tv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = (TextView) e2.b_2.a(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout; changing the layout's root type breaks this cast.
            return new FastReplyBottomDialogBinding((LinearLayout) rootView, cancelTv, item1Tv,
                    item2Tv, item3Tv, titleTv);
        }
        // Builds the exception message from the resource name of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
