/*
 * Wraps an inflated layout: a ConstraintLayout root with two TextViews, a LinearLayout, a plain
 * View and an ImageView. Both inflate methods end in bind, which checks each child by ID in a
 * fixed order. A binding is built only when all five children are found; otherwise bind throws
 * NullPointerException with the first missing child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectTypeMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final LinearLayout deviceLayout;

  @NonNull
  public final TextView deviceNameTv;

  /**
   * A plain View is enough here, since the lookup accepts any view class with that ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView selectStatus;

  public SelectTypeMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceIdTv,
      @NonNull LinearLayout deviceLayout, @NonNull TextView deviceNameTv, @NonNull View line,
      @NonNull ImageView selectStatus) {
    this.rootView = rootView;
    this.deviceIdTv = deviceIdTv;
    this.deviceLayout = deviceLayout;
    this.deviceNameTv = deviceNameTv;
    this.line = line;
    this.selectStatus = selectStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTypeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTypeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root its layout params, and addView attaches it only when
    // asked. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.select_type_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTypeMenuItemBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the ID of the first missing one is reported.
    int id;
    // Breaking out keeps id at the failed lookup's ID, so only the first missing child is named.
    missingId: {
      id = R.id.device_id_tv;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_layout;
      LinearLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      // This ID comes from a different R class than the others. Lookup matches the integer, so the
      // child must carry this exact ID.
      id = com.hm.base.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.select_status;
      ImageView selectStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectStatus == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new SelectTypeMenuItemBinding((ConstraintLayout) rootView, deviceIdTv, deviceLayout,
          deviceNameTv, line, selectStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
