/*
 * Holds the views of the auto-turn-off screen layout: inflate builds the layout and passes its
 * root to bind, which finds the RecyclerView by id and stores it with the root, and getRoot
 * returns that ConstraintLayout.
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

public final class AutoTurnOffScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView autoTurnOffRecycler;

  public AutoTurnOffScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView autoTurnOffRecycler) {
    this.rootView = rootView;
    this.autoTurnOffRecycler = autoTurnOffRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoTurnOffScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoTurnOffScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the parent only supplies layout parameters; when
    // attachment is requested, addView does it.
    View root = inflater.inflate(R.layout.activity_auto_turn_off_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoTurnOffScreenBinding bind(@NonNull View rootView) {
    RecyclerView autoTurnOffRecycler = ViewBindings.findChildViewById(rootView, R.id.autoTurnOffRV);
    // A missing RecyclerView fails at once with an exception that names the resource, so no
    // binding is ever built with a null field.
    if (autoTurnOffRecycler == null) {
      String missingId = rootView.getResources().getResourceName(R.id.autoTurnOffRV);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or this cast throws.
    return new AutoTurnOffScreenBinding((ConstraintLayout) rootView, autoTurnOffRecycler);
  }
}
