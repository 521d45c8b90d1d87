/*
 * Inflates the detection_type_item_layout resource and holds typed references to its
 * ConstraintLayout root and two child views. Both inflate overloads end in bind, which checks that
 * both children exist before building the object, so a returned binding always has every field
 * set.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DetectionTypeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView eventTypeName;

  @NonNull
  public final AppCompatImageView eventTypeSelect;

  public DetectionTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView eventTypeName, @NonNull AppCompatImageView eventTypeSelect) {
    this.rootView = rootView;
    this.eventTypeName = eventTypeName;
    this.eventTypeSelect = eventTypeSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectionTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectionTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for it; attaching is done by
    // hand below so that root stays the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.detection_type_item_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectionTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was absent.
    missingId: {
      id = R.id.event_type_name;
      AppCompatTextView eventTypeName = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeName == null) {
        break missingId;
      }

      id = R.id.event_type_select;
      AppCompatImageView eventTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeSelect == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DetectionTypeItemBinding((ConstraintLayout) rootView, eventTypeName,
          eventTypeSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
