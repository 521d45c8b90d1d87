/*
 * Wraps the share-device settings layout so callers reach its seven child views through final
 * fields instead of repeated lookups. inflate turns the layout into a view tree and hands the root
 * to bind. bind looks up each child in a fixed order and either returns a complete binding or
 * throws for the first id it cannot find. Every field is assigned once in the constructor and
 * never changes afterwards.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrelia.hubiotmodule.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeviceShareSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow1;

  /**
   * Typed as a plain TextView, so bind accepts any TextView or subclass under this id; another
   * view type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView deleteShareDeviceBtn;

  @NonNull
  public final AppCompatTextView fourGNetworkTv;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies bind.
   */
  @NonNull
  public final View line7;

  @NonNull
  public final AppCompatTextView remainingFlowTv;

  @NonNull
  public final AppCompatImageView setting4gIconIv;

  @NonNull
  public final RelativeLayout setting4gLayout;

  public DeviceShareSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow1, @NonNull TextView deleteShareDeviceBtn,
      @NonNull AppCompatTextView fourGNetworkTv, @NonNull View line7,
      @NonNull AppCompatTextView remainingFlowTv, @NonNull AppCompatImageView setting4gIconIv,
      @NonNull RelativeLayout setting4gLayout) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.deleteShareDeviceBtn = deleteShareDeviceBtn;
    this.fourGNetworkTv = fourGNetworkTv;
    this.line7 = line7;
    this.remainingFlowTv = remainingFlowTv;
    this.setting4gIconIv = setting4gIconIv;
    this.setting4gLayout = setting4gLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceShareSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceShareSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind checks only ids and the root type, so any layout with these seven ids and a
    // ConstraintLayout root would bind as well.
    View root = inflater.inflate(R.layout.setting_device_share_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here, after inflation has already
      // happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceShareSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Every failed lookup breaks out of this labelled block to the single error path below,
    // skipping the constructor call.
    missingId: {
      id = R.id.arrow1;
      AppCompatImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.delete_share_device_btn;
      TextView deleteShareDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteShareDeviceBtn == null) {
        break missingId;
      }

      id = R.id.four_g_network_tv;
      AppCompatTextView fourGNetworkTv = ViewBindings.findChildViewById(rootView, id);
      if (fourGNetworkTv == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.remaining_flow_tv;
      AppCompatTextView remainingFlowTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingFlowTv == null) {
        break missingId;
      }

      id = R.id.setting_4g_icon_iv;
      AppCompatImageView setting4gIconIv = ViewBindings.findChildViewById(rootView, id);
      if (setting4gIconIv == null) {
        break missingId;
      }

      id = R.id.setting_4g_layout;
      RelativeLayout setting4gLayout = ViewBindings.findChildViewById(rootView, id);
      if (setting4gLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root cast still requires a
      // ConstraintLayout root.
      return new DeviceShareSettingBinding((ConstraintLayout) rootView, arrow1, deleteShareDeviceBtn,
          fourGNetworkTv, line7, remainingFlowTv, setting4gIconIv, setting4gLayout);
    }
    // Example: if setting_4g_icon_iv is absent, the five earlier lookups succeed, id holds the
    // icon's id, and the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
