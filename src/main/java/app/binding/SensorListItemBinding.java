/*
 * Binds one sensor list item layout to fields for its root and four required children. inflate
 * builds the item and hands its root to bind, which checks arrow_iv, sensor_name_tv,
 * sensor_type_iv and sensor_type_tv in that order and throws on the first missing one.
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

public final class SensorListItemBinding implements ViewBinding {
  /**
   * The item root passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull public final RelativeLayout rootView;

  @NonNull public final ImageView arrowIv;

  @NonNull public final TextView sensorNameTv;

  @NonNull public final ImageView sensorTypeIv;

  @NonNull public final TextView sensorTypeTv;

  public SensorListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIv,
      @NonNull TextView sensorNameTv, @NonNull ImageView sensorTypeIv,
      @NonNull TextView sensorTypeTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.sensorNameTv = sensorNameTv;
    this.sensorTypeIv = sensorTypeIv;
    this.sensorTypeTv = sensorTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name is spelled settting_sensor_list_item and must match exactly. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.settting_sensor_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    // Storing id before each lookup lets the break path name the view that was absent, and no
    // later lookup runs.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.sensor_name_tv;
      TextView sensorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorNameTv == null) {
        break missingId;
      }

      id = R.id.sensor_type_iv;
      ImageView sensorTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (sensorTypeIv == null) {
        break missingId;
      }

      id = R.id.sensor_type_tv;
      TextView sensorTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorTypeTv == null) {
        break missingId;
      }

      return new SensorListItemBinding((RelativeLayout) rootView, arrowIv, sensorNameTv,
          sensorTypeIv, sensorTypeTv);
    }
    // Reached only by a break. It converts the failing id to a package:type/entry name, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
