/*
 * Binds the fragment_video_function layout, whose ConstraintLayout root holds a single required
 * RecyclerView. inflate builds the tree and passes it to bind. bind looks up the list by id and
 * returns the binding, or throws with that id's resource name if the list is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVideoFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView functionList;

  public FragmentVideoFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView functionList) {
    this.root = rootView;
    this.functionList = functionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so bind gets the layout root, not the parent. Attaching by hand needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFunctionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // With a single lookup, any failure here reports function_list.
    missingId: {
      id = R.id.function_list;
      RecyclerView functionList = ViewBindings.findChildViewById(rootView, id);
      if (functionList == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentVideoFunctionBinding((ConstraintLayout) rootView, functionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
