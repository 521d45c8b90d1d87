/*
 * Binds one face management list row: a RelativeLayout face icon, a name text, a RoundImageView
 * profile photo and a selection image, all found below a ConstraintLayout root. inflate and bind
 * share one path. bind does the lookups and builds the binding only once all four children exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.RoundImageView;
import com.sqcom.shangqing.R;

/**
 * A view binding implementation for FaceManageItemBinding.
 */
public final class FaceManageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout faceIcon;

  @NonNull
  public final TextView photoName;

  @NonNull
  public final RoundImageView profilePhotoIv;

  @NonNull
  public final ImageView selectRoundIv;

  public FaceManageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout faceIcon, @NonNull TextView photoName,
      @NonNull RoundImageView profilePhotoIv, @NonNull ImageView selectRoundIv) {
    this.rootView = rootView;
    this.faceIcon = faceIcon;
    this.photoName = photoName;
    this.profilePhotoIv = profilePhotoIv;
    this.selectRoundIv = selectRoundIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached. When attachToParent is true it is added to parent, which
   * must then be non-null.
   */
  @NonNull
  public static FaceManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.face_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceManageItemBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error path after the block can name it.
    int id;
    missingId: {
      // Lookups run in the order face icon, photo name, profile photo, selection image. If only
      // the profile photo is missing, the message names profile_photo_iv.
      id = R.id.face_icon;
      RelativeLayout faceIcon = ViewBindings.findChildViewById(rootView, id);
      if (faceIcon == null) {
        break missingId;
      }

      id = R.id.photo_name;
      TextView photoName = ViewBindings.findChildViewById(rootView, id);
      if (photoName == null) {
        break missingId;
      }

      id = R.id.profile_photo_iv;
      RoundImageView profilePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoIv == null) {
        break missingId;
      }

      id = R.id.select_round_iv;
      ImageView selectRoundIv = ViewBindings.findChildViewById(rootView, id);
      if (selectRoundIv == null) {
        break missingId;
      }

      // Casting to ConstraintLayout makes a root of any other type fail with ClassCastException
      // rather than return a binding.
      return new FaceManageItemBinding((ConstraintLayout) rootView, faceIcon, photoName,
          profilePhotoIv, selectRoundIv);
    }
    // The resource name is resolved from the same view's Resources, which gives a readable ID in
    // the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
