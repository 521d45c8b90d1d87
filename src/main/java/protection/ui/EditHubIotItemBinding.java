/*
 * View-binding holder for one edit_hub_iot_item row, exposing its root ConstraintLayout and four
 * child views. Inflation always creates the view detached, attaches it by hand when asked, and
 * then goes through bind. bind looks up each required child and fails at the first one that is
 * missing.
 */
package protection.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.scene_mode.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditHubIotItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addHubiotImg;

  @NonNull
  public final ImageView hubIotTypeImg;

  @NonNull
  public final TextView hubIotName;

  @NonNull
  public final TextView hubIotTypeName;

  /**
   * Parameter order differs from field order (hubIotName comes before hubIotTypeImg), and bind
   * passes values in this parameter order.
   */
  public EditHubIotItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addHubiotImg,
      @NonNull TextView hubIotName, @NonNull ImageView hubIotTypeImg,
      @NonNull TextView hubIotTypeName) {
    this.rootView = rootView;
    this.addHubiotImg = addHubiotImg;
    this.hubIotTypeImg = hubIotTypeImg;
    this.hubIotName = hubIotName;
    this.hubIotTypeName = hubIotTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditHubIotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditHubIotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the item root, not the parent, is returned; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.edit_hub_iot_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditHubIotItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id it failed on, which
    // the message then names. If all four views exist, the return skips the throw.
    missingId: {
      id = R.id.add_hubiot_img;
      ImageView addHubiotImg = ViewBindings.findChildViewById(rootView, id);
      if (addHubiotImg == null) {
        break missingId;
      }

      id = R.id.hub_iot_name;
      TextView hubIotName = ViewBindings.findChildViewById(rootView, id);
      if (hubIotName == null) {
        break missingId;
      }

      id = R.id.hub_iot_type_img;
      ImageView hubIotTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (hubIotTypeImg == null) {
        break missingId;
      }

      id = R.id.hub_iot_type_name;
      TextView hubIotTypeName = ViewBindings.findChildViewById(rootView, id);
      if (hubIotTypeName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new EditHubIotItemBinding((ConstraintLayout) rootView, addHubiotImg, hubIotName,
          hubIotTypeImg, hubIotTypeName);
    }
    // Example: if only hub_iot_type_img is absent, id equals R.id.hub_iot_type_img here, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
