/*
 * Wraps the broadcast-task layout in a typed holder for its ConstraintLayout root, a
 * SwipeRecyclerView and a tip text view. Both inflate overloads end in bind, which finds each
 * child by id and either builds the binding or throws naming the first id not found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBroadcastTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRecyclerView taskList;

  @NonNull
  public final AppCompatTextView tipText;

  public ActivityBroadcastTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRecyclerView taskList, @NonNull AppCompatTextView tipText) {
    this.rootView = rootView;
    this.taskList = taskList;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBroadcastTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadcastTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with the real parent applies the parent's layout params and
    // returns the root itself; the add happens below only on request, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_broadcast_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroadcastTaskBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor and reaches the error path with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.broadcast_task_list;
      SwipeRecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.maximum_five_broadcast_tasks_tip_tv;
      AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a view that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityBroadcastTaskBinding((ConstraintLayout) rootView, taskList, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
