/*
 * Binds the device add-mode item, which holds two text views and two image views found under a
 * ConstraintLayout root. Callers either inflate the layout through inflate, which delegates to
 * bind, or call bind on a view inflated elsewhere. Both paths end with the same lookup of four
 * children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * A view binding implementation for DeviceAddModeItemBinding.
 */
public final class DeviceAddModeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addDeviceModeContentTv;

  @NonNull
  public final TextView addDeviceModeTitleTv;

  @NonNull
  public final ImageView addModeImgIv;

  @NonNull
  public final ImageView gotoDeviceAddMode;

  /**
   * Takes views that are already resolved; it is normally reached through bind, which guarantees
   * none of them is null.
   */
  public DeviceAddModeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addDeviceModeContentTv, @NonNull TextView addDeviceModeTitleTv,
      @NonNull ImageView addModeImgIv, @NonNull ImageView gotoDeviceAddMode) {
    this.rootView = rootView;
    this.addDeviceModeContentTv = addDeviceModeContentTv;
    this.addDeviceModeTitleTv = addDeviceModeTitleTv;
    this.addModeImgIv = addModeImgIv;
    this.gotoDeviceAddMode = gotoDeviceAddMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAddModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the view afterwards only when asked. The returned
   * binding's root is therefore the same view in both cases.
   */
  @NonNull
  public static DeviceAddModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_add_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAddModeItemBinding bind(@NonNull View rootView) {
    // Only the most recently attempted ID is kept. The labeled block's break jumps past the return
    // to the error path below.
    int id;
    missingId: {
      // Content text is checked first, then the title, the image and the goto image. The first one
      // absent decides the message.
      id = R.id.add_device_mode_content_tv;
      TextView addDeviceModeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceModeContentTv == null) {
        break missingId;
      }

      id = R.id.add_device_mode_title_tv;
      TextView addDeviceModeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceModeTitleTv == null) {
        break missingId;
      }

      id = R.id.add_mode_img_iv;
      ImageView addModeImgIv = ViewBindings.findChildViewById(rootView, id);
      if (addModeImgIv == null) {
        break missingId;
      }

      id = R.id.goto_device_add_mode;
      ImageView gotoDeviceAddMode = ViewBindings.findChildViewById(rootView, id);
      if (gotoDeviceAddMode == null) {
        break missingId;
      }

      return new DeviceAddModeItemBinding((ConstraintLayout) rootView, addDeviceModeContentTv,
          addDeviceModeTitleTv, addModeImgIv, gotoDeviceAddMode);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
