package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.view.WelnoToTimeView;
import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the multi_light_setting_layout views, including a nested binding for the included old
 * setting layout.
 */
public final class WelnoToSettingBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WelnoToTimeView newWelnoToSetting;

  @NonNull
  public final WelnoToSettingBinding oldWelnoToSetting;

  public WelnoToSettingBinding2(@NonNull ConstraintLayout rootView,
      @NonNull WelnoToTimeView newWelnoToSetting,
      @NonNull WelnoToSettingBinding oldWelnoToSetting) {
    this.rootView = rootView;
    this.newWelnoToSetting = newWelnoToSetting;
    this.oldWelnoToSetting = oldWelnoToSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelnoToSettingBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelnoToSettingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params; attaching is left to
    // attachToParent below.
    View root = inflater.inflate(R.layout.multi_light_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelnoToSettingBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.new_multi_light_setting;
      WelnoToTimeView newWelnoToSetting = ViewBindings.findChildViewById(rootView, id);
      if (newWelnoToSetting == null) {
        break missingId;
      }

      // Views are looked up in order, so a layout missing both reports only
      // new_multi_light_setting.
      id = R.id.old_multi_light_setting;
      View oldWelnoToSetting = ViewBindings.findChildViewById(rootView, id);
      if (oldWelnoToSetting == null) {
        break missingId;
      }
      // The included view is bound through its own binding, which throws on its own missing
      // children with their ids.
      WelnoToSettingBinding binding_oldWelnoToSetting = WelnoToSettingBinding.bind(oldWelnoToSetting);

      // The root must be a ConstraintLayout or this cast throws.
      return new WelnoToSettingBinding2((ConstraintLayout) rootView, newWelnoToSetting,
          binding_oldWelnoToSetting);
    }
    // id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
