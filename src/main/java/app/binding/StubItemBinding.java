/*
 * Wraps a layout that has no child views to look up, so the binding holds only its root view and
 * bind just checks that root for null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sqcom.shangqing.R;

/**
 * A view binding implementation for StubItemBinding.
 */
public final class StubItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public StubItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never reads any children, so any View type is accepted as the root. A null root raises
   * NullPointerException with the message "rootView".
   */
  @NonNull
  public static StubItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StubItemBinding(rootView);
  }
}
