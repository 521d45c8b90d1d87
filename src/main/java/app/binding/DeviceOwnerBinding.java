/*
 * Holds typed references to the four views of the device-owner screen: a LinearLayout root, a tips
 * TextView, a QR code ImageView and a refresh Button. Either inflate overload creates the layout
 * and hands its root to bind. bind looks up each child by id and either builds the binding or
 * throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class DeviceOwnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button refreshQrcodeBtn;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final TextView ownerChangeTips;

  public DeviceOwnerBinding(@NonNull LinearLayout rootView, @NonNull TextView ownerChangeTips,
      @NonNull ImageView qrcodeIv, @NonNull Button refreshQrcodeBtn) {
    this.rootView = rootView;
    this.refreshQrcodeBtn = refreshQrcodeBtn;
    this.qrcodeIv = qrcodeIv;
    this.ownerChangeTips = ownerChangeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the root layout params from
    // the parent while still returning the layout root, which bind needs. Attaching is done
    // separately below, so a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceOwnerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in this order and stop at the first miss, so if both qrcode_iv and
    // refresh_qrcode_btn were absent the error would name qrcode_iv.
    missingId: {
      id = R.id.owner_change_tips;
      TextView ownerChangeTips = ViewBindings.findChildViewById(rootView, id);
      if (ownerChangeTips == null) {
        break missingId;
      }

      id = R.id.qrcode_iv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.refresh_qrcode_btn;
      Button refreshQrcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshQrcodeBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DeviceOwnerBinding((LinearLayout) rootView, ownerChangeTips, qrcodeIv,
          refreshQrcodeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
