/*
 * Holds three child views of an item layout: an arrow image and two text views. inflate always
 * inflates without attaching, adds the root to the parent only when attachToParent is true, and
 * then hands off to bind. bind looks each child up by id in a fixed order and returns a binding
 * only when all three are found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeviceChannelConfigItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatTextView channelNameText;

  @NonNull
  public final AppCompatTextView subDeviceNameText;

  public DeviceChannelConfigItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImage, @NonNull AppCompatTextView channelNameText,
      @NonNull AppCompatTextView subDeviceNameText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.channelNameText = channelNameText;
    this.subDeviceNameText = subDeviceNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChannelConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChannelConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_channel_config_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChannelConfigItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps straight to the error path, with id still holding the id that was
    // missing. If arrow is found but channel_name is not, id holds channel_name's id and the
    // exception message names that resource. The root must be a ConstraintLayout or the cast
    // fails.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.channel_name;
      AppCompatTextView channelNameText = ViewBindings.findChildViewById(rootView, id);
      if (channelNameText == null) {
        break missingId;
      }

      id = R.id.sub_device_name;
      AppCompatTextView subDeviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (subDeviceNameText == null) {
        break missingId;
      }

      return new DeviceChannelConfigItemBinding((ConstraintLayout) rootView, arrowImage,
          channelNameText, subDeviceNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
