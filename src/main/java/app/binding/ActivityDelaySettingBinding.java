/*
 * Wraps the delay-setting layout in a view binding whose fields hold its root and seven required
 * children. Either inflate method builds the view tree and passes its root to bind. bind looks the
 * children up in a fixed order and throws on the first one that is absent, so the constructor runs
 * only when every lookup has succeeded. getRoot hands back the same root object that bind
 * received, cast to LinearLayoutCompat.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.sqcom.shangqing.R;

public final class ActivityDelaySettingBinding implements ViewBinding {
  /**
   * Same object that was passed to bind. The cast there throws ClassCastException if the layout's
   * top view is not a LinearLayoutCompat.
   */
  @NonNull public final LinearLayoutCompat rootView;

  @NonNull public final LinearLayoutCompat linIntervalPicker;

  @NonNull public final LinearLayoutCompat linPhoto;

  @NonNull public final OptionWheelLayout pickerDelay;

  @NonNull public final NumberWheelLayout pickerPhotoCount;

  @NonNull public final OptionWheelLayout pickerPhotoInterval;

  @NonNull public final AppCompatTextView tvIntervalPickerName;

  @NonNull public final AppCompatTextView tvPhotoPickerName;

  public ActivityDelaySettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat linIntervalPicker, @NonNull LinearLayoutCompat linPhoto,
      @NonNull OptionWheelLayout pickerDelay, @NonNull NumberWheelLayout pickerPhotoCount,
      @NonNull OptionWheelLayout pickerPhotoInterval,
      @NonNull AppCompatTextView tvIntervalPickerName,
      @NonNull AppCompatTextView tvPhotoPickerName) {
    this.rootView = rootView;
    this.linIntervalPicker = linIntervalPicker;
    this.linPhoto = linPhoto;
    this.pickerDelay = pickerDelay;
    this.pickerPhotoCount = pickerPhotoCount;
    this.pickerPhotoInterval = pickerPhotoInterval;
    this.tvIntervalPickerName = tvIntervalPickerName;
    this.tvPhotoPickerName = tvPhotoPickerName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards; parent
    // can still supply layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_delay_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelaySettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // failed, and later views are never looked up. Example: if lin_photo is absent,
    // lin_interval_picker has already passed and id holds R.id.lin_photo.
    missingId: {
      id = R.id.lin_interval_picker;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with the right id but another type throws ClassCastException instead of taking the
      // null path.
      LinearLayoutCompat linIntervalPicker = ViewBindings.findChildViewById(rootView, id);
      if (linIntervalPicker == null) {
        break missingId;
      }

      id = R.id.lin_photo;
      LinearLayoutCompat linPhoto = ViewBindings.findChildViewById(rootView, id);
      if (linPhoto == null) {
        break missingId;
      }

      id = R.id.picker_delay;
      OptionWheelLayout pickerDelay = ViewBindings.findChildViewById(rootView, id);
      if (pickerDelay == null) {
        break missingId;
      }

      id = R.id.picker_photo_count;
      NumberWheelLayout pickerPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (pickerPhotoCount == null) {
        break missingId;
      }

      id = R.id.picker_photo_interval;
      OptionWheelLayout pickerPhotoInterval = ViewBindings.findChildViewById(rootView, id);
      if (pickerPhotoInterval == null) {
        break missingId;
      }

      id = R.id.tv_interval_picker_name;
      AppCompatTextView tvIntervalPickerName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalPickerName == null) {
        break missingId;
      }

      id = R.id.tv_photo_picker_name;
      AppCompatTextView tvPhotoPickerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoPickerName == null) {
        break missingId;
      }

      return new ActivityDelaySettingBinding((LinearLayoutCompat) rootView, linIntervalPicker,
          linPhoto, pickerDelay, pickerPhotoCount, pickerPhotoInterval, tvIntervalPickerName,
          tvPhotoPickerName);
    }
    // Reached only through a break. getResourceName gives a name of the form package:type/entry
    // and throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
