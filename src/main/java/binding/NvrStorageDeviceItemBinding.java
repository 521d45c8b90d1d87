/*
 * View binding for a storage device list item made of a CheckBox and a name text inside a
 * ConstraintLayout. inflate builds the item, optionally attaches it to a parent, and calls bind.
 * bind looks up the CheckBox, then the name, and throws with the first absent one's resource name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NvrStorageDeviceItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final CheckBox selectBox;

  @NonNull public final AppCompatTextView storageName;

  public NvrStorageDeviceItemBinding(@NonNull ConstraintLayout root, @NonNull CheckBox selectBox,
      @NonNull AppCompatTextView storageName) {
    this.root = root;
    this.selectBox = selectBox;
    this.storageName = storageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NvrStorageDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvrStorageDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and attaching waits for the check below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nvr_storage_device_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvrStorageDeviceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the view being looked up, so after a break it names the absent view. If
    // select_box is present but storage_name is not, the error names storage_name.
    missingId: {
      id = R.id.select_box;
      CheckBox selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      id = R.id.storage_name;
      AppCompatTextView storageName = ViewBindings.findChildViewById(rootView, id);
      if (storageName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for the cast to succeed.
      return new NvrStorageDeviceItemBinding((ConstraintLayout) rootView, selectBox, storageName);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
