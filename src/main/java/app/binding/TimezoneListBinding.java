/*
 * Holds the views of a time zone list screen: a search row with an EditText and a clear button, a
 * LinearLayout named for the no-result state, and a ListView. The inflate overloads create the
 * tree and pass it to bind, which looks up the five children in order and throws on the first one
 * absent. The object keeps only these view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class TimezoneListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView clearInput;

  @NonNull
  public final LinearLayout notSearchTimeZoneLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final EditText timeZoneSearchEt;

  @NonNull
  public final ListView zoneListview;

  /**
   * Stores the five child views and the root as passed, with no checks.
   */
  public TimezoneListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearInput,
      @NonNull LinearLayout notSearchTimeZoneLayout, @NonNull RelativeLayout searchLayout,
      @NonNull EditText timeZoneSearchEt, @NonNull ListView zoneListview) {
    this.rootView = rootView;
    this.clearInput = clearInput;
    this.notSearchTimeZoneLayout = notSearchTimeZoneLayout;
    this.searchLayout = searchLayout;
    this.timeZoneSearchEt = timeZoneSearchEt;
    this.zoneListview = zoneListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimezoneListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree comes back detached and its root has default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimezoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates timezonelist with parent only to size its layout parameters, then attaches it if
    // requested; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.timezonelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimezoneListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The five lookups run from clear_input to zoneListview; if time_zone_search_et is missing,
    // the three views before it have been found, zoneListview is never searched, and the error
    // names time_zone_search_et.
    missingId: {
      id = R.id.clear_input;
      ImageView clearInput = ViewBindings.findChildViewById(rootView, id);
      if (clearInput == null) {
        break missingId;
      }

      id = R.id.not_search_time_zone_layout;
      LinearLayout notSearchTimeZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (notSearchTimeZoneLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.time_zone_search_et;
      EditText timeZoneSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneSearchEt == null) {
        break missingId;
      }

      id = R.id.zoneListview;
      // Looks up R.id.zoneListview as spelled, in camel case unlike the other IDs, so the layout
      // must use that exact ID.
      ListView zoneListview = ViewBindings.findChildViewById(rootView, id);
      if (zoneListview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before any
      // binding is returned.
      return new TimezoneListBinding((RelativeLayout) rootView, clearInput,
          notSearchTimeZoneLayout, searchLayout, timeZoneSearchEt, zoneListview);
    }
    // Turns the numeric ID of the first missing view into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
