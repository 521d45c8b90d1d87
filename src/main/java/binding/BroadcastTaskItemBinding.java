/*
 * Holds typed references to the switch and three text views of one broadcast task row. Callers
 * either inflate broadcast_task_item_layout through inflate, which then calls bind, or pass an
 * already inflated row straight to bind. bind resolves each child by id and stops with an
 * exception at the first one that is absent, so a constructed binding has every field non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BroadcastTaskItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat broadcastTaskSwitch;

  /**
   * Bound to the view with id prompt_tone_status, an id that does not match this field's name.
   */
  @NonNull
  public final AppCompatTextView calreVelStatus;

  @NonNull
  public final AppCompatTextView timerText;

  @NonNull
  public final AppCompatTextView weeksText;

  public BroadcastTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat broadcastTaskSwitch, @NonNull AppCompatTextView calreVelStatus,
      @NonNull AppCompatTextView timerText, @NonNull AppCompatTextView weeksText) {
    this.rootView = rootView;
    this.broadcastTaskSwitch = broadcastTaskSwitch;
    this.calreVelStatus = calreVelStatus;
    this.timerText = timerText;
    this.weeksText = weeksText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the row's own root. Attachment is done by hand below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.broadcast_task_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastTaskItemBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.broadcast_task_switch;
      SwitchCompat broadcastTaskSwitch = ViewBindings.findChildViewById(rootView, id);
      if (broadcastTaskSwitch == null) {
        break missingId;
      }

      id = R.id.prompt_tone_status;
      AppCompatTextView calreVelStatus = ViewBindings.findChildViewById(rootView, id);
      if (calreVelStatus == null) {
        break missingId;
      }

      id = R.id.timer;
      AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.weeks_tv;
      AppCompatTextView weeksText = ViewBindings.findChildViewById(rootView, id);
      if (weeksText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BroadcastTaskItemBinding((ConstraintLayout) rootView, broadcastTaskSwitch,
          calreVelStatus, timerText, weeksText);
    }
    // Reached only through a break. getResourceName returns the id in package:type/entry form, so
    // a row without the timer view fails with a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
