/*
 * Gives typed access to the views of one item_ai_album_video_layout row: two image views, a text
 * view and a checkbox. bind looks these four up under the root and throws naming the first absent
 * id. The container field is filled from the root view itself, so when built by bind, container
 * and rootLayout refer to the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAiAlbumVideoLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout when built by bind; bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView aiAlbumVideoImg;

  @NonNull
  public final AppCompatImageView aiAlbumVideoStopImg;

  @NonNull
  public final TextView aiAlbumVideoTimeTxt;

  @NonNull
  public final CheckBox alEditCheckbox;

  /**
   * The first two arguments are both the root when built by bind. A caller could pass different
   * views, since nothing here checks.
   */
  public ItemAiAlbumVideoLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView aiAlbumVideoImg,
      @NonNull AppCompatImageView aiAlbumVideoStopImg, @NonNull TextView aiAlbumVideoTimeTxt,
      @NonNull CheckBox alEditCheckbox) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.aiAlbumVideoImg = aiAlbumVideoImg;
    this.aiAlbumVideoStopImg = aiAlbumVideoStopImg;
    this.aiAlbumVideoTimeTxt = aiAlbumVideoTimeTxt;
    this.alEditCheckbox = alEditCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAiAlbumVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAlbumVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so bind receives the row root even when attachToParent later
    // adds it to the parent.
    View root = inflater.inflate(R.layout.item_ai_album_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAlbumVideoLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The container needs no lookup and cannot be reported missing. This cast throws
      // ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ai_album_video_img;
      AppCompatImageView aiAlbumVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumVideoImg == null) {
        break missingId;
      }

      id = R.id.ai_album_video_stop_img;
      AppCompatImageView aiAlbumVideoStopImg = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumVideoStopImg == null) {
        break missingId;
      }

      id = R.id.ai_album_video_time_txt;
      TextView aiAlbumVideoTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumVideoTimeTxt == null) {
        break missingId;
      }

      id = R.id.al_edit_checkbox;
      // If the view with this id is not a CheckBox, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      CheckBox alEditCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (alEditCheckbox == null) {
        break missingId;
      }

      return new ItemAiAlbumVideoLayoutBinding((ConstraintLayout) rootView, container,
          aiAlbumVideoImg, aiAlbumVideoStopImg, aiAlbumVideoTimeTxt, alEditCheckbox);
    }
    // id holds the failed lookup, for example al_edit_checkbox when only the checkbox is absent,
    // and getResourceName gives its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
