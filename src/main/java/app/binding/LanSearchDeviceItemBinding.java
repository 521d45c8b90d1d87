/*
 * Binds one LAN search result row. The row has an add button, an icon, three text views for the
 * device's id, IP and type, a divider, and the layout grouping the texts. inflate creates the row,
 * attaches it if asked, then calls bind. bind checks the seven children in order and either builds
 * the binding or throws NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LanSearchDeviceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addDeviceButton;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final TextView deviceIpText;

  @NonNull
  public final TextView deviceTypeText;

  /**
   * Kept as a plain View because it only needs to be located, not typed. Its id comes from a
   * different resource class than the other children.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout textContentLayout;

  public LanSearchDeviceItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull Button addDeviceButton, @NonNull ImageView deviceIcon,
                                    @NonNull TextView deviceIdText, @NonNull TextView deviceIpText,
                                    @NonNull TextView deviceTypeText, @NonNull View divider,
                                    @NonNull LinearLayout textContentLayout) {
    this.rootView = rootView;
    this.addDeviceButton = addDeviceButton;
    this.deviceIcon = deviceIcon;
    this.deviceIdText = deviceIdText;
    this.deviceIpText = deviceIpText;
    this.deviceTypeText = deviceTypeText;
    this.divider = divider;
    this.textContentLayout = textContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, sets the row's layout params only. addView below attaches just when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.lansearch_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanSearchDeviceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in constructor argument order. The first null breaks out with id left on that
    // view.
    missingId: {
      id = R.id.add_device_btn;
      Button addDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceButton == null) {
        break missingId;
      }

      id = R.id.device_icon_iv;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      TextView deviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdText == null) {
        break missingId;
      }

      id = R.id.device_ip_tv;
      TextView deviceIpText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIpText == null) {
        break missingId;
      }

      id = R.id.device_type_tv;
      TextView deviceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeText == null) {
        break missingId;
      }

      // Unlike the other ids, line is resolved through a separate R class, so the row layout must
      // contain a view carrying that shared id.
      id = com.hm.base.R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_content_layout;
      LinearLayout textContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (textContentLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the row layout's root must be of that type or
      // this line throws ClassCastException.
      return new LanSearchDeviceItemBinding((ConstraintLayout) rootView, addDeviceButton, deviceIcon,
          deviceIdText, deviceIpText, deviceTypeText, divider, textContentLayout);
    }
    // The root's Resources resolve the name for every id here, including the shared line id, since
    // library resources are merged into the app's resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
