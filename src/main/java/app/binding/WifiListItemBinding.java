/*
 * Binds the wifi_list_item layout's root and three children to typed fields; inflate builds the
 * tree and passes it to bind, which throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class WifiListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView wifiImg;

  @NonNull
  public final TextView wifiNameTxt;

  public WifiListItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView3,
      @NonNull ImageView wifiImg, @NonNull TextView wifiNameTxt) {
    this.rootLayout = rootLayout;
    this.imageView3 = imageView3;
    this.wifiImg = wifiImg;
    this.wifiNameTxt = wifiNameTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back rather than parent; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wifi_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiListItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup's id, so after a break it names the first missing view, checked
    // in the order imageView3, wifi_img, wifi_name_txt.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.wifi_img;
      ImageView wifiImg = ViewBindings.findChildViewById(rootView, id);
      if (wifiImg == null) {
        break missingId;
      }

      id = R.id.wifi_name_txt;
      TextView wifiNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameTxt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new WifiListItemBinding((ConstraintLayout) rootView, imageView3, wifiImg,
          wifiNameTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
