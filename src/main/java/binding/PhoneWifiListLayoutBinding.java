/*
 * Binds the phone Wi-Fi list layout: a cancel text, a divider view, a loading ProgressBar, a
 * container named not_wifi_list, a refresh image, the RecyclerView list and a prompt text. inflate
 * loads phone_wifi_list_layout and passes its root to bind. bind resolves all seven children by id
 * in order and throws for the first one absent. Otherwise it wraps them, with the root cast to
 * ConstraintLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class PhoneWifiListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar loadWifi;

  @NonNull
  public final LinearLayoutCompat notWifiList;

  @NonNull
  public final AppCompatImageView refreshLoading;

  /**
   * Nothing in this class sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView wifiList;

  @NonNull
  public final AppCompatTextView wifiSelectPrompt;

  public PhoneWifiListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull View line, @NonNull ProgressBar loadWifi,
      @NonNull LinearLayoutCompat notWifiList, @NonNull AppCompatImageView refreshLoading,
      @NonNull RecyclerView wifiList, @NonNull AppCompatTextView wifiSelectPrompt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.line = line;
    this.loadWifi = loadWifi;
    this.notWifiList = notWifiList;
    this.refreshLoading = refreshLoading;
    this.wifiList = wifiList;
    this.wifiSelectPrompt = wifiSelectPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneWifiListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneWifiListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, the view bind searches and
    // casts, rather than parent.
    View root = inflater.inflate(R.layout.phone_wifi_list_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneWifiListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because ids are checked in this order, a layout missing both cancel_btn and wifi_list
      // reports cancel_btn.
      id = R.id.cancel_btn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.load_wifi;
      ProgressBar loadWifi = ViewBindings.findChildViewById(rootView, id);
      if (loadWifi == null) {
        break missingId;
      }

      id = R.id.not_wifi_list;
      LinearLayoutCompat notWifiList = ViewBindings.findChildViewById(rootView, id);
      if (notWifiList == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      AppCompatImageView refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.wifi_list;
      RecyclerView wifiList = ViewBindings.findChildViewById(rootView, id);
      if (wifiList == null) {
        break missingId;
      }

      id = R.id.wifi_select_prompt;
      AppCompatTextView wifiSelectPrompt = ViewBindings.findChildViewById(rootView, id);
      if (wifiSelectPrompt == null) {
        break missingId;
      }

      // cancelBtn and wifiSelectPrompt share the AppCompatTextView type, so swapping them here
      // would compile; the order must match the constructor's parameters.
      return new PhoneWifiListLayoutBinding((ConstraintLayout) rootView, cancelBtn, line, loadWifi,
          notWifiList, refreshLoading, wifiList, wifiSelectPrompt);
    }
    // Only a break reaches this line, so id holds the first id not found; its full resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
