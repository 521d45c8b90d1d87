/*
 * Holds typed references to the views of one workmode_sensor_list_item row: a RelativeLayout root
 * with two image views and three text views. inflate creates the row and can add it to a parent.
 * bind looks up each child by id once, so callers can keep the binding and reach the views without
 * repeated searches. If a child id is missing, bind throws with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class WorkmodeSensorListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView sensorImg;

  @NonNull
  public final TextView sensorNameTv;

  @NonNull
  public final TextView sensorSwitchTv;

  @NonNull
  public final TextView sensorTypeTv;

  /**
   * Stores the views as given; only bind ensures that they come from the same row.
   */
  public WorkmodeSensorListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIv, @NonNull ImageView sensorImg, @NonNull TextView sensorNameTv,
      @NonNull TextView sensorSwitchTv, @NonNull TextView sensorTypeTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.sensorImg = sensorImg;
    this.sensorNameTv = sensorNameTv;
    this.sensorSwitchTv = sensorSwitchTv;
    this.sensorTypeTv = sensorTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkmodeSensorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater generates no layout params from the row root's attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkmodeSensorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.workmode_sensor_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkmodeSensorListItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the failure message after a break names the
    // missing view.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.sensor_img;
      ImageView sensorImg = ViewBindings.findChildViewById(rootView, id);
      if (sensorImg == null) {
        break missingId;
      }

      id = R.id.sensor_name_tv;
      TextView sensorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorNameTv == null) {
        break missingId;
      }

      id = R.id.sensor_switch_tv;
      TextView sensorSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorSwitchTv == null) {
        break missingId;
      }

      id = R.id.sensor_type_tv;
      TextView sensorTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorTypeTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the row's root to be a
      // RelativeLayout.
      return new WorkmodeSensorListItemBinding((RelativeLayout) rootView, arrowIv, sensorImg,
          sensorNameTv, sensorSwitchTv, sensorTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
