/*
 * Gives typed access to the views of bind_phone_layout: the area_cede views, the phone-number and
 * verify-code edit fields, the select_phone_area views, the send_verify_code text and the confirm
 * button. inflate creates the layout and passes its root to bind. bind looks up each of the nine
 * required children by id in a fixed order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first id not found. The fields never
 * change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class BindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaCedeLayout;

  @NonNull
  public final TextView areaCedeName;

  @NonNull
  public final TextView areaCedeTv;

  /**
   * Bound to the confirm_btn id. The field name differs from the id, so renaming the id in the
   * layout means updating bind.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText phoneNumberEdit;

  @NonNull
  public final RelativeLayout selectPhoneArea;

  /**
   * Bound to the select_phone_area_iv id, which also differs from the field name.
   */
  @NonNull
  public final ImageView selectPhoneAreaIcon;

  @NonNull
  public final TextView sendVerifyCode;

  @NonNull
  public final EditText verifyCodeEdit;

  public BindPhoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout areaCedeLayout,
      @NonNull TextView areaCedeName, @NonNull TextView areaCedeTv, @NonNull Button confirmButton,
      @NonNull EditText phoneNumberEdit, @NonNull RelativeLayout selectPhoneArea,
      @NonNull ImageView selectPhoneAreaIcon, @NonNull TextView sendVerifyCode,
      @NonNull EditText verifyCodeEdit) {
    this.rootView = rootView;
    this.areaCedeLayout = areaCedeLayout;
    this.areaCedeName = areaCedeName;
    this.areaCedeTv = areaCedeTv;
    this.confirmButton = confirmButton;
    this.phoneNumberEdit = phoneNumberEdit;
    this.selectPhoneArea = selectPhoneArea;
    this.selectPhoneAreaIcon = selectPhoneAreaIcon;
    this.sendVerifyCode = sendVerifyCode;
    this.verifyCodeEdit = verifyCodeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater's return value as the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.bind_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. On a break it still holds the id that just failed,
    // which the code after the labeled block reports.
    int id;
    missingId: {
      id = R.id.area_cede_layout;
      LinearLayout areaCedeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeLayout == null) {
        break missingId;
      }

      id = R.id.area_cede_name;
      TextView areaCedeName = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeName == null) {
        break missingId;
      }

      id = R.id.area_cede_tv;
      TextView areaCedeTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeTv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.phone_number_edit;
      EditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.select_phone_area;
      RelativeLayout selectPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoneArea == null) {
        break missingId;
      }

      id = R.id.select_phone_area_iv;
      ImageView selectPhoneAreaIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoneAreaIcon == null) {
        break missingId;
      }

      id = R.id.send_verify_code;
      TextView sendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (sendVerifyCode == null) {
        break missingId;
      }

      id = R.id.verify_code_edit;
      EditText verifyCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEdit == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A layout whose root is another type fails here with
      // ClassCastException rather than the NullPointerException below.
      return new BindPhoneBinding((LinearLayout) rootView, areaCedeLayout, areaCedeName, areaCedeTv,
          confirmButton, phoneNumberEdit, selectPhoneArea, selectPhoneAreaIcon, sendVerifyCode,
          verifyCodeEdit);
    }
    // Only reached by a break. For example, if the verify_code_edit lookup fails, every earlier
    // lookup has already succeeded and the message names verify_code_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
