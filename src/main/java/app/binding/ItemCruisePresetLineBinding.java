/*
 * Binds the item_cruise_preset_line layout, whose LinearLayoutCompat root has no children
 * referenced, so the binding holds only the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;

public final class ItemCruisePresetLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  public ItemCruisePresetLineBinding(@NonNull LinearLayoutCompat rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemCruisePresetLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruisePresetLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so bind receives the root itself. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_cruise_preset_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruisePresetLineBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A non-null view of another
    // class fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCruisePresetLineBinding((LinearLayoutCompat) rootView);
  }
}
