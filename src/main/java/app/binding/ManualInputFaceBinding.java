package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrelia.face_manage.CircleCameraPreviewEx;
import com.sqcom.shangqing.R;

/**
 * View binding for manual_input_face_layout, including a nested binding for the included album
 * layout.
 */
public final class ManualInputFaceBinding implements e2.a_2 {

  @c.n0_2
  public final ConstraintLayout root;

  @c.n0_2
  public final ManualAlbumAddLayoutBinding albumAddLayout;

  @c.n0_2
  public final RelativeLayout albumLayout;

  @c.n0_2
  public final RelativeLayout backLayout;

  @c.n0_2
  public final TextView cancelTv;

  @c.n0_2
  public final CircleCameraPreviewEx circleCameraPreview;

  @c.n0_2
  public final View circularView;

  @c.n0_2
  public final FrameLayout contentLayout;

  @c.n0_2
  public final TextView faceDetectTv;

  @c.n0_2
  public final ImageView reverseIv;

  @c.n0_2
  public final ImageView takePictureBtn;

  @c.n0_2
  public final TextView titleTv;

  public ManualInputFaceBinding(@c.n0_2 ConstraintLayout root,
      @c.n0_2 ManualAlbumAddLayoutBinding albumAddLayout,
      @c.n0_2 RelativeLayout albumLayout, @c.n0_2 RelativeLayout backLayout,
      @c.n0_2 TextView cancelTv,
      @c.n0_2 CircleCameraPreviewEx circleCameraPreview,
      @c.n0_2 View circularView, @c.n0_2 FrameLayout contentLayout,
      @c.n0_2 TextView faceDetectTv, @c.n0_2 ImageView reverseIv,
      @c.n0_2 ImageView takePictureBtn, @c.n0_2 TextView titleTv) {
    this.root = root;
    this.albumAddLayout = albumAddLayout;
    this.albumLayout = albumLayout;
    this.backLayout = backLayout;
    this.cancelTv = cancelTv;
    this.circleCameraPreview = circleCameraPreview;
    this.circularView = circularView;
    this.contentLayout = contentLayout;
    this.faceDetectTv = faceDetectTv;
    this.reverseIv = reverseIv;
    this.takePictureBtn = takePictureBtn;
    this.titleTv = titleTv;
  }

  @Override
  @c.n0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @c.n0_2
  public static ManualInputFaceBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static ManualInputFaceBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind() receives the layout root. A true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.manual_input_face_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static ManualInputFaceBinding bind(@c.n0_2 View rootView) {
    int id;
    missingId: {
      // The include is found by its own id and wrapped at once. An exception from the nested bind
      // propagates from here before any later view is checked.
      id = R.id.album_add_layout;
      View albumAddLayout = e2.b_2.a(rootView, id);
      if (albumAddLayout == null) {
        break missingId;
      }
      ManualAlbumAddLayoutBinding binding_albumAddLayout = ManualAlbumAddLayoutBinding.bind(albumAddLayout);

      id = R.id.album_layout;
      RelativeLayout albumLayout = (RelativeLayout) e2.b_2.a(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      // Several ids here come from other modules' R classes, so the layout must declare those
      // exact ids for the lookups to succeed.
      id = com.yalantis.ucrop.R.id.back_layout;
      RelativeLayout backLayout = (RelativeLayout) e2.b_2.a(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.cancel_tv;
      TextView cancelTv = (TextView) e2.b_2.a(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.circle_camera_preview;
      CircleCameraPreviewEx circleCameraPreview = (CircleCameraPreviewEx) e2.b_2.a(rootView, id);
      if (circleCameraPreview == null) {
        break missingId;
      }

      // Kept as a plain View, so any view type with this id is accepted without a cast.
      id = R.id.circular_view;
      View circularView = e2.b_2.a(rootView, id);
      if (circularView == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.content_layout;
      FrameLayout contentLayout = (FrameLayout) e2.b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.face_detect_tv;
      TextView faceDetectTv = (TextView) e2.b_2.a(rootView, id);
      if (faceDetectTv == null) {
        break missingId;
      }

      id = R.id.reverse_iv;
      ImageView reverseIv = (ImageView) e2.b_2.a(rootView, id);
      if (reverseIv == null) {
        break missingId;
      }

      id = R.id.take_picture_btn;
      ImageView takePictureBtn = (ImageView) e2.b_2.a(rootView, id);
      if (takePictureBtn == null) {
        break missingId;
      }

      id = com.hm.base.R.id.title_tv;
      TextView titleTv = (TextView) e2.b_2.a(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or the cast throws. The nested binding, not the raw
      // include view, is what gets stored.
      return new ManualInputFaceBinding((ConstraintLayout) rootView, binding_albumAddLayout,
          albumLayout, backLayout, cancelTv, circleCameraPreview, circularView, contentLayout,
          faceDetectTv, reverseIv, takePictureBtn, titleTv);
    }
    // id still holds the first lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
