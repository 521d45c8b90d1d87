/*
 * Binds the message month title layout, keeping its ConstraintLayout root and the single TextView
 * for the month. The inflate overloads lead into bind, which either finds that TextView and
 * returns the binding or throws an exception naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GatewayIotMsgTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageMonthTv;

  public GatewayIotMsgTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageMonthTv) {
    this.rootView = rootView;
    this.messageMonthTv = messageMonthTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayIotMsgTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayIotMsgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so passing attachToParent as true also requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.gateway_iot_msg_item_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayIotMsgTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.message_month_tv;
      TextView messageMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (messageMonthTv == null) {
        break missingId;
      }

      return new GatewayIotMsgTitleBinding((ConstraintLayout) rootView, messageMonthTv);
    }
    // Converts the id of the failed lookup, which here can only be R.id.message_month_tv, to its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
