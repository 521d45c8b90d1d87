/*
 * Wraps an inflated cloud_ixvito_info_layout tree, a LinearLayout root with two TextViews, so
 * callers reach the children through fields instead of repeated lookups. Both inflate overloads
 * funnel into bind, which resolves each child by id and then either builds the holder or throws
 * NullPointerException naming the id it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrelia.hubiotmodule.R;

/**
 * Holds the views of cloud_ixvito_info_layout; bind() requires every field to be present, so none
 * is ever null.
 */
public final class CloudServiceInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cloudPackageDate;

  @NonNull
  public final TextView cloudPackageName;

  /**
   * The constructor checks nothing itself; the non-null guarantee comes from building instances
   * through bind.
   */
  public CloudServiceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cloudPackageDate, @NonNull TextView cloudPackageName) {
    this.rootView = rootView;
    this.cloudPackageDate = cloudPackageDate;
    this.cloudPackageName = cloudPackageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent;
    // passing parent still lets it build matching layout params for the root.
    View root = inflater.inflate(R.layout.cloud_ixvito_info_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudServiceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; stops at the first missing one and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, leaving id set to
    // that lookup's value for the message below.
    missingId: {
      id = R.id.cloud_package_date;
      TextView cloudPackageDate = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackageDate == null) {
        break missingId;
      }

      id = R.id.cloud_package_name;
      TextView cloudPackageName = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackageName == null) {
        break missingId;
      }

      // If the root is not a LinearLayout this cast throws ClassCastException.
      return new CloudServiceInfoBinding((LinearLayout) rootView, cloudPackageDate,
          cloudPackageName);
    }
    // getResourceName turns the numeric id into its readable "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
