/*
 * Wraps the associated_camera_layout views so callers get seven typed children plus the
 * ConstraintLayout root without calling findViewById themselves. Both inflate overloads create the
 * view tree detached, optionally add it to a parent, then hand it to bind. bind is also the entry
 * point for a tree inflated elsewhere. It resolves the ids one after another into locals and
 * builds the binding only when every lookup succeeds. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id it failed to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AssociatedCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView dacTypeIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final RelativeLayout imgIcon;

  @NonNull
  public final TextView pairDescTv;

  @NonNull
  public final RelativeLayout pairDeviceRl;

  @NonNull
  public final Button resetNextBtn;

  public AssociatedCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView dacTypeIv, @NonNull TextView deviceNameTv, @NonNull RelativeLayout imgIcon,
      @NonNull TextView pairDescTv, @NonNull RelativeLayout pairDeviceRl,
      @NonNull Button resetNextBtn) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dacTypeIv = dacTypeIv;
    this.deviceNameTv = deviceNameTv;
    this.imgIcon = imgIcon;
    this.pairDescTv = pairDescTv;
    this.pairDeviceRl = pairDeviceRl;
    this.resetNextBtn = resetNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is attached
   * nowhere.
   */
  @NonNull
  public static AssociatedCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssociatedCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.associated_camera_layout, parent, false);
    // A non-null parent is required when attachToParent is true. addView runs before bind, so if a
    // child is missing, bind throws but the root stays added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssociatedCameraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: when only reset_next_btn is absent, the first six lookups succeed, id is left at
    // R.id.reset_next_btn, and the error names that entry.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.dac_type_iv;
      ImageView dacTypeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dacTypeIv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.img_icon;
      // A view with this id that is not a RelativeLayout passes the null check but fails this cast
      // with a ClassCastException.
      RelativeLayout imgIcon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.pair_desc_tv;
      TextView pairDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pairDescTv == null) {
        break missingId;
      }

      id = R.id.pair_device_rl;
      RelativeLayout pairDeviceRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pairDeviceRl == null) {
        break missingId;
      }

      id = R.id.reset_next_btn;
      Button resetNextBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (resetNextBtn == null) {
        break missingId;
      }

      return new AssociatedCameraBinding((ConstraintLayout) rootView, arrow, dacTypeIv, deviceNameTv,
          imgIcon, pairDescTv, pairDeviceRl, resetNextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
