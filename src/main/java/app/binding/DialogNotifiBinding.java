/*
 * Binds the dialog_notifi layout, keeping references to a confirm button, an avatar image and two
 * text views under a RelativeLayout root. Inflating and binding follow one path: the layout is
 * inflated detached, attached only if asked, then bind resolves each child by ID. The first child
 * that cannot be found ends the lookup with a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class DialogNotifiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button dialogPositive;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tip01;

  @NonNull
  public final TextView tip02;

  public DialogNotifiBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogPositive,
      @NonNull ImageView ivAvatar, @NonNull TextView tip01, @NonNull TextView tip02) {
    this.rootView = rootView;
    this.dialogPositive = dialogPositive;
    this.ivAvatar = ivAvatar;
    this.tip01 = tip01;
    this.tip02 = tip02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is set to false so that the returned view is the dialog root itself. The parent is
    // still passed so that it supplies matching layout params. Calling with attachToParent true
    // and a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_notifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that failed. For example, if tip01 is missing, the message names tip01, and
    // tip02 is never searched for.
    missingId:
    {
      id = R.id.dialog_positive;
      Button dialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositive == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tip01;
      TextView tip01 = ViewBindings.findChildViewById(rootView, id);
      if (tip01 == null) {
        break missingId;
      }

      id = R.id.tip02;
      TextView tip02 = ViewBindings.findChildViewById(rootView, id);
      if (tip02 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of any other type throws ClassCastException
      // here.
      return new DialogNotifiBinding((RelativeLayout) rootView, dialogPositive, ivAvatar, tip01,
          tip02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
