/*
 * Wraps the time_week_select_activity view tree, whose root must be a LinearLayoutCompat, and
 * exposes its single SwipeRecyclerView. inflate creates the tree and passes it to bind, which
 * either returns the binding or throws when recycler_week is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class TimeWeekSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SwipeRecyclerView recyclerWeek;

  public TimeWeekSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwipeRecyclerView recyclerWeek) {
    this.rootView = rootView;
    this.recyclerWeek = recyclerWeek;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeWeekSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeWeekSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so a null parent with attachToParent set to
    // true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.time_week_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeWeekSelectBinding bind(@NonNull View rootView) {
    // Reports the id of the required view if it is missing.
    int id;
    // If the lookup fails, id still holds recycler_week, and its resource name goes into the
    // exception message.
    missingId: {
      id = R.id.recycler_week;
      SwipeRecyclerView recyclerWeek = (SwipeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerWeek == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the root is not a LinearLayoutCompat.
      return new TimeWeekSelectBinding((LinearLayoutCompat) rootView, recyclerWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
