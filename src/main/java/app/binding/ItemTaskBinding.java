/*
 * Wraps item_task's LinearLayoutCompat root and four child views, two images and two texts, in one
 * holder. inflate builds the tree and defers to bind. bind resolves the children in the order
 * img_go, img_task_type, tv_task_detail, tv_task_name and stops at the first absent one with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * bind sets this to the same object as rootView, so it exposes the root under a second name.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView goImage;

  @NonNull
  public final AppCompatImageView typeImage;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Arguments are positional. goImage and typeImage share a type, as do detailText and nameText,
   * so their order must match bind's call exactly.
   */
  public ItemTaskBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView goImage, @NonNull AppCompatImageView typeImage,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.goImage = goImage;
    this.typeImage = typeImage;
    this.detailText = detailText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind runs on the bare root. With attachToParent true the
    // root is added afterward, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_go;
      AppCompatImageView goImage = ViewBindings.findChildViewById(rootView, id);
      if (goImage == null) {
        break missingId;
      }

      id = R.id.img_task_type;
      AppCompatImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // The cast happens here, before the text views are looked up. A root of another type
      // therefore throws ClassCastException before tv_task_detail is checked.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.tv_task_detail;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemTaskBinding((LinearLayoutCompat) rootView, goImage, typeImage, container,
          detailText, nameText);
    }
    // The message carries the resource name of the first missing id. For example, it names
    // tv_task_detail when both text views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
