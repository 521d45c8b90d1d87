/*
 * View-binding holder for the network_info_activity layout, holding its root ConstraintLayout, a
 * RecyclerView, a Button and a TextView. inflate inflates the layout and delegates to bind. bind
 * finds the three children by id and either returns a holder or throws a NullPointerException
 * naming the first id it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view containing an inflated layout resource.
 * <p>
 * {@link ViewBinding} instances of this class store references to views with IDs
 * within the layout.
 */
public final class NetworkInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button selectWifiBtn;

  @NonNull
  public final TextView titleTips;

  public NetworkInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Button selectWifiBtn,
      @NonNull TextView titleTips) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selectWifiBtn = selectWifiBtn;
    this.titleTips = titleTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; a null parent with
    // attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.network_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkInfoBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup for the error message.
    int id;
    // Lookups run recycler_view, then select_wifi_btn, then title_tips; the first miss breaks out
    // of this block.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_wifi_btn;
      Button selectWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectWifiBtn == null) {
        break missingId;
      }

      id = R.id.title_tips;
      TextView titleTips = ViewBindings.findChildViewById(rootView, id);
      if (titleTips == null) {
        break missingId;
      }

      // All three views exist here; the root must be a ConstraintLayout or the cast throws.
      return new NetworkInfoBinding((ConstraintLayout) rootView, recyclerView, selectWifiBtn,
          titleTips);
    }
    // getResourceName gives the readable name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
