/*
 * Binds a Bluetooth search result row. inflate creates the layout detached, optionally adds it to
 * the parent, and hands it to bind. bind fetches the icon, the "more" image and the name text by
 * ID in a fixed order. A missing child stops binding with an exception naming that ID, so callers
 * get either a fully populated binding or none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * A view binding implementation for BluetoothSearchResultItemBinding.
 */
public final class BluetoothSearchResultItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deviceIconIv;

  @NonNull
  public final AppCompatImageView deviceMoreIv;

  @NonNull
  public final TextView deviceNameTv;

  public BluetoothSearchResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deviceIconIv, @NonNull AppCompatImageView deviceMoreIv,
      @NonNull TextView deviceNameTv) {
    this.rootView = rootView;
    this.deviceIconIv = deviceIconIv;
    this.deviceMoreIv = deviceMoreIv;
    this.deviceNameTv = deviceNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When a parent is given, the inflater
   * still derives layout params from it.
   */
  @NonNull
  public static BluetoothSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bluetooth_search_result_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothSearchResultItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching and breaks out on null. Lookups run in field order, so
    // if both the icon and the name are absent, the error reports device_icon_iv.
    missingId: {
      id = R.id.device_icon_iv;
      AppCompatImageView deviceIconIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconIv == null) {
        break missingId;
      }

      id = R.id.device_more_iv;
      AppCompatImageView deviceMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceMoreIv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException.
      return new BluetoothSearchResultItemBinding((ConstraintLayout) rootView, deviceIconIv,
          deviceMoreIv, deviceNameTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
