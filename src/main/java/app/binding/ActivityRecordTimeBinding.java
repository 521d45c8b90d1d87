/*
 * Gives typed references to the root ConstraintLayout of a layout and to its two
 * ChooseStartEndTimeView children. Either inflate overload builds the view tree from the layout
 * and passes its root to bind. bind looks up both children by id, in order. It returns a binding
 * holding them, or throws and names the first id that was absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.setting.record.ui.ChooseStartEndTimeView;
import com.sqcom.shangqing.R;

public final class ActivityRecordTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChooseStartEndTimeView chooseTimeView1;

  @NonNull
  public final ChooseStartEndTimeView chooseTimeView2;

  /**
   * Arguments are stored in the order given: the first goes to chooseTimeView1 and the second to
   * chooseTimeView2. Both have the same type, so swapping them at a call site would still compile.
   */
  public ActivityRecordTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChooseStartEndTimeView chooseTimeView,
      @NonNull ChooseStartEndTimeView chooseTimeView2) {
    this.rootView = rootView;
    this.chooseTimeView1 = chooseTimeView;
    this.chooseTimeView2 = chooseTimeView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the next step, so bind always receives the inflated root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_record_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordTimeBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the last assigned id was not found.
    int id;
    missingId: {
      id = R.id.chooseTimeView1;
      ChooseStartEndTimeView chooseTimeView = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimeView == null) {
        break missingId;
      }

      id = R.id.chooseTimeView2;
      ChooseStartEndTimeView chooseTimeView2 = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimeView2 == null) {
        break missingId;
      }

      return new ActivityRecordTimeBinding((ConstraintLayout) rootView, chooseTimeView,
          chooseTimeView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
