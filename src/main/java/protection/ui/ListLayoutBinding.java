/*
 * Wraps the protection_list_layout root, a ConstraintLayout with no bound children, in a view
 * binding; inflate hands the new view to bind, which only checks for null and casts.
 */
package protection.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.scene_mode.R;

public final class ListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ListLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.protection_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutBinding bind(@NonNull View rootView) {
    // No child IDs are looked up, so a null root is the only failure reported here; a root of
    // another type fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListLayoutBinding((ConstraintLayout) rootView);
  }
}
