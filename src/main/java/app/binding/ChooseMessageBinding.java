/*
 * Holds direct references to the root and fifteen child views of the activity_choose_message
 * layout. inflate delegates to inflateWithAttach, which inflates the layout and hands its root to
 * bind. bind looks up each required child in a fixed order and either builds the binding or
 * throws, naming the first ID it could not find. The constructor only stores what bind found, and
 * getRoot returns the layout root so a caller can display or attach it.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.base.R;

public final class ChooseMessageBinding implements ViewBinding {
    /**
     * Layout root that bind received, cast to ConstraintLayout; getRoot hands out this same
     * instance.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up with an ID from a different R class than the one that supplies the layout. The
     * inflated layout must still contain a view with that exact ID, or bind fails at its very
     * first step.
     */
    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final View bottomControlRoot;

    /**
     * Its ID also comes from a separate R class; if the layout lacks that ID, bind throws naming
     * it.
     */
    @NonNull
    public final TextView deleteBtn;

    @NonNull
    public final TextView eventCountTv;

    /**
     * Typed as RecyclerView, so the view at this ID must be a RecyclerView or a subclass.
     * Otherwise the assignment in bind fails with a ClassCastException rather than the
     * missing-view exception.
     */
    @NonNull
    public final RecyclerView eventMsgRv;

    @NonNull
    public final ConstraintLayout msgDateRoot;

    @NonNull
    public final TextView msgDateTv;

    /**
     * A ConstraintLayout Group, which toggles visibility for the views it references and does not
     * draw anything itself.
     */
    @NonNull
    public final Group noMessageGroup;

    @NonNull
    public final ImageView noMessageIV;

    @NonNull
    public final View noMessageRoot;

    @NonNull
    public final TextView noMessageTV;

    @NonNull
    public final TextView oneClickReadBtn;

    @NonNull
    public final TextView selectAllBtn;

    @NonNull
    public final View titleRoot;

    @NonNull
    public final TextView titleTv;

    /**
     * Performs no lookup or validation of its own; going through bind is what guarantees every
     * argument was found in the same inflated layout.
     */
    public ChooseMessageBinding(@NonNull final ConstraintLayout rootView,
                                 @NonNull final ImageView backBtn, @NonNull final View bottomControlRoot,
                                 @NonNull final TextView deleteBtn, @NonNull final TextView eventCountTv,
                                 @NonNull final RecyclerView eventMsgRv,
                                 @NonNull final ConstraintLayout msgDateRoot,
                                 @NonNull final TextView msgDateTv, @NonNull final Group noMessageGroup,
                                 @NonNull final ImageView noMessageIV, @NonNull final View noMessageRoot,
                                 @NonNull final TextView noMessageTV,
                                 @NonNull final TextView oneClickReadBtn,
                                 @NonNull final TextView selectAllBtn, @NonNull final View titleRoot,
                                 @NonNull final TextView titleTv) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bottomControlRoot = bottomControlRoot;
        this.deleteBtn = deleteBtn;
        this.eventCountTv = eventCountTv;
        this.eventMsgRv = eventMsgRv;
        this.msgDateRoot = msgDateRoot;
        this.msgDateTv = msgDateTv;
        this.noMessageGroup = noMessageGroup;
        this.noMessageIV = noMessageIV;
        this.noMessageRoot = noMessageRoot;
        this.noMessageTV = noMessageTV;
        this.oneClickReadBtn = oneClickReadBtn;
        this.selectAllBtn = selectAllBtn;
        this.titleRoot = titleRoot;
        this.titleTv = titleTv;
    }

    /**
     * Narrows the View return type of the ViewBinding interface to the concrete ConstraintLayout,
     * so callers need no cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived LayoutParams and is left
     * unattached.
     */
    @NonNull
    public static ChooseMessageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    /**
     * When attachToRoot is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ChooseMessageBinding inflateWithAttach(@NonNull final LayoutInflater inflater,
                                                         @Nullable final ViewGroup parent,
                                                         final boolean attachToRoot) {
        // Passes parent only so the inflater can build LayoutParams from it, and always passes
        // false for attaching. With attaching on, LayoutInflater.inflate returns the parent
        // instead of the layout root, and bind needs the layout root itself.
        View root = inflater.inflate(com.sqcom.shangqing.R.layout.activity_choose_message, parent, false);
        // Attaching by hand after inflation keeps root, not parent, as the value passed to bind.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the required IDs in a fixed order, and each lookup runs only if the previous one
     * succeeded. As a result, viewId always holds the ID of the last view attempted.
     */
    @NonNull
    public static ChooseMessageBinding bind(@NonNull final View rootView) {
        int viewId;
        // viewId is reassigned before every lookup so the failure path after the nested blocks can
        // report exactly which ID was missing.
        viewId = R.id.backBtn;
        // findChildViewById searches the views under rootView and yields null when none has this
        // ID, which sends control to the throw below.
        ImageView backBtn = ViewBindings.findChildViewById(rootView, viewId);
        if (backBtn != null) {
            viewId = com.sqcom.shangqing.R.id.bottomControlRoot;
            View bottomControlRoot = ViewBindings.findChildViewById(rootView, viewId);
            if (bottomControlRoot != null) {
                viewId = com.torrelia.login.R.id.deleteBtn;
                TextView deleteBtn = ViewBindings.findChildViewById(rootView, viewId);
                if (deleteBtn != null) {
                    viewId = com.sqcom.shangqing.R.id.eventCountTv;
                    TextView eventCountTv = ViewBindings.findChildViewById(rootView, viewId);
                    if (eventCountTv != null) {
                        viewId = com.sqcom.shangqing.R.id.eventMsgRv;
                        RecyclerView eventMsgRv = ViewBindings.findChildViewById(rootView, viewId);
                        if (eventMsgRv != null) {
                            viewId = com.sqcom.shangqing.R.id.msgDateRoot;
                            ConstraintLayout msgDateRoot = ViewBindings.findChildViewById(rootView, viewId);
                            if (msgDateRoot != null) {
                                viewId = com.sqcom.shangqing.R.id.msgDateTv;
                                TextView msgDateTv = ViewBindings.findChildViewById(rootView, viewId);
                                if (msgDateTv != null) {
                                    viewId = com.sqcom.shangqing.R.id.noMessageGroup;
                                    Group noMessageGroup = ViewBindings.findChildViewById(rootView, viewId);
                                    if (noMessageGroup != null) {
                                        viewId = com.sqcom.shangqing.R.id.noMessageIV;
                                        ImageView noMessageIV = ViewBindings.findChildViewById(rootView, viewId);
                                        if (noMessageIV != null) {
                                            viewId = com.sqcom.shangqing.R.id.noMessageRoot;
                                            View noMessageRoot = ViewBindings.findChildViewById(rootView, viewId);
                                            if (noMessageRoot != null) {
                                                viewId = com.sqcom.shangqing.R.id.noMessageTV;
                                                TextView noMessageTV = ViewBindings.findChildViewById(rootView, viewId);
                                                if (noMessageTV != null) {
                                                    viewId = com.sqcom.shangqing.R.id.oneClickReadBtn;
                                                    TextView oneClickReadBtn = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (oneClickReadBtn != null) {
                                                        viewId = com.sqcom.shangqing.R.id.selectAllBtn;
                                                        TextView selectAllBtn = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (selectAllBtn != null) {
                                                            viewId = com.sqcom.shangqing.R.id.titleRoot;
                                                            View titleRoot = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (titleRoot != null) {
                                                                viewId = com.sqcom.shangqing.R.id.titleTv;
                                                                TextView titleTv = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (titleTv != null) {
                                                                    // Reached only when all fifteen lookups succeeded.
                                                                    // rootView must really be a ConstraintLayout, or
                                                                    // this cast throws ClassCastException.
                                                                    return new ChooseMessageBinding((ConstraintLayout) rootView, backBtn,
                                                                            bottomControlRoot, deleteBtn, eventCountTv, eventMsgRv,
                                                                            msgDateRoot, msgDateTv, noMessageGroup, noMessageIV,
                                                                            noMessageRoot, noMessageTV, oneClickReadBtn,
                                                                            selectAllBtn, titleRoot, titleTv);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control falls through to here on the first null lookup. For example, if backBtn is found
        // but bottomControlRoot is not, viewId still holds the bottomControlRoot ID, and
        // getResourceName turns it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        // A layout missing a required view fails here at bind time instead of leaving a null in a
        // @NonNull field to fail on later use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
