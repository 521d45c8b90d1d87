/*
 * Wraps the AP password setting layout, whose ConstraintLayout root holds a button, an EditText,
 * the LinearLayout around it and an image view. inflate builds the tree from the layout resource
 * and hands it to bind, which resolves the four children once and stores them in final fields for
 * the caller to wire up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ApPasswordSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton finishButton;

  @NonNull
  public final EditText apPasswordEdit;

  @NonNull
  public final LinearLayout enterApPasswordLayout;

  @NonNull
  public final AppCompatImageView hidePasswordImg;

  public ApPasswordSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton finishButton, @NonNull EditText apPasswordEdit,
      @NonNull LinearLayout enterApPasswordLayout, @NonNull AppCompatImageView hidePasswordImg) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.apPasswordEdit = apPasswordEdit;
    this.enterApPasswordLayout = enterApPasswordLayout;
    this.hidePasswordImg = hidePasswordImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned root is this layout rather than parent; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.ap_password_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApPasswordSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing id, which stays in id for the error
    // below. A tree that lacks both btn_finish and hide_password reports only btn_finish.
    missingId: {
      id = R.id.btn_finish;
      AppCompatButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.edit_ap_password;
      EditText apPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (apPasswordEdit == null) {
        break missingId;
      }

      id = R.id.enter_ap_password;
      LinearLayout enterApPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterApPasswordLayout == null) {
        break missingId;
      }

      id = R.id.hide_password;
      AppCompatImageView hidePasswordImg = ViewBindings.findChildViewById(rootView, id);
      if (hidePasswordImg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // all four children were found.
      return new ApPasswordSettingBinding((ConstraintLayout) rootView, finishButton, apPasswordEdit,
          enterApPasswordLayout, hidePasswordImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
