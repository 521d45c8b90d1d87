/*
 * Wraps an inflated setting_device_offline_layout tree, rooted in a ConstraintLayout, and exposes
 * nine of its children as fields. inflate creates the tree and hands it to bind, which looks each
 * child up by id in a fixed order. When all are found bind builds the holder; otherwise it throws
 * NullPointerException carrying the resource name of the first id not found, and later ids are
 * never searched.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class SettingDeviceOfflineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow1;

  @NonNull
  public final AppCompatTextView fourGNetworkTv;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View line12;

  @NonNull
  public final TextView offlineDeleteDeviceBtn;

  @NonNull
  public final AppCompatTextView remainingFlowTv;

  @NonNull
  public final AppCompatImageView setting4gIconIv;

  @NonNull
  public final RelativeLayout setting4gLayout;

  @NonNull
  public final AppCompatImageView settingNetworkIv;

  @NonNull
  public final RelativeLayout settingNetworkLayout;

  /**
   * Performs no checks; the non-null guarantee holds for instances built by bind.
   */
  public SettingDeviceOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow1, @NonNull AppCompatTextView fourGNetworkTv,
      @NonNull View line12, @NonNull TextView offlineDeleteDeviceBtn,
      @NonNull AppCompatTextView remainingFlowTv, @NonNull AppCompatImageView setting4gIconIv,
      @NonNull RelativeLayout setting4gLayout, @NonNull AppCompatImageView settingNetworkIv,
      @NonNull RelativeLayout settingNetworkLayout) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.fourGNetworkTv = fourGNetworkTv;
    this.line12 = line12;
    this.offlineDeleteDeviceBtn = offlineDeleteDeviceBtn;
    this.remainingFlowTv = remainingFlowTv;
    this.setting4gIconIv = setting4gIconIv;
    this.setting4gLayout = setting4gLayout;
    this.settingNetworkIv = settingNetworkIv;
    this.settingNetworkLayout = settingNetworkLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any parent and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root while still
    // returning the root, which bind needs as its lookup root.
    View root = inflater.inflate(R.layout.setting_device_offline_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceOfflineBinding bind(@NonNull View rootView) {
    // Looks up each required child; stops at the first missing one and reports its id.
    int id;
    // A failed lookup breaks out before the return with id still set to that lookup; for example,
    // if arrow1 and four_g_network_tv are found but line12 is not, the message names line12.
    missingId: {
      id = R.id.arrow1;
      AppCompatImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.four_g_network_tv;
      AppCompatTextView fourGNetworkTv = ViewBindings.findChildViewById(rootView, id);
      if (fourGNetworkTv == null) {
        break missingId;
      }

      id = R.id.line12;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.offline_delete_device_btn;
      TextView offlineDeleteDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (offlineDeleteDeviceBtn == null) {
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

      id = R.id.setting_network_iv;
      AppCompatImageView settingNetworkIv = ViewBindings.findChildViewById(rootView, id);
      if (settingNetworkIv == null) {
        break missingId;
      }

      id = R.id.setting_network_layout;
      RelativeLayout settingNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingNetworkLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new SettingDeviceOfflineBinding((ConstraintLayout) rootView, arrow1, fourGNetworkTv,
          line12, offlineDeleteDeviceBtn, remainingFlowTv, setting4gIconIv, setting4gLayout,
          settingNetworkIv, settingNetworkLayout);
    }
    // getResourceName gives the readable "package:type/entry" form of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
