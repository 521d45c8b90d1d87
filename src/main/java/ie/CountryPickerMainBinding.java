/*
 * Wraps the country_picker_main layout: a LinearLayout root holding one CountryListView. With only
 * one child to find, bind checks it directly instead of using a labelled block, and inflate routes
 * through bind so both paths share that check.
 */
package ie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smssdk.gui.CountryListView;

import com.torrelia.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout country_picker_main.xml.
 */
public final class CountryPickerMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CountryListView countryListView;

    public CountryPickerMainBinding(@NonNull LinearLayout rootView,
            @NonNull CountryListView countryListView) {
        this.rootView = rootView;
        this.countryListView = countryListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountryPickerMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryPickerMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and leaves attaching to the next step, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.country_picker_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountryPickerMainBinding bind(@NonNull View rootView) {
        int id = com.torrelia.login.R.id.country_listview;
        CountryListView countryListView = ViewBindings.findChildViewById(rootView, id);
        // A missing country_listview ends binding with a NullPointerException whose message
        // carries the full resource name of that id.
        if (countryListView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must be a LinearLayout or this cast throws.
        return new CountryPickerMainBinding((LinearLayout) rootView, countryListView);
    }
}
