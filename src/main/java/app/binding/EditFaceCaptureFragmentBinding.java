/*
 * Wraps the face-capture editing screen, rooted at a ConstraintLayout: a recycler list, a bottom
 * options bar with delete, select-all and selection-count text views, and an included title
 * layout. bind checks seven child ids in order, stops at the first one absent and reports it. The
 * title child is then handed to BaseTitleLayoutBinding.bind, so that binding's own required views
 * are checked there. The inflate overloads inflate the layout, attach it on request and always
 * finish in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

import app.ui.binding.BaseTitleLayoutBinding;

public final class EditFaceCaptureFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RelativeLayout bottomOptionsLayout;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final LinearLayout editFaceCaptureLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectAllTv;

  @NonNull
  public final TextView selectNumTv;

  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  public EditFaceCaptureFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull RelativeLayout bottomOptionsLayout, @NonNull TextView deleteTv,
      @NonNull LinearLayout editFaceCaptureLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectAllTv, @NonNull TextView selectNumTv,
      @NonNull BaseTitleLayoutBinding titleLayout) {
    this.root = root;
    this.bottomOptionsLayout = bottomOptionsLayout;
    this.deleteTv = deleteTv;
    this.editFaceCaptureLayout = editFaceCaptureLayout;
    this.recyclerView = recyclerView;
    this.selectAllTv = selectAllTv;
    this.selectNumTv = selectNumTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditFaceCaptureFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id currently being checked so the exception after the block can name it.
    int id;
    missingId: {
      // Lookups run in this order. If both delete and recycler_view were absent, only delete would
      // be reported, because the block exits at the first null.
      id = R.id.bottom_options_layout;
      RelativeLayout bottomOptionsLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_options_layout);
      if (bottomOptionsLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, R.id.delete);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.edit_face_capture_layout;
      LinearLayout editFaceCaptureLayout = ViewBindings.findChildViewById(rootView, R.id.edit_face_capture_layout);
      if (editFaceCaptureLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAllTv = ViewBindings.findChildViewById(rootView, R.id.select_all);
      if (selectAllTv == null) {
        break missingId;
      }

      id = R.id.select_num;
      TextView selectNumTv = ViewBindings.findChildViewById(rootView, R.id.select_num);
      if (selectNumTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because it is the root of an included layout that gets its own
      // binding below.
      View titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }
      // Wraps the included title view. Any failure inside that bind surfaces from this call rather
      // than through the missingId path above.
      BaseTitleLayoutBinding titleLayoutBinding = BaseTitleLayoutBinding.bind(titleLayout);

      // Reached only after all seven lookups succeed. The root cast requires the layout to be
      // rooted at a ConstraintLayout.
      return new EditFaceCaptureFragmentBinding((ConstraintLayout) rootView, bottomOptionsLayout,
          deleteTv, editFaceCaptureLayout, recyclerView, selectAllTv, selectNumTv,
          titleLayoutBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EditFaceCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFaceCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and redone below by addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.edit_face_capture_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
