/*
 * Gives typed access to the root and twelve child views of the test_main_act layout: ten
 * TextViews, one ImageView and two YPlayerView players. Callers get a binding through either
 * inflate overload, both of which end in bind, or call bind on a view they inflated themselves.
 * bind looks up each child by ID in a fixed order. It returns a binding only when all twelve are
 * found, and otherwise throws naming the first ID that was missing. The binding exposes the views
 * but attaches no behaviour to them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.ui.optimize.YPlayerView;
import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TestMainActBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of
     * another type throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Nine of the ten TextView fields, from captureBtn to talkBtn, use Btn names but are typed
     * TextView. bind accepts any TextView, or subclass, found under each ID.
     */
    @NonNull
    public final TextView captureBtn;

    @NonNull
    public final ImageView captureIv;

    @NonNull
    public final TextView changePageBtn;

    @NonNull
    public final TextView muteBtn;

    @NonNull
    public final TextView recordVideoBtn;

    @NonNull
    public final TextView startStreamBtn;

    @NonNull
    public final TextView stopRecordVideoBtn;

    @NonNull
    public final TextView stopStreamBtn;

    @NonNull
    public final TextView switchStreamBtn;

    @NonNull
    public final TextView talkBtn;

    /**
     * The two players come from two separate IDs, yPlayerView and yPlayerView2. Both must be
     * present for bind to succeed.
     */
    @NonNull
    public final YPlayerView yPlayerView;

    @NonNull
    public final YPlayerView yPlayerView2;

    public TestMainActBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captureBtn,
                               @NonNull ImageView captureIv, @NonNull TextView changePageBtn, @NonNull TextView muteBtn,
                               @NonNull TextView recordVideoBtn, @NonNull TextView startStreamBtn,
                               @NonNull TextView stopRecordVideoBtn, @NonNull TextView stopStreamBtn,
                               @NonNull TextView switchStreamBtn, @NonNull TextView talkBtn,
                               @NonNull YPlayerView yPlayerView, @NonNull YPlayerView yPlayerView2) {
        this.rootView = rootView;
        this.captureBtn = captureBtn;
        this.captureIv = captureIv;
        this.changePageBtn = changePageBtn;
        this.muteBtn = muteBtn;
        this.recordVideoBtn = recordVideoBtn;
        this.startStreamBtn = startStreamBtn;
        this.stopRecordVideoBtn = stopRecordVideoBtn;
        this.stopStreamBtn = stopStreamBtn;
        this.switchStreamBtn = switchStreamBtn;
        this.talkBtn = talkBtn;
        this.yPlayerView = yPlayerView;
        this.yPlayerView2 = yPlayerView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestMainActBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root detached, with layout params not built for any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestMainActBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always done without attaching. When attachToParent is true, addView below
        // attaches the root, and parent must be non-null or that call throws.
        View root = inflater.inflate(R.layout.test_main_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestMainActBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block skips the constructor. The throw below then reports
        // whatever ID was last stored in id. Because each step sets id before its lookup, that is
        // the first missing view, and views later in the order are not checked.
        missingId:
        {
            id = R.id.captureBtn;
            TextView captureBtn = ViewBindings.findChildViewById(rootView, id);
            if (captureBtn == null) {
                break missingId;
            }

            id = R.id.captureIv;
            ImageView captureIv = ViewBindings.findChildViewById(rootView, id);
            if (captureIv == null) {
                break missingId;
            }

            id = R.id.changePageBtn;
            TextView changePageBtn = ViewBindings.findChildViewById(rootView, id);
            if (changePageBtn == null) {
                break missingId;
            }

            id = R.id.muteBtn;
            TextView muteBtn = ViewBindings.findChildViewById(rootView, id);
            if (muteBtn == null) {
                break missingId;
            }

            id = R.id.recordVideoBtn;
            TextView recordVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (recordVideoBtn == null) {
                break missingId;
            }

            id = R.id.startStreamBtn;
            TextView startStreamBtn = ViewBindings.findChildViewById(rootView, id);
            if (startStreamBtn == null) {
                break missingId;
            }

            id = R.id.stopRecordVideoBtn;
            TextView stopRecordVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (stopRecordVideoBtn == null) {
                break missingId;
            }

            id = R.id.stopStreamBtn;
            TextView stopStreamBtn = ViewBindings.findChildViewById(rootView, id);
            if (stopStreamBtn == null) {
                break missingId;
            }

            id = R.id.switchStreamBtn;
            TextView switchStreamBtn = ViewBindings.findChildViewById(rootView, id);
            if (switchStreamBtn == null) {
                break missingId;
            }

            id = R.id.talkBtn;
            TextView talkBtn = ViewBindings.findChildViewById(rootView, id);
            if (talkBtn == null) {
                break missingId;
            }

            id = R.id.yPlayerView;
            YPlayerView yPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (yPlayerView == null) {
                break missingId;
            }

            id = R.id.yPlayerView2;
            YPlayerView yPlayerView2 = ViewBindings.findChildViewById(rootView, id);
            if (yPlayerView2 == null) {
                break missingId;
            }

            // Every child has been found by this point. Only the root is cast, not looked up, so a
            // root that is not a ConstraintLayout fails here rather than at a missing-ID check.
            return new TestMainActBinding((ConstraintLayout) rootView, captureBtn, captureIv,
                    changePageBtn, muteBtn, recordVideoBtn, startStreamBtn, stopRecordVideoBtn,
                    stopStreamBtn, switchStreamBtn, talkBtn, yPlayerView, yPlayerView2);
        }
        // Resolving the name through the root's resources makes the message show the ID's resource
        // name instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
