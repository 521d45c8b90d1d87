/*
 * Gives typed access to the temperature and humidity views of the water details layout: an icon, a
 * label and a value text for each, under a ConstraintLayout root. inflate builds the layout and
 * passes its root to bind. bind resolves the six children by id in a fixed order and throws a
 * NullPointerException naming the first absent id; otherwise it returns an instance with all six
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class WaterDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView gatewayHumidityIcon;

  @NonNull
  public final ImageView gatewayTemperatureIcon;

  @NonNull
  public final AppCompatTextView humidityTextTv;

  @NonNull
  public final AppCompatTextView humidityValue;

  @NonNull
  public final AppCompatTextView temperatureTextTv;

  @NonNull
  public final AppCompatTextView temperatureValue;

  public WaterDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gatewayHumidityIcon,
      @NonNull ImageView gatewayTemperatureIcon,
      @NonNull AppCompatTextView humidityTextTv,
      @NonNull AppCompatTextView humidityValue,
      @NonNull AppCompatTextView temperatureTextTv,
      @NonNull AppCompatTextView temperatureValue) {
    this.rootView = rootView;
    this.gatewayHumidityIcon = gatewayHumidityIcon;
    this.gatewayTemperatureIcon = gatewayTemperatureIcon;
    this.humidityTextTv = humidityTextTv;
    this.humidityValue = humidityValue;
    this.temperatureTextTv = temperatureTextTv;
    this.temperatureValue = temperatureValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added below by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.water_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.gateway_humidity_icon;
      ImageView gatewayHumidityIcon = ViewBindings.findChildViewById(rootView, id);
      if (gatewayHumidityIcon == null) {
        break missingId;
      }

      id = R.id.gateway_temperature_icon;
      ImageView gatewayTemperatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (gatewayTemperatureIcon == null) {
        break missingId;
      }

      id = R.id.humidity_text_tv;
      // The four text views are assigned to AppCompatTextView variables, so a view with one of
      // these ids but another type fails the cast.
      AppCompatTextView humidityTextTv = ViewBindings.findChildViewById(rootView, id);
      if (humidityTextTv == null) {
        break missingId;
      }

      id = R.id.humidity_value;
      AppCompatTextView humidityValue = ViewBindings.findChildViewById(rootView, id);
      if (humidityValue == null) {
        break missingId;
      }

      id = R.id.temperature_text_tv;
      AppCompatTextView temperatureTextTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTextTv == null) {
        break missingId;
      }

      id = R.id.temperature_value;
      AppCompatTextView temperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (temperatureValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new WaterDetailsBinding((ConstraintLayout) rootView, gatewayHumidityIcon,
          gatewayTemperatureIcon, humidityTextTv, humidityValue, temperatureTextTv,
          temperatureValue);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
