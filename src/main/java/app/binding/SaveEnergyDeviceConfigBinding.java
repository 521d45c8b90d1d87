/*
 * Binds the views of the save_energy_device_config_main layout to typed final fields, so callers
 * can reach every switch, label, seek bar and divider without repeated lookups. A caller either
 * inflates the layout through one of the inflate methods or passes an already inflated root to
 * bind. Both paths end in bind, which looks up each child by id in a fixed order and passes the
 * results to the constructor. The device_position_select_layout child is wrapped in its own
 * DevicePositionSelectLayoutBinding, so its inner views are reached through that nested object.
 * Building the binding fails with a NullPointerException that names the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.DevicePositionSelectLayoutBinding;

import com.sqcom.shangqing.R;

/**
 * Every field is final and set once in the constructor, so an instance always points at the tree
 * it was built from; binding a different tree needs a new instance.
 */
public final class SaveEnergyDeviceConfigBinding implements ViewBinding {
  /**
   * Root of the inflated tree: the same object bind received, cast to RelativeLayout, and the
   * value getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView arrowIv2;

  @NonNull
  public final ImageView arrowIv3;

  @NonNull
  public final SwitchCompat audioSwitch;

  @NonNull
  public final View devicePositionSelectBg;

  /**
   * Nested binding for the included position selector, built from the child found under
   * device_position_select_layout rather than stored as a plain view.
   */
  @NonNull
  public final DevicePositionSelectLayoutBinding devicePositionSelectLayout;

  @NonNull
  public final TextView devicePositionTv;

  @NonNull
  public final View devicePositionView;

  /**
   * A ConstraintLayout Group: setting its visibility changes the views it references, not a view
   * of its own.
   */
  @NonNull
  public final Group doorbellRingGroup;

  @NonNull
  public final SwitchCompat doorbellRingSwitch;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final TextView infraredLightTv;

  @NonNull
  public final View infraredLightView;

  @NonNull
  public final TextView scanFrequencyTv;

  @NonNull
  public final View scanFrequencyView;

  @NonNull
  public final SwitchCompat statusLightSwitch;

  @NonNull
  public final SeekBar talkVolumeSeekBar;

  @NonNull
  public final TextView talkVolumeTv;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final SwitchCompat ultraSaveEnergySwitch;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  @NonNull
  public final View view20;

  @NonNull
  public final View view23;

