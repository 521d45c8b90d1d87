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
public final class ManualInputFaceBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final ManualAlbumAddLayoutBinding albumAddLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout albumLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout backLayout;

  @androidx.annotation.NonNull
  public final TextView cancelTv;

  @androidx.annotation.NonNull
  public final CircleCameraPreviewEx circleCameraPreview;

  @androidx.annotation.NonNull
  public final View circularView;

  @androidx.annotation.NonNull
  public final FrameLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView faceDetectTv;

  @androidx.annotation.NonNull
  public final ImageView reverseIv;

  @androidx.annotation.NonNull
  public final ImageView takePictureBtn;

  @androidx.annotation.NonNull
  public final TextView titleTv;

  public ManualInputFaceBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull ManualAlbumAddLayoutBinding albumAddLayout,
      @androidx.annotation.NonNull RelativeLayout albumLayout, @androidx.annotation.NonNull RelativeLayout backLayout,
      @androidx.annotation.NonNull TextView cancelTv,
      @androidx.annotation.NonNull CircleCameraPreviewEx circleCameraPreview,
      @androidx.annotation.NonNull View circularView, @androidx.annotation.NonNull FrameLayout contentLayout,
      @androidx.annotation.NonNull TextView faceDetectTv, @androidx.annotation.NonNull ImageView reverseIv,
      @androidx.annotation.NonNull ImageView takePictureBtn, @androidx.annotation.NonNull TextView titleTv) {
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
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ManualInputFaceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ManualInputFaceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind() receives the layout root. A true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.manual_input_face_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ManualInputFaceBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The include is found by its own id and wrapped at once. An exception from the nested bind
      // propagates from here before any later view is checked.
      id = R.id.album_add_layout;
      View albumAddLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (albumAddLayout == null) {
        break missingId;
      }
      ManualAlbumAddLayoutBinding binding_albumAddLayout = ManualAlbumAddLayoutBinding.bind(albumAddLayout);

      id = R.id.album_layout;
      RelativeLayout albumLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      // Several ids here come from other modules' R classes, so the layout must declare those
      // exact ids for the lookups to succeed.
      id = com.yalantis.ucrop.R.id.back_layout;
      RelativeLayout backLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.cancel_tv;
      TextView cancelTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.circle_camera_preview;
      CircleCameraPreviewEx circleCameraPreview = (CircleCameraPreviewEx) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (circleCameraPreview == null) {
        break missingId;
      }

      // Kept as a plain View, so any view type with this id is accepted without a cast.
      id = R.id.circular_view;
      View circularView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (circularView == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.content_layout;
      FrameLayout contentLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.face_detect_tv;
      TextView faceDetectTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (faceDetectTv == null) {
        break missingId;
      }

      id = R.id.reverse_iv;
      ImageView reverseIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reverseIv == null) {
        break missingId;
      }

      id = R.id.take_picture_btn;
      ImageView takePictureBtn = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (takePictureBtn == null) {
        break missingId;
      }

      id = com.hm.base.R.id.title_tv;
      TextView titleTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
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
