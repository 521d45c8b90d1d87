/*
 * Binds the device_list_fragment layout to a button row, two text views and a RecyclerView inside
 * a ConstraintLayout root. inflate inflates that layout and passes its root to bind. bind checks
 * four ids in order and either builds the binding or throws, naming the first id it cannot find.
 * The layout id itself is read from the fully qualified R class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.login.R;

/**
 * Binding for device_list_fragment; its ids come from two R classes, btn_layout from
 * com.torrelia.login and the rest from com.sqcom.shangqing.
 */
public final class DeviceListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView determine;

  @NonNull
  public final RecyclerView recyclerView;

  public DeviceListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull TextView cancel, @NonNull TextView determine, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cancel = cancel;
    this.determine = determine;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens by hand afterwards. With
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.device_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the block with id holding the lookup that failed, and the code after the
    // block turns it into a resource name. getResourceName throws Resources.NotFoundException if
    // that id has no entry in rootView's resources.
    missingId: {
      // This id uses the imported com.torrelia.login R, unlike the other lookups in this method.
      id = R.id.btn_layout;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.determine;
      TextView determine = ViewBindings.findChildViewById(rootView, id);
      if (determine == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The four children are passed
      // in the same order they were checked.
      return new DeviceListBinding((ConstraintLayout) rootView, btnLayout, cancel, determine,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
