/*
 * Binds the face-manager layout: a ConstraintLayout root holding a title bar, a RecyclerView,
 * several text views and a bottom RelativeLayout. Both inflate overloads route to bind, which
 * looks up eight child views in a fixed order. It stops at the first absent one and throws with
 * that view's resource name. The title bar is stored as a nested BaseTitleLayoutBinding rather
 * than a raw view, so its own children are reached through titleLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.ui.binding.BaseTitleLayoutBinding;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditFaceManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomOptions;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView faceList;

  @NonNull
  public final TextView merge;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectNum;

  /**
   * Nested binding for the included title bar, built in bind from the view with id title_layout.
   */
  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  /**
   * view1's id comes from com.hm.base.R rather than this app's R, so it must be declared in that
   * module's resources.
   */
  @NonNull
  public final View view1;

  public EditFaceManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomOptions, @NonNull TextView delete, @NonNull TextView faceList,
      @NonNull TextView merge, @NonNull RecyclerView recyclerView, @NonNull TextView selectNum,
      @NonNull BaseTitleLayoutBinding titleLayout, @NonNull View view1) {
    this.rootView = rootView;
    this.bottomOptions = bottomOptions;
    this.delete = delete;
    this.faceList = faceList;
    this.merge = merge;
    this.recyclerView = recyclerView;
    this.selectNum = selectNum;
    this.titleLayout = titleLayout;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFaceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFaceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. The parent only supplies layout params, and
    // the manual addView below runs only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.edit_face_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFaceManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and on a miss, break jumps past the return to the throw with id
    // still set. For example, if delete is absent, id equals R.id.delete, and merge and every
    // later view are never searched.
    missingId: {
      id = R.id.bottom_options;
      RelativeLayout bottomOptions = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptions == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.face_list;
      TextView faceList = ViewBindings.findChildViewById(rootView, id);
      if (faceList == null) {
        break missingId;
      }

      id = R.id.merge;
      TextView merge = ViewBindings.findChildViewById(rootView, id);
      if (merge == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_num;
      TextView selectNum = ViewBindings.findChildViewById(rootView, id);
      if (selectNum == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The found view is handed to BaseTitleLayoutBinding.bind, which builds the nested binding
      // before the last lookup runs.
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      // This id is read from another module's R class, unlike the other ids in this method.
      id = com.hm.base.R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with
      // ClassCastException.
      return new EditFaceManagerBinding((ConstraintLayout) rootView, bottomOptions, delete,
          faceList, merge, recyclerView, selectNum, binding_titleLayout, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
