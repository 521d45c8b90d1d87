/*
 * Wraps a view without looking anything up, so bind never fails and accepts any view; getRoot
 * returns that same view, its only field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the device card header that ApListBinding includes (id device_card); its callers read
 * no view inside it, so it holds only the root.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public HeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    return new HeaderBinding(rootView);
  }
}
