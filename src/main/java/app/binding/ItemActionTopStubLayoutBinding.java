/*
 * Wraps a layout whose root is its only bound view: stubView and rootView are the same object.
 * inflate inflates the layout detached and adds it to the parent on request, then bind builds the
 * binding without any child lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sqcom.shangqing.R;

public final class ItemActionTopStubLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View stubView;

  public ItemActionTopStubLayoutBinding(@NonNull View rootView, @NonNull View stubView) {
    this.rootView = rootView;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionTopStubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionTopStubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_action_top_stub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionTopStubLayoutBinding bind(@NonNull View rootView) {
    // The only failure bind can report: a null root throws a NullPointerException with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The stub is the root view itself, so both fields refer to one object.
    View stubView = rootView;

    return new ItemActionTopStubLayoutBinding(rootView, stubView);
  }
}
