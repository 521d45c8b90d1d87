/*
 * Binds the dialog_serach_result_layout layout to a close icon and two camera entries. Each entry
 * is built from a RelativeLayout container, a number text, an icon and a type text. Callers either
 * inflate the layout or hand an existing root to bind, and both paths end in bind. bind resolves
 * nine ids one after another and returns the binding only when every id is found, otherwise it
 * throws for the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class SearchResultDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout camera1Layout;

  @NonNull
  public final AppCompatTextView camera1Number;

  @NonNull
  public final RelativeLayout camera2Layout;

  @NonNull
  public final AppCompatTextView camera2Number;

  @NonNull
  public final AppCompatImageView closeDialogIv;

  @NonNull
  public final AppCompatImageView deviceIcon1Iv;

  /**
   * This field is filled from R.id.device_icon_iv, while deviceIcon1Iv comes from
   * R.id.device_icon1_iv, so the two names differ only by the digit.
   */
  @NonNull
  public final AppCompatImageView deviceIconIv;

  @NonNull
  public final AppCompatTextView deviceType1Tv;

  @NonNull
  public final AppCompatTextView deviceType2Tv;

  public SearchResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout camera1Layout, @NonNull AppCompatTextView camera1Number,
      @NonNull RelativeLayout camera2Layout, @NonNull AppCompatTextView camera2Number,
      @NonNull AppCompatImageView closeDialogIv, @NonNull AppCompatImageView deviceIcon1Iv,
      @NonNull AppCompatImageView deviceIconIv, @NonNull AppCompatTextView deviceType1Tv,
      @NonNull AppCompatTextView deviceType2Tv) {
    this.rootView = rootView;
    this.camera1Layout = camera1Layout;
    this.camera1Number = camera1Number;
    this.camera2Layout = camera2Layout;
    this.camera2Number = camera2Number;
    this.closeDialogIv = closeDialogIv;
    this.deviceIcon1Iv = deviceIcon1Iv;
    this.deviceIconIv = deviceIconIv;
    this.deviceType1Tv = deviceType1Tv;
    this.deviceType2Tv = deviceType2Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the inflated root. The manual addView below runs only
    // when attachToParent is true, and then a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_serach_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. If all camera1 views are present but camera2_layout is missing,
    // the block breaks at the third lookup and the exception names camera2_layout's resource.
    missingId: {
      id = R.id.camera1_layout;
      RelativeLayout camera1Layout = ViewBindings.findChildViewById(rootView, id);
      if (camera1Layout == null) {
        break missingId;
      }

      id = R.id.camera1_number;
      AppCompatTextView camera1Number = ViewBindings.findChildViewById(rootView, id);
      if (camera1Number == null) {
        break missingId;
      }

      id = R.id.camera2_layout;
      RelativeLayout camera2Layout = ViewBindings.findChildViewById(rootView, id);
      if (camera2Layout == null) {
        break missingId;
      }

      id = R.id.camera2_number;
      AppCompatTextView camera2Number = ViewBindings.findChildViewById(rootView, id);
      if (camera2Number == null) {
        break missingId;
      }

      id = R.id.close_dialog_iv;
      AppCompatImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.device_icon1_iv;
      AppCompatImageView deviceIcon1Iv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon1Iv == null) {
        break missingId;
      }

      id = R.id.device_icon_iv;
      AppCompatImageView deviceIconIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconIv == null) {
        break missingId;
      }

      id = R.id.device_type1_tv;
      AppCompatTextView deviceType1Tv = ViewBindings.findChildViewById(rootView, id);
      if (deviceType1Tv == null) {
        break missingId;
      }

      id = R.id.device_type2_tv;
      AppCompatTextView deviceType2Tv = ViewBindings.findChildViewById(rootView, id);
      if (deviceType2Tv == null) {
        break missingId;
      }

      // The argument order matches the field order. Swapping two arguments of the same type, such
      // as camera1Number and deviceType1Tv, would still compile but would bind the wrong views.
      return new SearchResultDialogBinding((ConstraintLayout) rootView, camera1Layout, camera1Number,
          camera2Layout, camera2Number, closeDialogIv, deviceIcon1Iv, deviceIconIv, deviceType1Tv,
          deviceType2Tv);
    }
    // getResourceName gives the package:type/entry form of the failing id, which is appended to
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
