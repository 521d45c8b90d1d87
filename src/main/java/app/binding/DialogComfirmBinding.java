/*
 * Wraps the confirm-dialog layout, whose root is a LinearLayout, and holds its title text view,
 * its content text view and two button text views. bind looks up each child by id in a fixed order
 * and throws on the first one missing. Both inflate methods end in bind, so a caller gets an
 * instance only when all four views are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class DialogComfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView leftButtonTv;

  @NonNull
  public final TextView rightButtonTv;

  @NonNull
  public final TextView titleTv;

  public DialogComfirmBinding(@NonNull LinearLayout root, @NonNull TextView contentTv,
      @NonNull TextView leftButtonTv, @NonNull TextView rightButtonTv, @NonNull TextView titleTv) {
    this.root = root;
    this.contentTv = contentTv;
    this.leftButtonTv = leftButtonTv;
    this.rightButtonTv = rightButtonTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogComfirmBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names exactly the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception below. The return inside is reached only when all four views exist.
    missingId: {
      id = R.id.tv_content_ComfirmDialog;
      TextView contentTv = ViewBindings.findChildViewById(rootView, R.id.tv_content_ComfirmDialog);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.tv_leftButton_ComfirmDialog;
      TextView leftButtonTv = ViewBindings.findChildViewById(rootView, R.id.tv_leftButton_ComfirmDialog);
      if (leftButtonTv == null) {
        break missingId;
      }

      id = R.id.tv_rightButton_ComfirmDialog;
      TextView rightButtonTv = ViewBindings.findChildViewById(rootView, R.id.tv_rightButton_ComfirmDialog);
      if (rightButtonTv == null) {
        break missingId;
      }

      id = R.id.tv_title_ComfirmDialog;
      TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.tv_title_ComfirmDialog);
      if (titleTv == null) {
        break missingId;
      }

      // The root itself is not looked up but cast to LinearLayout, which throws ClassCastException
      // if a different layout type is passed in.
      return new DialogComfirmBinding((LinearLayout) rootView, contentTv, leftButtonTv,
          rightButtonTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException carrying the full resource name, e.g. one
    // ending in id/tv_title_ComfirmDialog when only the title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout parameters while the
    // attach step is done by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_comfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
