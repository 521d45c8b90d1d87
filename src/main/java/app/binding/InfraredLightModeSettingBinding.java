/*
 * Holds typed references to the views of the infrared_light_mode_setting layout, a
 * ConstraintLayout with two selectable rows, each holding an icon, plus a divider and four text
 * views. inflate builds the layout, optionally adds it to a parent, and passes the root to bind.
 * bind checks nine child ids in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.login.R;

public final class InfraredLightModeSettingBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout irAutoLayout;

  @NonNull
  public final ImageView irAutoIcon;

  @NonNull
  public final RelativeLayout irClose10Layout;

  @NonNull
  public final ImageView irClose10Icon;

  /**
   * Bound to the id line from com.hm.base.R.
   */
  @NonNull
  public final View divider;

  /**
   * The four text fields map to ids textView10, textView11, textView16 and textView17, in that
   * order.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Assigns each argument to its field without checking it.
   */
  public InfraredLightModeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout irAutoLayout, @NonNull ImageView irAutoIcon,
      @NonNull RelativeLayout irClose10Layout, @NonNull ImageView irClose10Icon,
      @NonNull View divider, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.irAutoLayout = irAutoLayout;
    this.irAutoIcon = irAutoIcon;
    this.irClose10Layout = irClose10Layout;
    this.irClose10Icon = irClose10Icon;
    this.divider = divider;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfraredLightModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfraredLightModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from com.sqcom.shangqing.R, while the child ids in bind come from the
    // imported com.torrelia.login.R and from com.hm.base.R.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.infrared_light_mode_setting, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfraredLightModeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's id.
    int id;
    // Example: if ir_auto, ir_auto_iv and ir_close_10 resolve but ir_close_10_iv does not, id
    // holds R.id.ir_close_10_iv at the break and the exception names it.
    missingId: {
      id = R.id.ir_auto;
      RelativeLayout irAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (irAutoLayout == null) {
        break missingId;
      }

      id = R.id.ir_auto_iv;
      ImageView irAutoIcon = ViewBindings.findChildViewById(rootView, id);
      if (irAutoIcon == null) {
        break missingId;
      }

      id = R.id.ir_close_10;
      RelativeLayout irClose10Layout = ViewBindings.findChildViewById(rootView, id);
      if (irClose10Layout == null) {
        break missingId;
      }

      id = R.id.ir_close_10_iv;
      ImageView irClose10Icon = ViewBindings.findChildViewById(rootView, id);
      if (irClose10Icon == null) {
        break missingId;
      }

      id = com.hm.base.R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all nine
      // children were found.
      return new InfraredLightModeSettingBinding((ConstraintLayout) rootView, irAutoLayout,
          irAutoIcon, irClose10Layout, irClose10Icon, divider, firstText, secondText, thirdText,
          fourthText);
    }
    // Converts the stored int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
