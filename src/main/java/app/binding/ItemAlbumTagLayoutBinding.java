/*
 * Binds item_album_tag_layout, which holds a clock image and a text view under a ConstraintLayout
 * root. inflate builds the view detached and hands it to bind, which resolves both children by ID.
 * If either child is missing, bind throws instead of returning a half-filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ItemAlbumTagLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iaTagClockIv;

  @NonNull
  public final TextView iaTagTv;

  public ItemAlbumTagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iaTagClockIv, @NonNull TextView iaTagTv) {
    this.rootView = rootView;
    this.iaTagClockIv = iaTagClockIv;
    this.iaTagTv = iaTagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the item root as the
    // returned view. It also keeps the layout params that parent provides. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_album_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumTagLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label block records the ID before each search, so when it exits early the error names
    // the absent view. For example, if ia_tag_tv is missing, the message ends with that ID's
    // resource name.
    missingId:
    {
      id = R.id.ia_tag_clock_iv;
      AppCompatImageView iaTagClockIv = ViewBindings.findChildViewById(rootView, id);
      if (iaTagClockIv == null) {
        break missingId;
      }

      id = R.id.ia_tag_tv;
      TextView iaTagTv = ViewBindings.findChildViewById(rootView, id);
      if (iaTagTv == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemAlbumTagLayoutBinding((ConstraintLayout) rootView, iaTagClockIv, iaTagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
