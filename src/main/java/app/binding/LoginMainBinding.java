/*
 * Binds the login layout: a frame for content and a title bar that gets its own nested binding.
 * Inflation runs through bind, which looks up both ids in order. It wraps the title bar view with
 * CustomTitleBarBinding.bind before building this object, and the first missing id ends in a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class LoginMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainLayout;

  /**
   * Holds the binding built from the view found under the title id, not the view itself.
   */
  @NonNull
  public final CustomTitleBarBinding titleLayout;

  public LoginMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout mainLayout,
      @NonNull CustomTitleBarBinding titleLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout parameters fit the parent while
    // attaching stays under the attachToParent flag below.
    View root = inflater.inflate(R.layout.login_main_layout, parent, false);
    // A true flag with a null parent makes addView fail with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMainBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.main_layout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always receives the view that was found.
      CustomTitleBarBinding binding_titleLayout = CustomTitleBarBinding.bind(titleLayout);

      // Casts the root to RelativeLayout, so a root of another type throws ClassCastException.
      return new LoginMainBinding((RelativeLayout) rootView, mainLayout, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
