/*
 * Gives typed references to four text views and a divider view under a ConstraintLayout root.
 * Either inflate overload creates the views from the layout and passes the root to bind. bind
 * resolves each child by id in a fixed order, then either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class WifiRequirementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView text18;

  @NonNull
  public final TextView text21;

  @NonNull
  public final TextView text23;

  @NonNull
  public final TextView text29;

  /**
   * The parameter order differs from the field order: the divider is the last argument but is
   * declared as the first field. Callers must follow the parameter list, not the field list.
   */
  public WifiRequirementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView18,
      @NonNull TextView textView21, @NonNull TextView textView23, @NonNull TextView textView29,
      @NonNull View view13) {
    this.rootView = rootView;
    text18 = textView18;
    text21 = textView21;
    text23 = textView23;
    text29 = textView29;
    divider = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout parameters. Attaching happens separately so that
    // bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.wifi_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiRequirementBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the last assigned id was not found.
    int id;
    // The lookup order decides which id is reported. With textView18 present and textView21
    // absent, the block exits while id holds textView21's value, and the message names that
    // resource.
    missingId: {
      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all five lookups succeeded.
      return new WifiRequirementBinding((ConstraintLayout) rootView, textView18, textView21,
          textView23, textView29, view13);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
