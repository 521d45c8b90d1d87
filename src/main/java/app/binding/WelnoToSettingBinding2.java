package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.n0_2;
import c.p0_2;

import com.torrelia.framwork.view.WelnoToTimeView;
import com.sqcom.shangqing.R;

import e2.a_2;
import e2.b_2;

/**
 * Holds the multi_light_setting_layout views, including a nested binding for the included old
 * setting layout.
 */
public final class WelnoToSettingBinding2 implements a_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final WelnoToTimeView newWelnoToSetting;

  @n0_2
  public final WelnoToSettingBinding oldWelnoToSetting;

  public WelnoToSettingBinding2(@n0_2 ConstraintLayout rootView,
      @n0_2 WelnoToTimeView newWelnoToSetting,
      @n0_2 WelnoToSettingBinding oldWelnoToSetting) {
    this.rootView = rootView;
    this.newWelnoToSetting = newWelnoToSetting;
    this.oldWelnoToSetting = oldWelnoToSetting;
  }

  @Override
  @n0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static WelnoToSettingBinding2 inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static WelnoToSettingBinding2 inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params; attaching is left to
    // attachToParent below.
    View root = inflater.inflate(R.layout.multi_light_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static WelnoToSettingBinding2 bind(@n0_2 View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.new_multi_light_setting;
      WelnoToTimeView newWelnoToSetting = b_2.a(rootView, id);
      if (newWelnoToSetting == null) {
        break missingId;
      }

      // Views are looked up in order, so a layout missing both reports only
      // new_multi_light_setting.
      id = R.id.old_multi_light_setting;
      View oldWelnoToSetting = b_2.a(rootView, id);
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
