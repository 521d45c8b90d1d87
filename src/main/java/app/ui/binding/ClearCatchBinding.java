/*
 * Gives typed access to three text views and two plain views of clear_catch_layout, under a
 * ConstraintLayout root. inflate creates the tree detached and adds it to the parent only when
 * asked. bind then looks up each child by id in a fixed order and builds the holder, throwing if
 * any child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClearCatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView clearAllCatch;

  @NonNull
  public final TextView clearThreeDayCatch;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  public ClearCatchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView clearAllCatch, @NonNull TextView clearThreeDayCatch,
      @NonNull View line1, @NonNull View line2) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.clearAllCatch = clearAllCatch;
    this.clearThreeDayCatch = clearThreeDayCatch;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearCatchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearCatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout's own root rather than the parent;
    // addView attaches it afterwards. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.clear_catch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearCatchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup jumps to the single error path below while id still holds the failing id.
    // Example: if clear_all_catch is absent, the message names it and the three later ids are
    // never searched.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clear_all_catch;
      TextView clearAllCatch = ViewBindings.findChildViewById(rootView, id);
      if (clearAllCatch == null) {
        break missingId;
      }

      id = R.id.clear_three_day_catch;
      TextView clearThreeDayCatch = ViewBindings.findChildViewById(rootView, id);
      if (clearThreeDayCatch == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ClearCatchBinding((ConstraintLayout) rootView, cancelBtn, clearAllCatch,
          clearThreeDayCatch, line1, line2);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
