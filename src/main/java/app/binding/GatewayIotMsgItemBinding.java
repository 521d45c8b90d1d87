/*
 * Wraps one IoT message row of the gateway list: a CheckBox indicator plus content and date text
 * views inside a ConstraintLayout root. bind finds the three children by id and throws a
 * NullPointerException naming the first missing one. The inflate overloads inflate the row
 * detached, add it to the parent on request and return bind's result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class GatewayIotMsgItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox indicator;

  @NonNull
  public final TextView msgContentTv;

  @NonNull
  public final TextView msgDateTv;

  public GatewayIotMsgItemBinding(@NonNull ConstraintLayout root, @NonNull CheckBox indicator,
      @NonNull TextView msgContentTv, @NonNull TextView msgDateTv) {
    this.root = root;
    this.indicator = indicator;
    this.msgContentTv = msgContentTv;
    this.msgDateTv = msgDateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GatewayIotMsgItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was
    // null.
    int id;
    missingId: {
      id = R.id.indicator;
      // The indicator is a CheckBox, so its checked state lives on the view itself, and this
      // binding keeps no separate selection state.
      CheckBox indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.msg_content_tv;
      TextView msgContentTv = ViewBindings.findChildViewById(rootView, R.id.msg_content_tv);
      if (msgContentTv == null) {
        break missingId;
      }

      id = R.id.msg_date_tv;
      TextView msgDateTv = ViewBindings.findChildViewById(rootView, R.id.msg_date_tv);
      if (msgDateTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a ConstraintLayout or a
      // ClassCastException is thrown.
      return new GatewayIotMsgItemBinding((ConstraintLayout) rootView, indicator, msgContentTv,
          msgDateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GatewayIotMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the row gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayIotMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gateway_iot_msg_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
