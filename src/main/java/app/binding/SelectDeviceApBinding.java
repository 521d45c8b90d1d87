/*
 * Gives typed access to the select_device_ap layout: a TextView title and a ListView of Wi-Fi
 * entries under a RelativeLayout root. Because the import makes bare R refer to com.hm.base.R, the
 * title id comes from that class while the layout and list ids are qualified with
 * com.sqcom.shangqing.R. inflate builds the tree and bind resolves both views, throwing a
 * NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.base.R;

public final class SelectDeviceApBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ListView wifiListView;

  public SelectDeviceApBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull ListView wifiListView) {
    this.rootView = rootView;
    this.title = title;
    this.wifiListView = wifiListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDeviceApBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDeviceApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off; addView below attaches when asked and needs a non-null parent
    // for that.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.select_device_ap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDeviceApBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The title field is bound to the view with id title_tv from com.hm.base.R.
      id = R.id.title_tv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked after the title, so the list id is reported only when the title was found.
      id = com.sqcom.shangqing.R.id.wifi_list_view;
      ListView wifiListView = ViewBindings.findChildViewById(rootView, id);
      if (wifiListView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new SelectDeviceApBinding((RelativeLayout) rootView, title, wifiListView);
    }
    // Gives the id's full resource name, such as one ending in id/wifi_list_view, in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
