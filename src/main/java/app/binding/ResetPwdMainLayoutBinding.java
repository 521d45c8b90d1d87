/*
 * Holds typed references to the reset_pwd_main_layout layout: a RelativeLayout root, seven plain
 * child views and a nested binding for the included title bar. Both inflate overloads end in bind.
 * bind looks up eight children by ID in order and throws with the name of the first missing one.
 * Only when all are found is the title bar view passed to CustomTitleBarBinding.bind and the
 * object built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetPwdMainLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout areaCedeLayout;

  @NonNull
  public final TextView areaCedeTv;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final EditText phoneNumberEdit;

  @NonNull
  public final ImageView phoneNumberImg;

  @NonNull
  public final Button resetNextBtn;

  @NonNull
  public final RelativeLayout selectPhoneArea;

  /**
   * This field is a binding for the included title bar, not the bar's View itself.
   */
  @NonNull
  public final CustomTitleBarBinding titleLayout;

  public ResetPwdMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout areaCedeLayout, @NonNull TextView areaCedeTv,
      @NonNull FrameLayout mainLayout, @NonNull EditText phoneNumberEdit,
      @NonNull ImageView phoneNumberImg, @NonNull Button resetNextBtn,
      @NonNull RelativeLayout selectPhoneArea, @NonNull CustomTitleBarBinding titleLayout) {
    this.rootView = rootView;
    this.areaCedeLayout = areaCedeLayout;
    this.areaCedeTv = areaCedeTv;
    this.mainLayout = mainLayout;
    this.phoneNumberEdit = phoneNumberEdit;
    this.phoneNumberImg = phoneNumberImg;
    this.resetNextBtn = resetNextBtn;
    this.selectPhoneArea = selectPhoneArea;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPwdMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params built for a container, and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent is honoured by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.reset_pwd_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id on the first missing view, and later
    // lookups are skipped.
    missingId: {
      id = R.id.area_cede_layout;
      LinearLayout areaCedeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeLayout == null) {
        break missingId;
      }

      id = R.id.area_cede_tv;
      TextView areaCedeTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeTv == null) {
        break missingId;
      }

      id = R.id.main_layout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_edit;
      EditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_img;
      ImageView phoneNumberImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberImg == null) {
        break missingId;
      }

      id = R.id.reset_next_btn;
      Button resetNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetNextBtn == null) {
        break missingId;
      }

      id = R.id.select_phone_area;
      RelativeLayout selectPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoneArea == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The title bar is looked up as a plain View because only its binding, built next, is
      // stored.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // This runs only after all eight lookups have succeeded, so a missing title bar never
      // reaches it.
      CustomTitleBarBinding binding_titleLayout = CustomTitleBarBinding.bind(titleLayout);

      return new ResetPwdMainLayoutBinding((RelativeLayout) rootView, areaCedeLayout, areaCedeTv,
          mainLayout, phoneNumberEdit, phoneNumberImg, resetNextBtn, selectPhoneArea,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the failed ID, which getResourceName derives from
    // the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
