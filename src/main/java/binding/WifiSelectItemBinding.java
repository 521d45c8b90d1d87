/*
 * Wraps an inflated wifi_select_item_layout tree: a ConstraintLayout root with a CheckBox, two
 * image views and a text view. inflate builds the tree without letting the inflater attach it and
 * hands it to bind. bind resolves the four children by id in turn and then either returns the
 * holder or throws NullPointerException naming the first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class WifiSelectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox selectWifiStatus;

  @NonNull
  public final AppCompatImageView wifiLength;

  @NonNull
  public final AppCompatImageView wifiLock;

  @NonNull
  public final AppCompatTextView wifiName;

  /**
   * Performs no checks; bind is where presence of each view is enforced.
   */
  public WifiSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox selectWifiStatus, @NonNull AppCompatImageView wifiLength,
      @NonNull AppCompatImageView wifiLock, @NonNull AppCompatTextView wifiName) {
    this.rootView = rootView;
    this.selectWifiStatus = selectWifiStatus;
    this.wifiLength = wifiLength;
    this.wifiLock = wifiLock;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root layout attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root rather than parent, and that root
    // is what bind searches.
    View root = inflater.inflate(R.layout.wifi_select_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiSelectItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; stops at the first missing one and reports its id.
    int id;
    // Each null lookup breaks past the return with id unchanged; if wifi_lock is missing, the
    // message names wifi_lock and wifi_name is never searched.
    missingId: {
      id = R.id.select_wifi_status;
      CheckBox selectWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectWifiStatus == null) {
        break missingId;
      }

      id = R.id.wifi_length;
      AppCompatImageView wifiLength = ViewBindings.findChildViewById(rootView, id);
      if (wifiLength == null) {
        break missingId;
      }

      id = R.id.wifi_lock;
      AppCompatImageView wifiLock = ViewBindings.findChildViewById(rootView, id);
      if (wifiLock == null) {
        break missingId;
      }

      id = R.id.wifi_name;
      AppCompatTextView wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new WifiSelectItemBinding((ConstraintLayout) rootView, selectWifiStatus, wifiLength,
          wifiLock, wifiName);
    }
    // getResourceName converts the numeric id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
