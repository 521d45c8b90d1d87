/*
 * Binds a common selector item layout to an object holding its root ConstraintLayout, a
 * LinearLayout container, a text view and an image view. inflate turns the layout resource into
 * views and passes the root to bind. bind checks the three children in order and builds the object
 * only when all are present, otherwise throwing a NullPointerException that names the first absent
 * id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommonSelectorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout itemModelLayout;

    @NonNull
    public final AppCompatTextView modelNameSingleTv;

    @NonNull
    public final AppCompatImageView modelStatusIconIv;

    /**
     * Accepts the four views with no checks; bind is where the presence of each is confirmed
     * before this constructor is reached.
     */
    public ItemCommonSelectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout itemModelLayout, @NonNull AppCompatTextView modelNameSingleTv,
            @NonNull AppCompatImageView modelStatusIconIv) {
        this.rootView = rootView;
        this.itemModelLayout = itemModelLayout;
        this.modelNameSingleTv = modelNameSingleTv;
        this.modelStatusIconIv = modelStatusIconIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent only supplies layout params unless attachToParent is true, in which case
     * the parent must be non-null for the addView call.
     */
    @NonNull
    public static ItemCommonSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the item's own root view; attaching through
        // the inflater would return the parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.item_common_selector_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go item_model_layout, model_name_single_tv, then model_status_icon_iv; if more than
     * one is missing, the error names only the earliest.
     */
    @NonNull
    public static ItemCommonSelectorBinding bind(@NonNull View rootView) {
        int id;
        // A missing view leaves the block with its id still in "id".
        missingId: {
            id = R.id.item_model_layout;
            LinearLayout itemModelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemModelLayout == null) {
                break missingId;
            }

            id = R.id.model_name_single_tv;
            AppCompatTextView modelNameSingleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (modelNameSingleTv == null) {
                break missingId;
            }

            id = R.id.model_status_icon_iv;
            AppCompatImageView modelStatusIconIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (modelStatusIconIv == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast requires the layout's root
            // element to be a ConstraintLayout.
            return new ItemCommonSelectorBinding((ConstraintLayout) rootView, itemModelLayout,
                    modelNameSingleTv, modelStatusIconIv);
        }
        // When model_status_icon_iv alone is absent, id keeps R.id.model_status_icon_iv and the
        // thrown message ends with a name of the form package:id/model_status_icon_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
