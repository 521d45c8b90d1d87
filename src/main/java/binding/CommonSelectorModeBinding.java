/*
 * View binding for a selector layout holding a cancel button, its surrounding layout and a
 * RecyclerView. inflate builds the tree, optionally adds it to a parent, and passes it to bind.
 * bind looks up the three children by id in order and throws with the name of the first one it
 * cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonSelectorModeBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView cancelBtn;

  @NonNull public final RelativeLayout cancelLayout;

  @NonNull public final RecyclerView modelRv;

  public CommonSelectorModeBinding(@NonNull ConstraintLayout root, @NonNull TextView cancelBtn,
      @NonNull RelativeLayout cancelLayout, @NonNull RecyclerView modelRv) {
    this.root = root;
    this.cancelBtn = cancelBtn;
    this.cancelLayout = cancelLayout;
    this.modelRv = modelRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSelectorModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSelectorModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_selector_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSelectorModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so a break leaves it on the view that was not found; with no
    // cancel_layout, for example, the error names that id.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      RelativeLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.model_rv;
      RecyclerView modelRv = ViewBindings.findChildViewById(rootView, id);
      if (modelRv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new CommonSelectorModeBinding((ConstraintLayout) rootView, cancelBtn, cancelLayout,
          modelRv);
    }
    // Turns the integer id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
