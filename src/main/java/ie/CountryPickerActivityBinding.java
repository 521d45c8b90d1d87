/*
 * Binds the care_country_picker_activity layout to typed fields: a ListView and a SortListView
 * under a ConstraintLayout root. Views come either from inflate, which hands the new root to bind,
 * or from bind called directly on an existing tree. bind resolves list_view and then sortList, and
 * stops at the first one that is absent.
 */
package ie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.login.R;
import com.torrelia.login.countryView.SortListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout care_country_picker_activity.xml.
 */
public final class CountryPickerActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final SortListView sortList;

    public CountryPickerActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ListView listView,
            @NonNull SortListView sortList) {
        this.rootView = rootView;
        this.listView = listView;
        this.sortList = sortList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountryPickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches on its own, so bind always receives the layout's root view
        // whether or not a parent is given.
        View root = inflater.inflate(R.layout.care_country_picker_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountryPickerActivityBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = com.torrelia.login.R.id.list_view;
            // findChildViewById walks the descendants of rootView but not rootView itself, so an
            // id that matched only the root would count as missing.
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.sortList;
            SortListView sortList = ViewBindings.findChildViewById(rootView, id);
            if (sortList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout, for example the root of a different layout that happens to contain
            // both ids.
            return new CountryPickerActivityBinding((ConstraintLayout) rootView, listView, sortList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
