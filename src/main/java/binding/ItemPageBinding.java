/*
 * View binding for a page item layout that is a single FrameLayout, returned both as root and as
 * container. inflate optionally attaches the view to a parent before bind casts it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;
import androidx.viewbinding.ViewBinding;

public final class ItemPageBinding implements ViewBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  public ItemPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.root = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives layout params, and attaching happens only in the check below.
    View root = inflater.inflate(R.layout.item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBinding bind(@NonNull View rootView) {
    // Fails early on null, since no child lookup would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold the same view, and the cast needs that view to be a FrameLayout.
    return new ItemPageBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
