/*
 * Wraps one tab of a live-video bottom bar: an icon, a name label and a plain marker view, all in
 * a ConstraintLayout root. bind looks up the three children by id and fails with a
 * NullPointerException naming the first one missing. inflate creates the view detached, attaches
 * it on request and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class LiveVideoBottomTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Held as a plain View, so a view of any type with this id satisfies bind.
   */
  @NonNull
  public final View newTagView;

  @NonNull
  public final ImageView tabIv;

  @NonNull
  public final TextView tabNameTv;

  public LiveVideoBottomTabBinding(@NonNull ConstraintLayout root, @NonNull View newTagView,
      @NonNull ImageView tabIv, @NonNull TextView tabNameTv) {
    this.root = root;
    this.newTagView = newTagView;
    this.tabIv = tabIv;
    this.tabNameTv = tabNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveVideoBottomTabBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the missing-view message names the exact view.
    int id;
    missingId: {
      id = R.id.new_tag_v;
      View newTagView = ViewBindings.findChildViewById(rootView, R.id.new_tag_v);
      if (newTagView == null) {
        break missingId;
      }

      id = R.id.tabIv;
      ImageView tabIv = ViewBindings.findChildViewById(rootView, R.id.tabIv);
      if (tabIv == null) {
        break missingId;
      }

      id = R.id.tabName;
      TextView tabNameTv = ViewBindings.findChildViewById(rootView, R.id.tabName);
      if (tabNameTv == null) {
        break missingId;
      }

      // Runs only if all three lookups returned non-null. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new LiveVideoBottomTabBinding((ConstraintLayout) rootView, newTagView, tabIv,
          tabNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveVideoBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is detached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_video_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
