/*
 * Holds typed references to the views of the album package list item: a ConstraintLayout root, an
 * inner ConstraintLayout and four AppCompatTextViews for duration, name, price and tag. Callers
 * either inflate the layout, which then passes the new root to bind, or call bind on a view
 * inflated elsewhere. bind looks each child up by id and stops at the first one it cannot find, so
 * an instance returned by bind has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class AlbumPackageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView durationText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView tagImage;

    public AlbumPackageItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatTextView durationText, @NonNull AppCompatTextView nameText,
                                   @NonNull AppCompatTextView priceText,
                                   @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView tagImage) {
        this.rootView = rootView;
        this.durationText = durationText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.rootLayout = rootLayout;
        this.tagImage = tagImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without layout params from any container and
        // is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumPackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent still supplies
        // layout params while the explicit addView below does the attach; with attachToParent true
        // the parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.item_album_package_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumPackageItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the first view not
        // found; lookups run in a fixed order and stop at the first miss.
        missingId: {
            id = R.id.album_package_duration_tv;
            AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, R.id.album_package_duration_tv);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.album_package_name_tv;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, R.id.album_package_name_tv);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.album_package_price_tv;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, R.id.album_package_price_tv);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.album_package_root_cl;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.album_package_root_cl);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.album_package_tag_iv;
            AppCompatTextView tagImage = ViewBindings.findChildViewById(rootView, R.id.album_package_tag_iv);
            if (tagImage == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new AlbumPackageItemBinding((ConstraintLayout) rootView, durationText, nameText, priceText,
                    rootLayout, tagImage);
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry, so the
        // exception says which view was absent rather than giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
