/*
 * Binds the device_position_select_layout tree. inflate creates the tree, and bind resolves its
 * nine child views by id into final fields. It returns a populated instance, or throws a
 * NullPointerException naming the first id not found. The root must be a ConstraintLayout, which
 * getRoot returns unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class DevicePositionSelectLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeSelectImgBtn;

  @NonNull
  public final ImageView positionDownIv;

  @NonNull
  public final TextView positionDownTv;

  @NonNull
  public final View positionDownView;

  @NonNull
  public final ImageView positionUpIv;

  @NonNull
  public final TextView positionUpTv;

  @NonNull
  public final View positionUpView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView8;

  /**
   * Stores the views as given, without checks; only bind confirms that each one exists beneath the
   * root.
   */
  public DevicePositionSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeSelectImgBtn, @NonNull ImageView positionDownIv,
      @NonNull TextView positionDownTv, @NonNull View positionDownView,
      @NonNull ImageView positionUpIv, @NonNull TextView positionUpTv,
      @NonNull View positionUpView, @NonNull TextView textView4, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.closeSelectImgBtn = closeSelectImgBtn;
    this.positionDownIv = positionDownIv;
    this.positionDownTv = positionDownTv;
    this.positionDownView = positionDownView;
    this.positionUpIv = positionUpIv;
    this.positionUpTv = positionUpTv;
    this.positionUpView = positionUpView;
    this.textView4 = textView4;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePositionSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePositionSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the layout's own root. When
    // attachToParent is true, that root is appended to the parent afterwards, with layout params
    // already built from that parent.
    View root = inflater.inflate(R.layout.device_position_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. So if both position_up_iv and textView8
   * are absent, only position_up_iv is reported. A found view of the wrong class fails its cast
   * with ClassCastException instead.
   */
  @NonNull
  public static DevicePositionSelectLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in "id".
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed, for the
    // message after the block.
    missingId: {
      id = R.id.close_select_imgBtn;
      ImageButton closeSelectImgBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeSelectImgBtn == null) {
        break missingId;
      }

      id = R.id.position_down_iv;
      ImageView positionDownIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (positionDownIv == null) {
        break missingId;
      }

      id = R.id.position_down_tv;
      TextView positionDownTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionDownTv == null) {
        break missingId;
      }

      id = R.id.position_down_view;
      View positionDownView = ViewBindings.findChildViewById(rootView, id);
      if (positionDownView == null) {
        break missingId;
      }

      id = R.id.position_up_iv;
      ImageView positionUpIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (positionUpIv == null) {
        break missingId;
      }

      id = R.id.position_up_tv;
      TextView positionUpTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionUpTv == null) {
        break missingId;
      }

      id = R.id.position_up_view;
      View positionUpView = ViewBindings.findChildViewById(rootView, id);
      if (positionUpView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The bound view itself must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException rather than the missing-view error.
      return new DevicePositionSelectLayoutBinding((ConstraintLayout) rootView, closeSelectImgBtn,
          positionDownIv, positionDownTv, positionDownView, positionUpIv, positionUpTv,
          positionUpView, textView4, textView8);
    }
    // Resolving the name needs the view's Resources; the message carries the full resource name
    // instead of the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
