/*
 * Gives typed access to the five child views of the phone-number binding dialog layout plus its
 * ConstraintLayout root. Both inflate overloads build that layout and pass its root to bind. bind
 * looks the children up by id in a fixed order and returns a filled instance, or throws a
 * NullPointerException naming the first id it could not find; the constructor only stores what
 * bind found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class BindPhoneNumberDialogBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toBindingText;

  public BindPhoneNumberDialogBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView contentText,
      @NonNull View divider, @NonNull TextView titleText,
      @NonNull TextView toBindingText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.divider = divider;
    this.titleText = titleText;
    this.toBindingText = toBindingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneNumberDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneNumberDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching happens
    // below by hand, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.bind_phone_number_new_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneNumberDialogBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that was
      // missing.
      id = R.id.cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The content and line ids come from another R class, yet they are searched under the same
      // root.
      id = com.hm.base.R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = com.hm.base.R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.to_binding;
      TextView toBindingText = ViewBindings.findChildViewById(rootView, id);
      if (toBindingText == null) {
        break missingId;
      }

      return new BindPhoneNumberDialogBinding2((ConstraintLayout) rootView, cancelText, contentText,
          divider, titleText, toBindingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
