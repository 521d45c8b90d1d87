/*
 * Wraps the ap_setting_two layout so callers get typed references to its root ConstraintLayout and
 * its child views instead of calling findViewById. Either inflate variant builds the view tree and
 * hands its root to bind, which looks up each child by id and only then calls the constructor. A
 * binding returned by bind therefore has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApSettingTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView deviceApInfuse;

  @NonNull
  public final ImageView deviceApIv;

  @NonNull
  public final ImageView deviceApIv2;

  /**
   * Declared as plain View, so only the View API is available without a cast; the lookup in bind
   * accepts whatever view class the layout puts under device_ap_tip_root.
   */
  @NonNull
  public final View deviceApTipRoot;

  @NonNull
  public final TextView deviceApTipTv1;

  @NonNull
  public final TextView deviceApTipTv2;

  @NonNull
  public final TextView deviceApTv;

  @NonNull
  public final TextView deviceApTv2;

  @NonNull
  public final TextView notFindHotspot;

  @NonNull
  public final Button systemWifiBtn;

  public ApSettingTwoBinding(@NonNull ConstraintLayout root, @NonNull TextView deviceApInfuse,
      @NonNull ImageView deviceApIv, @NonNull ImageView deviceApIv2, @NonNull View deviceApTipRoot,
      @NonNull TextView deviceApTipTv1, @NonNull TextView deviceApTipTv2,
      @NonNull TextView deviceApTv, @NonNull TextView deviceApTv2, @NonNull TextView notFindHotspot,
      @NonNull Button systemWifiBtn) {
    this.root = root;
    this.deviceApInfuse = deviceApInfuse;
    this.deviceApIv = deviceApIv;
    this.deviceApIv2 = deviceApIv2;
    this.deviceApTipRoot = deviceApTipRoot;
    this.deviceApTipTv1 = deviceApTipTv1;
    this.deviceApTipTv2 = deviceApTipTv2;
    this.deviceApTv = deviceApTv;
    this.deviceApTv2 = deviceApTv2;
    this.notFindHotspot = notFindHotspot;
    this.systemWifiBtn = systemWifiBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ApSettingTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApSettingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns the parent instead of
    // the layout root, and bind would then search and cast the wrong view. The parent is still
    // passed so the root's LayoutParams are built for it.
    View root = inflater.inflate(R.layout.ap_setting_two, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApSettingTwoBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code after it, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.device_ap_infuse;
      // findChildViewById returns its match cast to the variable's type, so a view of another
      // class under this id raises ClassCastException here instead of the missing-view error.
      TextView deviceApInfuse = ViewBindings.findChildViewById(rootView, id);
      if (deviceApInfuse == null) {
        break missingId;
      }

      id = R.id.device_ap_iv;
      ImageView deviceApIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceApIv == null) {
        break missingId;
      }

      id = R.id.device_ap_iv_2;
      ImageView deviceApIv2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceApIv2 == null) {
        break missingId;
      }

      id = R.id.device_ap_tip_root;
      View deviceApTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (deviceApTipRoot == null) {
        break missingId;
      }

      id = R.id.device_ap_tip_tv1;
      TextView deviceApTipTv1 = ViewBindings.findChildViewById(rootView, id);
      if (deviceApTipTv1 == null) {
        break missingId;
      }

      id = R.id.device_ap_tip_tv2;
      TextView deviceApTipTv2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceApTipTv2 == null) {
        break missingId;
      }

      id = R.id.device_ap_tv;
      TextView deviceApTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceApTv == null) {
        break missingId;
      }

      id = R.id.device_ap_tv_2;
      TextView deviceApTv2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceApTv2 == null) {
        break missingId;
      }

      id = R.id.not_find_hotspot;
      TextView notFindHotspot = ViewBindings.findChildViewById(rootView, id);
      if (notFindHotspot == null) {
        break missingId;
      }

      id = R.id.system_wifi_btn;
      Button systemWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (systemWifiBtn == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new ApSettingTwoBinding((ConstraintLayout) rootView, deviceApInfuse, deviceApIv,
          deviceApIv2, deviceApTipRoot, deviceApTipTv1, deviceApTipTv2, deviceApTv, deviceApTv2,
          notFindHotspot, systemWifiBtn);
    }
    // getResourceName turns the numeric id into a package:type/name string; for example, if only
    // system_wifi_btn is absent, every earlier lookup passes and the message ends in
    // id/system_wifi_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
