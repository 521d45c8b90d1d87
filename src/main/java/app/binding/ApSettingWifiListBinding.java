/*
 * Binds the views of a Wi-Fi list screen: a RelativeLayout root holding refresh and search icons,
 * a search row, a swipe-to-refresh container, a title, the list view itself and a layout for the
 * empty case. Callers inflate through one of the two inflate methods or wrap an existing tree with
 * bind. Either way, all seven children are looked up once and kept in final fields, and a missing
 * child stops creation with an exception naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApSettingWifiListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final ImageView searchWifiIcon;

  @NonNull
  public final LinearLayout searchWifiLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ListView wifiListView;

  @NonNull
  public final LinearLayout wifiListNoneLayout;

  /**
   * Stores the views without checks; each argument is expected to be non-null, which bind ensures
   * by looking each one up first.
   */
  public ApSettingWifiListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView refreshIcon, @NonNull ImageView searchWifiIcon,
      @NonNull LinearLayout searchWifiLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView titleText, @NonNull ListView wifiListView,
      @NonNull LinearLayout wifiListNoneLayout) {
    this.rootView = rootView;
    this.refreshIcon = refreshIcon;
    this.searchWifiIcon = searchWifiIcon;
    this.searchWifiLayout = searchWifiLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleText = titleText;
    this.wifiListView = wifiListView;
    this.wifiListNoneLayout = wifiListNoneLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApSettingWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApSettingWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; false keeps the inflater
    // from attaching, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.ap_setting_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApSettingWifiListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; the first one that finds nothing breaks out with id still set
    // to that view's id, so later views are never searched.
    missingId: {
      id = R.id.refresh_iv;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.search_wifi_iv;
      ImageView searchWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchWifiIcon == null) {
        break missingId;
      }

      id = R.id.search_wifi_ll;
      LinearLayout searchWifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchWifiLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The title id comes from a different R class than the other ids, so the layout's title view
      // must carry that id or this lookup fails.
      id = com.hm.base.R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wifi_list_view;
      ListView wifiListView = ViewBindings.findChildViewById(rootView, id);
      if (wifiListView == null) {
        break missingId;
      }

      id = R.id.wifilist_none_layout;
      LinearLayout wifiListNoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiListNoneLayout == null) {
        break missingId;
      }

      return new ApSettingWifiListBinding((RelativeLayout) rootView, refreshIcon, searchWifiIcon,
          searchWifiLayout, swipeRefreshLayout, titleText, wifiListView, wifiListNoneLayout);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message;
    // it throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
