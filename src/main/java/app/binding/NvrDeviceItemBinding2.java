/*
 * Holds the views of a device list item: an icon, a device name, a count text and a text for the
 * name it is shared from. The inflate overloads create the item and pass it to bind, which looks
 * up the four children in order and throws on the first missing one. The object keeps only these
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class NvrDeviceItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deviceCountTv;

  @NonNull
  public final AppCompatImageView deviceIconIv;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatTextView shareFromName;

  /**
   * Stores the views as given; nothing here checks that they belong to one tree.
   */
  public NvrDeviceItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deviceCountTv, @NonNull AppCompatImageView deviceIconIv,
      @NonNull AppCompatTextView deviceName, @NonNull AppCompatTextView shareFromName) {
    this.rootView = rootView;
    this.deviceCountTv = deviceCountTv;
    this.deviceIconIv = deviceIconIv;
    this.deviceName = deviceName;
    this.shareFromName = shareFromName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvrDeviceItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvrDeviceItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit it, which matters for
    // list rows; attaching happens only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.nvr_device_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvrDeviceItemBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order device_count_tv, device_icon_iv, device_name, share_from_name; if
    // device_icon_iv is missing, the error names it and the last two are never searched.
    missingId: {
      id = R.id.device_count_tv;
      AppCompatTextView deviceCountTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceCountTv == null) {
        break missingId;
      }

      id = R.id.device_icon_iv;
      AppCompatImageView deviceIconIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconIv == null) {
        break missingId;
      }

      id = R.id.device_name;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.share_from_name;
      AppCompatTextView shareFromName = ViewBindings.findChildViewById(rootView, id);
      if (shareFromName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new NvrDeviceItemBinding2((ConstraintLayout) rootView, deviceCountTv, deviceIconIv,
          deviceName, shareFromName);
    }
    // A missing device_name, for example, yields "Missing required view with ID: " followed by
    // that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
