/*
 * Holds direct references to the views of the details_introduced_activity layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated view to bind directly.
 * bind looks up each required child by id in a fixed order. It builds the instance only when all
 * five are found, and otherwise throws with the name of the first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DetailsIntroducedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aiHumanoidDetection;

  @NonNull
  public final TextView functionIntroduced;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView schematicDiagram;

  @NonNull
  public final TextView title;

  /**
   * Only stores the given views and checks nothing; bind is the path that confirms they exist
   * before calling it.
   */
  public DetailsIntroducedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiHumanoidDetection, @NonNull TextView functionIntroduced,
      @NonNull View line1, @NonNull TextView schematicDiagram, @NonNull TextView title) {
    this.rootView = rootView;
    this.aiHumanoidDetection = aiHumanoidDetection;
    this.functionIntroduced = functionIntroduced;
    this.line1 = line1;
    this.schematicDiagram = schematicDiagram;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsIntroducedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsIntroducedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind needs; parent still supplies layout parameters, and attaching is done
    // separately. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.details_introduced_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsIntroducedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that it names the view that was not found when the
    // block is left. For example, if function_introduced is absent, id still holds that id on
    // exit.
    missingId: {
      id = R.id.ai_humanoid_detection;
      TextView aiHumanoidDetection = ViewBindings.findChildViewById(rootView, id);
      if (aiHumanoidDetection == null) {
        break missingId;
      }

      id = R.id.function_introduced;
      TextView functionIntroduced = ViewBindings.findChildViewById(rootView, id);
      if (functionIntroduced == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.schematic_diagram;
      TextView schematicDiagram = ViewBindings.findChildViewById(rootView, id);
      if (schematicDiagram == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DetailsIntroducedBinding((ConstraintLayout) rootView, aiHumanoidDetection,
          functionIntroduced, line1, schematicDiagram, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
