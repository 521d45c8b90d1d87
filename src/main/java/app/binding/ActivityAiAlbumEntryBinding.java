/*
 * Wraps the inflated album-entry layout, whose root is a ConstraintLayout, and keeps a direct
 * reference to its single RecyclerView. Callers either use one of the two inflate overloads, both
 * of which end in bind, or call bind on a view tree they already have. bind does the child lookup
 * and builds the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAiAlbumEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aaSetSelectRv;

  public ActivityAiAlbumEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aaSetSelectRv) {
    this.rootView = rootView;
    this.aaSetSelectRv = aaSetSelectRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAlbumEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAlbumEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. The parent only supplies layout params
    // here, and attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_album_entry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAlbumEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aa_set_select_rv;
      RecyclerView aaSetSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (aaSetSelectRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ActivityAiAlbumEntryBinding((ConstraintLayout) rootView, aaSetSelectRv);
    }
    // id still holds the value of the failed lookup, here R.id.aa_set_select_rv, and it is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
