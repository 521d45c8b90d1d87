/*
 * Gives typed access to the image view of the image detail layout and its ConstraintLayout root.
 * inflate builds the layout and bind looks up its one required child, throwing a
 * NullPointerException with the id's resource name if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ImageDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageDetailIv;

  public ImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageDetailIv) {
    this.rootView = rootView;
    this.imageDetailIv = imageDetailIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_detail_layout, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the block so the message below can name the view that was not found.
    int id;
    missingId: {
      id = R.id.hm_image_detail_iv;
      AppCompatImageView imageDetailIv = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ImageDetailBinding((ConstraintLayout) rootView, imageDetailIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
