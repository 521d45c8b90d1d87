/*
 * Holds typed references to the views of the automatic renewal dialog layout, so callers reach
 * them without repeated lookups. Both inflate overloads create the layout detached, optionally add
 * it to a parent, then pass the root to bind. bind looks up each of the eight children by id and
 * builds the binding, or throws naming the first id it cannot find. Every field is final and set
 * once in the constructor, so a binding stays tied to one inflated view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class AutoRenewalDialogBinding implements ViewBinding {
    /**
     * Top view of the layout and the value getRoot returns; bind casts the given root to
     * ConstraintLayout, so this class only fits a layout whose root is that type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView cancelAutomaticRenewal;

    @NonNull
    public final AppCompatTextView cancelTv;

    @NonNull
    public final AppCompatTextView dialogContent;

    @NonNull
    public final AppCompatTextView dialogTitle;

    @NonNull
    public final View line1;

    @NonNull
    public final View line3;

    @NonNull
    public final AppCompatTextView okBtn;

    /**
     * Only located by bind; the binding sets no adapter or layout manager on it, so the caller
     * must.
     */
    @NonNull
    public final RecyclerView paymentRv;

    public AutoRenewalDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView cancelAutomaticRenewal,
            @NonNull AppCompatTextView cancelTv, @NonNull AppCompatTextView dialogContent,
            @NonNull AppCompatTextView dialogTitle, @NonNull View line1,
            @NonNull View line3, @NonNull AppCompatTextView okBtn,
            @NonNull RecyclerView paymentRv) {
        this.rootView = rootView;
        this.cancelAutomaticRenewal = cancelAutomaticRenewal;
        this.cancelTv = cancelTv;
        this.dialogContent = dialogContent;
        this.dialogTitle = dialogTitle;
        this.line1 = line1;
        this.line3 = line3;
        this.okBtn = okBtn;
        this.paymentRv = paymentRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so layout
     * attributes on the root are not applied as params.
     */
    @NonNull
    public static AutoRenewalDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoRenewalDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false but with a parent still lets the parent supply layout
        // params, while adding the view is left to the step below; when attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.automatic_renewal_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoRenewalDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup, so after a break it still holds the id that failed; e.g.
        // if cancel_tv is absent, the first lookup succeeds, id becomes cancel_tv and the message
        // names that resource.
        missingId: {
            id = R.id.cancel_automatic_renewal;
            AppCompatTextView cancelAutomaticRenewal = ViewBindings.findChildViewById(rootView, id);
            if (cancelAutomaticRenewal == null) {
                break missingId;
            }

            id = R.id.cancel_tv;
            AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            AppCompatTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            AppCompatTextView okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.paymentRv;
            RecyclerView paymentRv = ViewBindings.findChildViewById(rootView, id);
            if (paymentRv == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view; the cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new AutoRenewalDialogBinding((ConstraintLayout) rootView,
                    cancelAutomaticRenewal, cancelTv, dialogContent, dialogTitle, line1, line3,
                    okBtn, paymentRv);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
