/*
 * Holds typed references to the views of the added_device_way_item layout: a ConstraintLayout root
 * with six required children. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated view straight to bind. bind looks up every child id in a fixed
 * order and builds the object only when all six are found. The first absent id aborts with a
 * NullPointerException that names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddedDeviceWayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView endTo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView name;

  /**
   * Only stores references and does no lookup or checks, so bind is the path that null-checks each
   * view before the fields are filled.
   */
  public AddedDeviceWayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView endTo, @NonNull ImageView icon,
      @NonNull View line1, @NonNull View line2, @NonNull TextView name) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.endTo = endTo;
    this.icon = icon;
    this.line1 = line1;
    this.line2 = line2;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddedDeviceWayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddedDeviceWayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent still supplies layout params for the root, and attachment
    // is done by hand below. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.added_device_way_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddedDeviceWayItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.end_to;
      ImageView endTo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (endTo == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast runs only after all six children were found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new AddedDeviceWayItemBinding((ConstraintLayout) rootView, contentTv, endTo, icon,
          line1, line2, name);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message. For
    // example, a missing name view gives a message ending in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
