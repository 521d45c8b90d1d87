/*
 * Binds the week selection screen layout, whose only required child is the swipeable recycler
 * list. inflate inflates the layout, attaches it to a parent if asked, and hands the root to bind.
 * bind returns the binding, or throws if the list is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CruiseWeekSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SwipeRecyclerView recyclerWeek;

  public CruiseWeekSelectBinding(@NonNull LinearLayoutCompat rootView,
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
  public static CruiseWeekSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CruiseWeekSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching, so the parent only supplies layout params. The
    // addView below attaches when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cruise_week_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CruiseWeekSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There is a single lookup, so when the break is taken, id always names recycler_week.
    missingId: {
      id = R.id.recycler_week;
      SwipeRecyclerView recyclerWeek = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWeek == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout whose root has another type fails here
      // with ClassCastException.
      return new CruiseWeekSelectBinding((LinearLayoutCompat) rootView, recyclerWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
