/*
 * Holds typed references to the bottom dialog list layout: a ConstraintLayout root and one
 * RecyclerView. inflate builds the view tree and hands it to bind, which looks up the RecyclerView
 * by id and either returns the binding or throws an exception that names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

/**
 * Object representing R.layout.bottom_dialog_list_layout. Use it to bind views in the layout
 * and access the root {@link View}.
 */
public final class BottomDialogListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomRecyclerView;

  public BottomDialogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomRecyclerView) {
    this.rootView = rootView;
    this.bottomRecyclerView = bottomRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the lookup one error path to break out to; with a single required
    // view, id is R.id.bottom_recyclerView whenever that path runs.
    missingId: {
      id = R.id.bottom_recyclerView;
      RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      return new BottomDialogListBinding((ConstraintLayout) rootView, bottomRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false keeps the parent's layout params on the root without
    // attaching it; addView attaches only when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.bottom_dialog_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
