/*
 * Gives typed access to the country picker layout: a root LinearLayout with a back icon, a back
 * layout, a country list and a title. Both inflate overloads end in bind. bind looks up each child
 * by ID in a fixed order and then either builds the binding or throws an error naming the first ID
 * it did not find. Every field is final, so one instance keeps pointing at the same view tree, and
 * getRoot returns the view the caller places on screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.smssdk.gui.CountryListView;
import com.hm.base.R;

public final class CountryPickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final CountryListView countryList;

    @NonNull
    public final TextView titleText;

    public CountryPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
            @NonNull LinearLayout backLayout, @NonNull CountryListView countryList,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.backLayout = backLayout;
        this.countryList = countryList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so nothing is attached and the root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so that the root can be added explicitly
        // below. The parent is still handed over so the root receives layout params from it. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(com.sqcom.shangqing.R.layout.country_picker_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountryPickerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Any lookup that returns null breaks out of this labeled block and skips the constructor.
        // id then still holds the ID that failed. For example, if back_iv is found and back_layout
        // is not, id equals the back_layout ID when the message is built.
        missingId: {
            id = R.id.back_iv;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.back_layout;
            LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = com.sqcom.shangqing.R.id.country_listview;
            CountryListView countryList = ViewBindings.findChildViewById(rootView, id);
            if (countryList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root type fails
            // here with a ClassCastException instead of the missing-view error.
            return new CountryPickerBinding((LinearLayout) rootView, backIcon, backLayout,
                    countryList, titleText);
        }
        // Turns the numeric ID into its resource name so the message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