  /**
   * Stores each view it is given unchanged and does no lookups or checks of its own, so a caller
   * that skips bind must supply views from one tree.
   */
  public SaveEnergyDeviceConfigBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView arrowIv, @NonNull ImageView arrowIv2, @NonNull ImageView arrowIv3,
      @NonNull SwitchCompat audioSwitch, @NonNull View devicePositionSelectBg,
      @NonNull DevicePositionSelectLayoutBinding devicePositionSelectLayout,
      @NonNull TextView devicePositionTv, @NonNull View devicePositionView,
      @NonNull Group doorbellRingGroup, @NonNull SwitchCompat doorbellRingSwitch,
      @NonNull ImageView imageView24, @NonNull ImageView imageView28, @NonNull ImageView imageView29,
      @NonNull TextView infraredLightTv, @NonNull View infraredLightView,
      @NonNull TextView scanFrequencyTv, @NonNull View scanFrequencyView,
      @NonNull SwitchCompat statusLightSwitch, @NonNull SeekBar talkVolumeSeekBar,
      @NonNull TextView talkVolumeTv, @NonNull TextView textView47, @NonNull TextView textView48,
      @NonNull TextView textView50, @NonNull TextView textView54,
      @NonNull SwitchCompat ultraSaveEnergySwitch, @NonNull View view17, @NonNull View view18,
      @NonNull View view19, @NonNull View view20, @NonNull View view23) {
    this.rootLayout = rootLayout;
    this.arrowIv = arrowIv;
    this.arrowIv2 = arrowIv2;
    this.arrowIv3 = arrowIv3;
    this.audioSwitch = audioSwitch;
    this.devicePositionSelectBg = devicePositionSelectBg;
    this.devicePositionSelectLayout = devicePositionSelectLayout;
    this.devicePositionTv = devicePositionTv;
    this.devicePositionView = devicePositionView;
    this.doorbellRingGroup = doorbellRingGroup;
    this.doorbellRingSwitch = doorbellRingSwitch;
    this.imageView24 = imageView24;
    this.imageView28 = imageView28;
    this.imageView29 = imageView29;
    this.infraredLightTv = infraredLightTv;
    this.infraredLightView = infraredLightView;
    this.scanFrequencyTv = scanFrequencyTv;
    this.scanFrequencyView = scanFrequencyView;
    this.statusLightSwitch = statusLightSwitch;
    this.talkVolumeSeekBar = talkVolumeSeekBar;
    this.talkVolumeTv = talkVolumeTv;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView50 = textView50;
    this.textView54 = textView54;
    this.ultraSaveEnergySwitch = ultraSaveEnergySwitch;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
    this.view20 = view20;
    this.view23 = view23;
  }

  /**
   * The caller adds this root to a window or parent when the binding was inflated without
   * attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static SaveEnergyDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater still uses parent to build the root's
   * layout params but returns the inflated root itself rather than parent; the root is then added
   * with addView. attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static SaveEnergyDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_energy_device_config_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so the id checks are the same however the binding
    // is created.
    return bind(root);
  }

  /**
   * Looks up each required child with ViewBindings.findChildViewById, which searches below
   * rootView. Before each search the id is stored in id, so on failure the labelled block is left
   * with id holding the first id not found. Ids are checked in field order: with both arrow_iv and
   * view23 absent, the message names arrow_iv.
   */
  @NonNull
  public static SaveEnergyDeviceConfigBinding bind(@NonNull View rootView) {
    // Shared by every step and read after the block; it is assigned before each lookup and not
    // after, so it names the lookup that failed.
    int id;
    // A break out of this block means a lookup failed; only a full pass reaches the return inside
    // it.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.arrow_iv2;
      ImageView arrowIv2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv2 == null) {
        break missingId;
      }

      id = R.id.arrow_iv3;
      ImageView arrowIv3 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv3 == null) {
        break missingId;
      }

      id = R.id.audio_switch;
      SwitchCompat audioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitch == null) {
        break missingId;
      }

      id = R.id.device_position_select_bg;
      View devicePositionSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (devicePositionSelectBg == null) {
        break missingId;
      }

      id = R.id.device_position_select_layout;
      View devicePositionSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (devicePositionSelectLayout == null) {
        break missingId;
      }
      // Only the presence of the included root is checked here; building its inner binding is left
      // to DevicePositionSelectLayoutBinding.bind.
      DevicePositionSelectLayoutBinding binding_devicePositionSelectLayout = DevicePositionSelectLayoutBinding.bind(devicePositionSelectLayout);

      id = R.id.device_position_tv;
      TextView devicePositionTv = ViewBindings.findChildViewById(rootView, id);
      if (devicePositionTv == null) {
        break missingId;
      }

      id = R.id.device_position_view;
      View devicePositionView = ViewBindings.findChildViewById(rootView, id);
      if (devicePositionView == null) {
        break missingId;
      }

      id = R.id.doorbell_ring_group;
      Group doorbellRingGroup = ViewBindings.findChildViewById(rootView, id);
      if (doorbellRingGroup == null) {
        break missingId;
      }

      id = R.id.doorbell_ring_switch;
      SwitchCompat doorbellRingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (doorbellRingSwitch == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.infrared_light_tv;
      TextView infraredLightTv = ViewBindings.findChildViewById(rootView, id);
      if (infraredLightTv == null) {
        break missingId;
      }

      id = R.id.infrared_light_view;
      View infraredLightView = ViewBindings.findChildViewById(rootView, id);
      if (infraredLightView == null) {
        break missingId;
      }

      id = R.id.scan_frequency_tv;
      TextView scanFrequencyTv = ViewBindings.findChildViewById(rootView, id);
      if (scanFrequencyTv == null) {
        break missingId;
      }

      id = R.id.scan_frequency_view;
      View scanFrequencyView = ViewBindings.findChildViewById(rootView, id);
      if (scanFrequencyView == null) {
        break missingId;
      }

      id = R.id.status_light_switch;
      SwitchCompat statusLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statusLightSwitch == null) {
        break missingId;
      }

      id = R.id.talk_volume_seekBar;
      SeekBar talkVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (talkVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.talk_volume_tv;
      TextView talkVolumeTv = ViewBindings.findChildViewById(rootView, id);
      if (talkVolumeTv == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.ultra_save_energy_switch;
      SwitchCompat ultraSaveEnergySwitch = ViewBindings.findChildViewById(rootView, id);
      if (ultraSaveEnergySwitch == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after every lookup succeeds, so a root of another
      // type fails with ClassCastException instead of the missing-id exception.
      return new SaveEnergyDeviceConfigBinding((RelativeLayout) rootView, arrowIv, arrowIv2,
          arrowIv3, audioSwitch, devicePositionSelectBg, binding_devicePositionSelectLayout,
          devicePositionTv, devicePositionView, doorbellRingGroup, doorbellRingSwitch, imageView24,
          imageView28, imageView29, infraredLightTv, infraredLightView, scanFrequencyTv,
          scanFrequencyView, statusLightSwitch, talkVolumeSeekBar, talkVolumeTv, textView47,
          textView48, textView50, textView54, ultraSaveEnergySwitch, view17, view18, view19, view20,
          view23);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the name used in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field can exist, which keeps the @NonNull
    // annotations on every field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
