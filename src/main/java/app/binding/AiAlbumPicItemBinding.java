/*
 * Wraps an album picture item layout: inflate builds the view tree and passes it to bind, which
 * looks up the image and checkbox children by ID and keeps them in final fields. The root
 * ConstraintLayout is stored twice, as the binding root and as itemLayout, so callers reach the
 * same view under either name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * A view binding implementation for AiAlbumPicItemBinding.
 */
public final class AiAlbumPicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView aiAlbumPicImg;

  @NonNull
  public final CheckBox alEditCheckbox;

  public AiAlbumPicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatImageView aiAlbumPicImg,
      @NonNull CheckBox alEditCheckbox) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.aiAlbumPicImg = aiAlbumPicImg;
    this.alEditCheckbox = alEditCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAlbumPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached so the parent can still supply layout parameters. When
   * attachToParent is true, parent must be non-null because it is then used directly to add the
   * view.
   */
  @NonNull
  public static AiAlbumPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_album_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that is absent. Throws
   * ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static AiAlbumPicItemBinding bind(@NonNull View rootView) {
    // The root view itself serves as the item layout
    ConstraintLayout itemLayout = (ConstraintLayout) rootView;

    // Holds the ID currently being looked up, so after a break it names the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.ai_album_pic_img;
      AppCompatImageView aiAlbumPicImg = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumPicImg == null) {
        break missingId;
      }

      id = R.id.al_edit_checkbox;
      CheckBox alEditCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (alEditCheckbox == null) {
        break missingId;
      }

      return new AiAlbumPicItemBinding(itemLayout, itemLayout, aiAlbumPicImg,
          alEditCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
