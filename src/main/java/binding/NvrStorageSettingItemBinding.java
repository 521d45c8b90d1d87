/*
 * Holds the check box and the two text views of one storage-setting item, obtained either by
 * inflating nvr_storage_setting_item_layout or by binding an existing view. Both inflate overloads
 * end in bind, which resolves the three children by id and throws if any of them is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class NvrStorageSettingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox selectBox;

  @NonNull
  public final AppCompatTextView storageMode;

  @NonNull
  public final AppCompatTextView storageModeTips;

  public NvrStorageSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox selectBox, @NonNull AppCompatTextView storageMode,
      @NonNull AppCompatTextView storageModeTips) {
    this.rootView = rootView;
    this.selectBox = selectBox;
    this.storageMode = storageMode;
    this.storageModeTips = storageModeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvrStorageSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvrStorageSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the item's own root, which bind
    // needs. When attaching is requested it is done with addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.nvr_storage_setting_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvrStorageSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so after a break it names the first missing view; the
    // search order is select_box, storage_mode, storage_mode_tips.
    missingId: {
      id = R.id.select_box;
      CheckBox selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      id = R.id.storage_mode;
      AppCompatTextView storageMode = ViewBindings.findChildViewById(rootView, id);
      if (storageMode == null) {
        break missingId;
      }

      id = R.id.storage_mode_tips;
      AppCompatTextView storageModeTips = ViewBindings.findChildViewById(rootView, id);
      if (storageModeTips == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout for this cast to succeed.
      return new NvrStorageSettingItemBinding((ConstraintLayout) rootView, selectBox, storageMode,
          storageModeTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
