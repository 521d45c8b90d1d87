/*
 * Wraps one inflated instance of the set-password dialog layout: a ConstraintLayout root with a
 * button group, two buttons, a text view and a check box. inflate produces the root view and
 * delegates to bind. bind looks each child up by id and either returns a filled instance or
 * throws, naming the first child not found. Fields are final and set once in the constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class SetPasswordDialogBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootLayout;

  /**
   * Looked up as a LinearLayout, so a view of another type under this id causes a
   * ClassCastException in bind.
   */
  @NonNull public final LinearLayout buttonGroup;

  @NonNull public final Button gotoSetBtn;

  @NonNull public final TextView ifSetPassword;

  @NonNull public final CheckBox notHintBtn;

  @NonNull public final Button notSetNowBtn;

  public SetPasswordDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout buttonGroup, @NonNull Button gotoSetBtn,
      @NonNull TextView ifSetPassword, @NonNull CheckBox notHintBtn,
      @NonNull Button notSetNowBtn) {
    this.rootLayout = rootLayout;
    this.buttonGroup = buttonGroup;
    this.gotoSetBtn = gotoSetBtn;
    this.ifSetPassword = ifSetPassword;
    this.notHintBtn = notHintBtn;
    this.notSetNowBtn = notSetNowBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached first so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.set_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPasswordDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and its id is reported.
    int id;
    missingId: {
      id = R.id.button_group;
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // Each lookup stores its id first; a break leaves that id for the error message built after
      // the block.
      id = R.id.goto_set_btn;
      Button gotoSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoSetBtn == null) {
        break missingId;
      }

      id = R.id.if_set_password;
      TextView ifSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (ifSetPassword == null) {
        break missingId;
      }

      id = R.id.not_hint_btn;
      CheckBox notHintBtn = ViewBindings.findChildViewById(rootView, id);
      if (notHintBtn == null) {
        break missingId;
      }

      id = R.id.not_set_now_btn;
      Button notSetNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (notSetNowBtn == null) {
        break missingId;
      }

      // Runs only when all five lookups found a view.
      return new SetPasswordDialogBinding((ConstraintLayout) rootView, buttonGroup, gotoSetBtn,
          ifSetPassword, notHintBtn, notSetNowBtn);
    }
    // Resolves the numeric id to its resource name. For example, a layout without the check box
    // reports the not_hint_btn id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
