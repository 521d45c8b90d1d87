/*
 * Wraps the dialog_open_notification_layout layout and exposes its ConstraintLayout root plus six
 * required children: a close image, two text buttons, a description text, an image and a title
 * text. Both inflate overloads inflate detached and then call bind. bind looks up the children in
 * declaration order, stops at the first absent one and throws NullPointerException with its
 * resource name, so bind never builds a binding with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OpenNotificationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView jumpBtn;

  @NonNull
  public final TextView noJumpBtn;

  @NonNull
  public final TextView openNotificationDescTv;

  @NonNull
  public final ImageView openNotificationIv;

  @NonNull
  public final TextView openNotificationTitleTv;

  /**
   * Takes views already looked up by bind; the constructor checks nothing, so callers passing
   * views directly must supply non-null ones.
   */
  public OpenNotificationDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeBtn,
      @NonNull TextView jumpBtn, @NonNull TextView noJumpBtn,
      @NonNull TextView openNotificationDescTv, @NonNull ImageView openNotificationIv,
      @NonNull TextView openNotificationTitleTv) {
    this.root = root;
    this.closeBtn = closeBtn;
    this.jumpBtn = jumpBtn;
    this.noJumpBtn = noJumpBtn;
    this.openNotificationDescTv = openNotificationDescTv;
    this.openNotificationIv = openNotificationIv;
    this.openNotificationTitleTv = openNotificationTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpenNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater use the parent's layout
    // params without adding the view; the view is added only when attaching was asked for.
    View root = inflater.inflate(R.layout.dialog_open_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenNotificationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so breaking out leaves id on the missing view; with
    // jumpBtn absent, the error names R.id.jumpBtn and the later views are not searched.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.jumpBtn;
      TextView jumpBtn = ViewBindings.findChildViewById(rootView, id);
      if (jumpBtn == null) {
        break missingId;
      }

      id = R.id.noJumpBtn;
      TextView noJumpBtn = ViewBindings.findChildViewById(rootView, id);
      if (noJumpBtn == null) {
        break missingId;
      }

      id = R.id.openNotificationDescTv;
      TextView openNotificationDescTv = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationDescTv == null) {
        break missingId;
      }

      id = R.id.openNotificationIv;
      ImageView openNotificationIv = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationIv == null) {
        break missingId;
      }

      id = R.id.openNotificationTitleTv;
      TextView openNotificationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationTitleTv == null) {
        break missingId;
      }

      return new OpenNotificationDialogBinding((ConstraintLayout) rootView, closeBtn, jumpBtn,
          noJumpBtn, openNotificationDescTv, openNotificationIv, openNotificationTitleTv);
    }
    // getResourceName gives the full package:type/entry name of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
