/*
 * Wraps a more-service row: a RelativeLayout root holding a new-indicator view, an icon and a name
 * text. bind looks the three children up by id in that order and throws NullPointerException
 * naming the first one missing, and inflate builds the row unattached, adds it to the parent only
 * when asked, then calls bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * More service item binding
 */
    public final class MoreServiceItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only View operations such as visibility are available on it.
   */
  @NonNull
  public final View newIcon;

  @NonNull
  public final AppCompatImageView serviceIcon;

  @NonNull
  public final AppCompatTextView serviceName;

  public MoreServiceItemBinding(@NonNull RelativeLayout rootView, @NonNull View newIcon,
      @NonNull AppCompatImageView serviceIcon, @NonNull AppCompatTextView serviceName) {
    this.rootView = rootView;
    this.newIcon = newIcon;
    this.serviceIcon = serviceIcon;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so root stays the row itself; attachToParent true then adds it with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.more_service_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreServiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves the failing id for the exception below.
      id = R.id.new_icon;
      View newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.service_icon;
      AppCompatImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.service_name;
      AppCompatTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      // The cast requires the row's root to be a RelativeLayout.
      return new MoreServiceItemBinding((RelativeLayout) rootView, newIcon, serviceIcon,
          serviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first id that was not found, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
