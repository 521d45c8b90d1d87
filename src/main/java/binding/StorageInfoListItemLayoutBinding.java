/*
 * Wraps the storage_info_list_item_layout resource as a ConstraintLayout root holding an image
 * view and a text view. inflate creates the views, and bind verifies that both ids are present
 * before returning an instance. If either is missing, bind throws instead of returning a partly
 * filled binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class StorageInfoListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow3;

  @NonNull
  public final AppCompatTextView storageInfo;

  public StorageInfoListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow3, @NonNull AppCompatTextView storageInfo) {
    this.rootView = rootView;
    this.arrow3 = arrow3;
    this.storageInfo = storageInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageInfoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageInfoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives root parent-derived layout params, while root, not
    // parent, is the value passed to bind.
    View root = inflater.inflate(R.layout.storage_info_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageInfoListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // arrow3 is checked first, so if both views are missing the exception names arrow3.
    missingId: {
      id = R.id.arrow3;
      AppCompatImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.storage_info;
      AppCompatTextView storageInfo = ViewBindings.findChildViewById(rootView, id);
      if (storageInfo == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new StorageInfoListItemLayoutBinding((ConstraintLayout) rootView, arrow3, storageInfo);
    }
    // id holds whichever lookup failed, here either arrow3 or storage_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
