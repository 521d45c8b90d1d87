/*
 * Binds the select_use_item_layout layout: an edit text, a close ImageButton, a RelativeLayout, an
 * image and a name label under a ConstraintLayout root. inflate creates the view tree, and bind
 * resolves five children, throwing with the missing id's name if any is absent. A returned
 * instance therefore has every field set. The binding keeps no state beyond these references;
 * reading the edit text or reacting to the close button is left to the caller.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class SelectUseItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * An AppCompatEditText, so getText returns whatever the user has typed rather than a fixed
     * label, and it may be empty.
     */
    @NonNull
    public final AppCompatEditText customInputNameEt;

    @NonNull
    public final ImageButton imageButtonClose;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final AppCompatImageView useItemImgIv;

    @NonNull
    public final AppCompatTextView useNameTv;

    /**
     * Direct construction skips the checks in bind. A null passed here would only fail later, when
     * that field is used.
     */
    public SelectUseItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText customInputNameEt, @NonNull ImageButton imageButtonClose,
            @NonNull RelativeLayout itemLayout, @NonNull AppCompatImageView useItemImgIv,
            @NonNull AppCompatTextView useNameTv) {
        this.rootView = rootView;
        this.customInputNameEt = customInputNameEt;
        this.imageButtonClose = imageButtonClose;
        this.itemLayout = itemLayout;
        this.useItemImgIv = useItemImgIv;
        this.useNameTv = useNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectUseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectUseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false, then adds to the parent by hand, so bind receives the item
        // root and not the parent.
        View root = inflater.inflate(R.layout.select_use_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectUseItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides which id is reported when several are missing:
            // custom_input_name_et is checked first and use_name_tv last.
            id = R.id.custom_input_name_et;
            AppCompatEditText customInputNameEt = ViewBindings.findChildViewById(rootView, id);
            if (customInputNameEt == null) {
                break missingId;
            }

            // This resource id is camel-case, unlike its neighbours, and the field uses the same
            // spelling.
            id = R.id.imageButtonClose;
            ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonClose == null) {
                break missingId;
            }

            id = R.id.item_layout;
            RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.use_item_img_iv;
            AppCompatImageView useItemImgIv = ViewBindings.findChildViewById(rootView, id);
            if (useItemImgIv == null) {
                break missingId;
            }

            id = R.id.use_name_tv;
            AppCompatTextView useNameTv = ViewBindings.findChildViewById(rootView, id);
            if (useNameTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a ConstraintLayout.
            return new SelectUseItemLayoutBinding((ConstraintLayout) rootView, customInputNameEt,
                    imageButtonClose, itemLayout, useItemImgIv, useNameTv);
        }
        // Reports the first missing child by resource name, not by integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
