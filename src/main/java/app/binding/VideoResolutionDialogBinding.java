/*
 * Binds the change_video_resolution_dialog tree: a confirm text, a close image, a title text and
 * two VideoResolutionView option views under a ConstraintLayout root. Both inflate paths end in
 * bind, which resolves the five children in order and throws on the first absent one. Selection
 * between the two resolution views is not handled here; the binding only hands out the references.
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

import com.torrelia.care.viewer.setting.record.ui.VideoResolutionView;
import com.sqcom.shangqing.R;

public final class VideoResolutionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared and looked up as a TextView, so the layout element under confirmBtn must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ImageView dialogCloseIv;

  @NonNull
  public final TextView dialogTitleTv;

  /**
   * hdResolutionView and vgaResolutionView share a type, so only their IDs, hdResolutionView and
   * vgaResolutionView, keep the two apart.
   */
  @NonNull
  public final VideoResolutionView hdResolutionView;

  @NonNull
  public final VideoResolutionView vgaResolutionView;

  /**
   * The last two parameters share the VideoResolutionView type, so passing them in swapped order
   * compiles and binds the HD field to the VGA view.
   */
  public VideoResolutionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmBtn, @NonNull ImageView dialogCloseIv,
      @NonNull TextView dialogTitleTv, @NonNull VideoResolutionView hdResolutionView,
      @NonNull VideoResolutionView vgaResolutionView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.dialogCloseIv = dialogCloseIv;
    this.dialogTitleTv = dialogTitleTv;
    this.hdResolutionView = hdResolutionView;
    this.vgaResolutionView = vgaResolutionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoResolutionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the dialog root's XML layout parameters are dropped until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoResolutionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the return value is the layout root.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.change_video_resolution_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoResolutionDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // Checks run in the order confirmBtn, dialogCloseIv, dialogTitleTv, hdResolutionView,
      // vgaResolutionView. If both resolution views are absent, only hdResolutionView is reported.
      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dialogCloseIv;
      ImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      id = R.id.dialogTitleTv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.hdResolutionView;
      // The generic result is cast to VideoResolutionView here, so a view of another class under
      // this ID throws ClassCastException.
      VideoResolutionView hdResolutionView = ViewBindings.findChildViewById(rootView, id);
      if (hdResolutionView == null) {
        break missingId;
      }

      id = R.id.vgaResolutionView;
      VideoResolutionView vgaResolutionView = ViewBindings.findChildViewById(rootView, id);
      if (vgaResolutionView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and runs only after all five lookups succeed.
      return new VideoResolutionDialogBinding((ConstraintLayout) rootView, confirmBtn,
          dialogCloseIv, dialogTitleTv, hdResolutionView, vgaResolutionView);
    }
    // id holds the last ID tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
