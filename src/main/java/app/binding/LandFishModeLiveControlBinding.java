/*
 * Binds land_fish_mode_live_control, a layout whose binding exposes only its LinearLayout root and
 * no child views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sqcom.shangqing.R;

public final class LandFishModeLiveControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LandFishModeLiveControlBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandFishModeLiveControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandFishModeLiveControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.land_fish_mode_live_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandFishModeLiveControlBinding bind(@NonNull View rootView) {
    // There are no child lookups here that would fail on a null root, so the null check is made
    // explicitly, with a NullPointerException named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new LandFishModeLiveControlBinding((LinearLayout) rootView);
  }
}
