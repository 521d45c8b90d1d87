/*
 * Wraps the doorbell setting item layout, exposing its ConstraintLayout root, a generic View at
 * doorbell_setting_item and a TextView at item_name. bind finds both children or throws an
 * exception naming the first absent id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DoorbellSettingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View settingItem;

  @NonNull
  public final TextView itemName;

  public DoorbellSettingItemBinding(@NonNull ConstraintLayout rootView, @NonNull View settingItem,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.settingItem = settingItem;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorbellSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorbellSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is always false here, the inflater returns the inflated root, not the
    // parent; addView below does the attach, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.doorbell_setting_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorbellSettingItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.doorbell_setting_item;
      // Typed as plain View, so any view type at this id is accepted; only its absence fails the
      // bind.
      View settingItem = ViewBindings.findChildViewById(rootView, id);
      if (settingItem == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even when both
      // children exist.
      return new DoorbellSettingItemBinding((ConstraintLayout) rootView, settingItem, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
