/*
 * Gives typed access to the detection-type screen's root ConstraintLayout and its RecyclerView.
 * inflate always creates the view unattached, adds it to the parent only when asked, and then bind
 * looks the list up by id and throws NullPointerException naming the id if it is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * Detection type binding
 */
    public final class DetectionTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView detectionTypeList;

  public DetectionTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView detectionTypeList) {
    this.rootView = rootView;
    this.detectionTypeList = detectionTypeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view and lets parent only supply layout params;
    // attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_detection_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectionTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the labeled block leaves the id of the
    // missing view for the single error path below.
    missingId: {
      id = R.id.detection_type_list;
      RecyclerView detectionTypeList = ViewBindings.findChildViewById(rootView, id);
      if (detectionTypeList == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new DetectionTypeBinding((ConstraintLayout) rootView, detectionTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name so the message tells which view
    // is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
