/*
 * Wraps the device offline status layout in a view binding. inflate creates the view tree, and
 * bind looks up its four required children by id, building the binding only when all of them are
 * found. The root must be a LinearLayout. A missing child stops bind with a NullPointerException
 * naming that child's resource.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DeviceOfflineStatusLayoutBinding implements ViewBinding {
      @NonNull
      public final LinearLayout rootView;

      @NonNull
      public final TextView deviceOfflineTime;

      @NonNull
      public final TextView deviceStateTv;

      @NonNull
      public final Button seeHelpBtn;

      @NonNull
      public final Button toRechargeBtn;

      public DeviceOfflineStatusLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceOfflineTime,
                                              @NonNull TextView deviceStateTv, @NonNull Button seeHelpBtn, @NonNull Button toRechargeBtn) {
            this.rootView = rootView;
            this.deviceOfflineTime = deviceOfflineTime;
            this.deviceStateTv = deviceStateTv;
            this.seeHelpBtn = seeHelpBtn;
            this.toRechargeBtn = toRechargeBtn;
      }

      @Override
      @NonNull
      public LinearLayout getRoot() {
            return rootView;
      }

      @NonNull
      public static DeviceOfflineStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
            // Inflates detached, with no parent and no attach.
            return inflate(inflater, null, false);
      }

      @NonNull
      public static DeviceOfflineStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
            // Always passes false and attaches by hand, so bind receives the layout's own root,
            // not the parent that LayoutInflater returns when it attaches. attachToParent true
            // therefore needs a non-null parent.
            View root = inflater.inflate(R.layout.device_offline_status_layout, parent, false);
            if (attachToParent) {
                  parent.addView(root);
            }
            return bind(root);
      }

      @NonNull
      public static DeviceOfflineStatusLayoutBinding bind(@NonNull View rootView) {
            // On a missing view the block is left with id holding that view's id.
            int id;
            // Children are checked in a fixed order, so when several are missing only the first in
            // that order is reported. For example, with both see_help and to_recharge_btn absent,
            // the error names see_help.
            missingId:
            {
                  id = R.id.device_offline_time;
                  TextView deviceOfflineTime = ViewBindings.findChildViewById(rootView, id);
                  if (deviceOfflineTime == null) {
                        break missingId;
                  }

                  id = R.id.device_state_tv;
                  TextView deviceStateTv = ViewBindings.findChildViewById(rootView, id);
                  if (deviceStateTv == null) {
                        break missingId;
                  }

                  id = R.id.see_help;
                  Button seeHelpBtn = ViewBindings.findChildViewById(rootView, id);
                  if (seeHelpBtn == null) {
                        break missingId;
                  }

                  id = R.id.to_recharge_btn;
                  Button toRechargeBtn = ViewBindings.findChildViewById(rootView, id);
                  if (toRechargeBtn == null) {
                        break missingId;
                  }

                  // The cast requires the view given to bind to be a LinearLayout, otherwise it
                  // throws ClassCastException.
                  return new DeviceOfflineStatusLayoutBinding((LinearLayout) rootView, deviceOfflineTime, deviceStateTv,
                          seeHelpBtn, toRechargeBtn);
            }
            // getResourceName turns the numeric id back into its resource name for the error
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
