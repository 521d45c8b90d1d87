/*
 * Binds none_message_list_view: a ConstraintLayout root with a button, an image view and a text
 * view. inflate creates the view detached and adds it to the parent when asked. bind looks up the
 * three ids in order and throws NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoneMessageListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button fotoCloudBuy;

  /**
   * The field imageView is found under id imageView12, so an error for this field names that id.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView noneMessageTv;

  public NoneMessageListBinding(@NonNull ConstraintLayout rootView, @NonNull Button fotoCloudBuy,
      @NonNull ImageView imageView, @NonNull TextView noneMessageTv) {
    this.rootView = rootView;
    this.fotoCloudBuy = fotoCloudBuy;
    this.imageView = imageView;
    this.noneMessageTv = noneMessageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoneMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoneMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.none_message_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoneMessageListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.foto_cloud_buy;
      Button fotoCloudBuy = ViewBindings.findChildViewById(rootView, id);
      if (fotoCloudBuy == null) {
        break missingId;
      }

      // Lookup order is foto_cloud_buy, imageView12, none_message_tv. If both later ids are
      // missing, only imageView12 is reported.
      id = R.id.imageView12;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.none_message_tv;
      TextView noneMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (noneMessageTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new NoneMessageListBinding((ConstraintLayout) rootView, fotoCloudBuy, imageView,
          noneMessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
