/*
 * Holds typed references to the root and five child views of the ai_alarm_service_item layout.
 * Both inflate overloads end in bind, which looks up every child once and builds the object only
 * after all lookups succeed. As a result, a constructed instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class AiAlarmServiceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View itemRoot;

  @NonNull
  public final View line;

  @NonNull
  public final SwitchCompat openSwitch;

  @NonNull
  public final TextView serviceDesc;

  @NonNull
  public final TextView serviceName;

  public AiAlarmServiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull View itemRoot,
      @NonNull View line, @NonNull SwitchCompat openSwitch, @NonNull TextView serviceDesc,
      @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.line = line;
    this.openSwitch = openSwitch;
    this.serviceDesc = serviceDesc;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAlarmServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied, and the caller must
    // add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiAlarmServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root rather than the
    // parent, which is the view bind needs. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ai_alarm_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiAlarmServiceItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // Each id is set before its lookup, so after a break it still holds the ID that was not
      // found.
      id = R.id.itemRoot;
      View itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      // Unlike the other IDs here, this one is qualified with com.hm.base.
      id = com.hm.base.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.openSwitch;
      // The generic lookup is cast to SwitchCompat at this assignment, so a view of another type
      // with this ID throws ClassCastException rather than breaking out.
      SwitchCompat openSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openSwitch == null) {
        break missingId;
      }

      id = R.id.serviceDesc;
      TextView serviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (serviceDesc == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AiAlarmServiceItemBinding((ConstraintLayout) rootView, itemRoot, line, openSwitch,
          serviceDesc, serviceName);
    }
    // Reached only through a break; getResourceName turns the failing integer into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
