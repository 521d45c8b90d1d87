/*
 * Holds the root ConstraintLayout and six child views of adapter_item_cloud_package_layout, using
 * view binding with no variables or expressions. inflate builds the view tree and hands its root
 * to bind. bind looks up each child by id in a fixed order and constructs the binding only when
 * all six are found. The first absent id ends in a NullPointerException that names it. Every field
 * is final and set once in the constructor, so a binding keeps pointing at the same views for its
 * whole life.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.StrikeThroughTextView;

/**
 * 云订阅服务项的布局
 */
public final class AdapterItemCloudPackageLayoutBinding
        implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView cloudPackageNameTv;

    @NonNull
    public final AppCompatTextView currencySymbolTv;

    @NonNull
    public final AppCompatTextView currentPriceTv;

    @NonNull
    public final AppCompatTextView howMuchPerDay;

    @NonNull
    public final StrikeThroughTextView originalPriceTv;

    @NonNull
    public final AppCompatTextView purchaseTypeTv;

    public AdapterItemCloudPackageLayoutBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull AppCompatTextView cloudPackageNameTv,
                                                 @NonNull AppCompatTextView currencySymbolTv,
                                                 @NonNull AppCompatTextView currentPriceTv,
                                                 @NonNull AppCompatTextView howMuchPerDay,
                                                 @NonNull StrikeThroughTextView originalPriceTv,
                                                 @NonNull AppCompatTextView purchaseTypeTv) {
        // The constructor stores the views without checking them. bind is the path that ensures
        // none of them is null.
        this.root = rootView;
        this.cloudPackageNameTv = cloudPackageNameTv;
        this.currencySymbolTv = currencySymbolTv;
        this.currentPriceTv = currentPriceTv;
        this.howMuchPerDay = howMuchPerDay;
        this.originalPriceTv = originalPriceTv;
        this.purchaseTypeTv = purchaseTypeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received, which is the view to place in a list or
        // container.
        return root;
    }

    @NonNull
    public static AdapterItemCloudPackageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent, so the root gets no parent-derived layout params
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemCloudPackageLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
        // parent and still return the item's own root. Passing true would return the parent
        // instead, which bind cannot use.
        View root = inflater.inflate(R.layout.adapter_item_cloud_package_layout, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemCloudPackageLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // id is reassigned before each lookup, so a break out of this block leaves it holding the
        // first absent view's id. For example, if cloud_package_name_tv is found but
        // currency_symbol_tv is not, id ends as R.id.currency_symbol_tv and the four later lookups
        // never run.
        missingId:
        {
            id = R.id.cloud_package_name_tv;
            // findChildViewById searches rootView's descendants and returns null when no view has
            // that id. A view of a different class under that id throws ClassCastException at this
            // cast instead.
            AppCompatTextView cloudPackageNameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (cloudPackageNameTv == null) {
                break missingId;
            }

            id = R.id.currency_symbol_tv;
            AppCompatTextView currencySymbolTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (currencySymbolTv == null) {
                break missingId;
            }

            id = R.id.current_price_tv;
            AppCompatTextView currentPriceTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (currentPriceTv == null) {
                break missingId;
            }

            id = R.id.how_much_per_day;
            AppCompatTextView howMuchPerDay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (howMuchPerDay == null) {
                break missingId;
            }

            id = R.id.original_price_tv;
            // originalPriceTv has the StrikeThroughTextView type, so the view under
            // original_price_tv must be of that class for the cast to succeed.
            StrikeThroughTextView originalPriceTv = (StrikeThroughTextView) ViewBindings.findChildViewById(rootView, id);
            if (originalPriceTv == null) {
                break missingId;
            }

            id = R.id.purchase_type_tv;
            AppCompatTextView purchaseTypeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (purchaseTypeTv == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new AdapterItemCloudPackageLayoutBinding((ConstraintLayout) rootView,
                    cloudPackageNameTv, currencySymbolTv, currentPriceTv, howMuchPerDay,
                    originalPriceTv, purchaseTypeTv);
        }
        // This local reuses the label's name, which Java allows because labels and variables are
        // separate namespaces. getResourceName gives the package:type/entry form, so the message
        // ends in id/ followed by the missing id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw  new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
