/*
 * View binding for a doorbell settings layout whose root is a single FrameLayout, exposed both as
 * root and as container. bind does no child lookups and only casts the given view.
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

public final class DoorbellSettingBinding implements ViewBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  public DoorbellSettingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.root = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DoorbellSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorbellSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but leaves attaching to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.doorbell_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorbellSettingBinding bind(@NonNull View rootView) {
    // Explicit null check, because no child lookup would otherwise reach rootView before the
    // casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and container refer to the same FrameLayout, so a view added to container goes straight
    // under the root.
    return new DoorbellSettingBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
