/*
 * Binds the activity_nvr_alarm_setting layout as a view binding that holds a LinearLayoutCompat
 * and a RecyclerView. inflate inflates without attaching, adds the root to parent when asked, and
 * passes it to bind. bind requires both children and a ConstraintLayout root, and otherwise
 * throws.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class NvrAlarmSettingBinding implements ViewBinding {
      @NonNull
      public final ConstraintLayout rootView;

      @NonNull
      public final LinearLayoutCompat notSubdeviceLayout;

      @NonNull
      public final RecyclerView subDeviceList;

      public NvrAlarmSettingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat notSubdeviceLayout,
                                    @NonNull RecyclerView subDeviceList) {
            this.rootView = rootView;
            this.notSubdeviceLayout = notSubdeviceLayout;
            this.subDeviceList = subDeviceList;
      }

      @Override
      @NonNull
      public ConstraintLayout getRoot() {
            return rootView;
      }

      @NonNull
      public static NvrAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
      }

      @NonNull
      public static NvrAlarmSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
            // The inflater never attaches the view, so bind receives the layout root.
            // attachToParent true requires a non-null parent for addView.
            View root = inflater.inflate(R.layout.activity_nvr_alarm_setting, parent, false);
            if (attachToParent) {
                  parent.addView(root);
            }
            return bind(root);
      }

      @NonNull
      public static NvrAlarmSettingBinding bind(@NonNull View rootView) {
            // On a missing view the block is left with id holding that view's id.
            int id;
            // Lookups run in order, so if both children are missing the error names
            // not_subdevice_layout, the first one checked.
            missingId:
            {
                  id = R.id.not_subdevice_layout;
                  LinearLayoutCompat notSubdeviceLayout = ViewBindings.findChildViewById(rootView, id);
                  if (notSubdeviceLayout == null) {
                        break missingId;
                  }

                  id = R.id.sub_device_list;
                  RecyclerView subDeviceList = ViewBindings.findChildViewById(rootView, id);
                  if (subDeviceList == null) {
                        break missingId;
                  }

                  // Reached only when both children were found. The root cast throws
                  // ClassCastException if bind was given a view that is not a ConstraintLayout.
                  return new NvrAlarmSettingBinding((ConstraintLayout) rootView, notSubdeviceLayout, subDeviceList);
            }
            // Converts the id left in id into its resource name for the exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
