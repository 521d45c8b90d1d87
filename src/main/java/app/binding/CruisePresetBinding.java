/*
 * Binds the activity_cruise_preset layout, a LinearLayoutCompat root holding one SwipeRecyclerView
 * reached through recyclerPreset. inflate builds the views and passes the root to bind. bind finds
 * the list by id and throws NullPointerException naming that id if it is absent.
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

public final class CruisePresetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SwipeRecyclerView recyclerPreset;

  public CruisePresetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwipeRecyclerView recyclerPreset) {
    this.rootView = rootView;
    this.recyclerPreset = recyclerPreset;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CruisePresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CruisePresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // inflate still returns the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_cruise_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CruisePresetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recycler_preset;
      SwipeRecyclerView recyclerPreset = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPreset == null) {
        break missingId;
      }

      // bind accepts any view, but this cast requires its root to be a LinearLayoutCompat,
      // otherwise it throws ClassCastException.
      return new CruisePresetBinding((LinearLayoutCompat) rootView, recyclerPreset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
