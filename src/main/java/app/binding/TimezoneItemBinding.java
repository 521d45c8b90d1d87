/*
 * Wraps one timezone_item row: a LinearLayout root with two TextViews, one for the GMT text and
 * one for the name. inflate produces the row and passes it to bind, which returns an instance only
 * when both children are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class TimezoneItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by timezone_gmt; both fields are TextViews, so the constructor cannot catch them being
   * passed in swapped order.
   */
  @NonNull
  public final TextView timezoneGmt;

  @NonNull
  public final TextView timezoneName;

  public TimezoneItemBinding(@NonNull LinearLayout rootView, @NonNull TextView timezoneGmt,
      @NonNull TextView timezoneName) {
    this.rootView = rootView;
    this.timezoneGmt = timezoneGmt;
    this.timezoneName = timezoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimezoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's XML layout parameters are discarded until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimezoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the row itself. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.timezone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimezoneItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // Two lookups only: timezone_gmt is checked first, so if both are absent the message names
      // that ID.
      id = R.id.timezone_gmt;
      TextView timezoneGmt = ViewBindings.findChildViewById(rootView, id);
      if (timezoneGmt == null) {
        break missingId;
      }

      id = R.id.timezone_name;
      TextView timezoneName = ViewBindings.findChildViewById(rootView, id);
      if (timezoneName == null) {
        break missingId;
      }

      // The row root must be a LinearLayout for this cast to succeed.
      return new TimezoneItemBinding((LinearLayout) rootView, timezoneGmt, timezoneName);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
