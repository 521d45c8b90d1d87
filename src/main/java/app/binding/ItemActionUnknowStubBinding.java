/*
 * View binding for item_action_unknow_stub_layout, whose only bound view is the layout root, so
 * stubView and rootView are the same object; inflate inflates unattached, optionally adds to the
 * parent, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;

public final class ItemActionUnknowStubBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View stubView;

  public ItemActionUnknowStubBinding(@NonNull View rootView, @NonNull View stubView) {
    this.rootView = rootView;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionUnknowStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionUnknowStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_unknow_stub_layout, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionUnknowStubBinding bind(@NonNull View rootView) {
    // The root itself serves as stubView, so no child lookup happens and any view passes except
    // null.
    View stubView = rootView;
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemActionUnknowStubBinding(rootView, stubView);
  }
}
