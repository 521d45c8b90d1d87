/*
 * Gives typed access to the root ConstraintLayout and four child views of the item_gateway_device
 * layout. inflate inflates the layout without attaching, optionally adds it to parent, and passes
 * the root to bind. bind finds the four views in order and throws NullPointerException naming the
 * first missing id; the constructor only stores them.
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

public final class ItemGatewayDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView gateIconIv;

  @NonNull
  public final TextView gateNameTv;

  @NonNull
  public final TextView gateStatusTv;

  @NonNull
  public final TextView gateSubNumTv;

  public ItemGatewayDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gateIconIv, @NonNull TextView gateNameTv, @NonNull TextView gateStatusTv,
      @NonNull TextView gateSubNumTv) {
    this.rootView = rootView;
    this.gateIconIv = gateIconIv;
    this.gateNameTv = gateNameTv;
    this.gateStatusTv = gateStatusTv;
    this.gateSubNumTv = gateSubNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewayDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemGatewayDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching later keeps the returned root as the item view rather than parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_gateway_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewayDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set. For example, a missing gateStatusTv is reported
    // by its name, and gateSubNumTv is never searched.
    missingId: {
      id = R.id.gateIconIv;
      ImageView gateIconIv = ViewBindings.findChildViewById(rootView, R.id.gateIconIv);
      if (gateIconIv == null) {
        break missingId;
      }

      id = R.id.gateNameTv;
      TextView gateNameTv = ViewBindings.findChildViewById(rootView, R.id.gateNameTv);
      if (gateNameTv == null) {
        break missingId;
      }

      id = R.id.gateStatusTv;
      TextView gateStatusTv = ViewBindings.findChildViewById(rootView, R.id.gateStatusTv);
      if (gateStatusTv == null) {
        break missingId;
      }

      id = R.id.gateSubNumTv;
      TextView gateSubNumTv = ViewBindings.findChildViewById(rootView, R.id.gateSubNumTv);
      if (gateSubNumTv == null) {
        break missingId;
      }

      // The three TextView arguments are adjacent and the compiler cannot tell them apart, so
      // their order must match the constructor's.
      return new ItemGatewayDeviceBinding((ConstraintLayout) rootView, gateIconIv, gateNameTv,
          gateStatusTv, gateSubNumTv);
    }
    // Reports the failing id as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
