/*
 * Gives typed access to the RelativeLayout root and seven children of the custom main title bar
 * layout: a back area with icon and text, an option area with icon and text, and a title. inflate
 * builds that layout and hands the root to bind. bind resolves the children by id in a fixed order
 * and throws on the first one absent, so a returned instance always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.base.R;

public final class CustomTitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView backText;

  @NonNull
  public final ImageView optionIv;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final TextView titleText;

  public CustomTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull LinearLayout backLayout,
      @NonNull TextView backText, @NonNull ImageView optionIv,
      @NonNull LinearLayout optionLayout, @NonNull TextView optionText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backLayout = backLayout;
    this.backText = backText;
    this.optionIv = optionIv;
    this.optionLayout = optionLayout;
    this.optionText = optionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from one R class while the ids below come from three different ones; each
    // id only has to match a view inside this layout.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.custom_title_bar_main, parent, false);
    if (attachToParent) {
      // parent must be non-null here, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null leaves this block with id still set to the missing view, so
    // the exception reports that view; when several are missing, only the earliest in this order
    // is named.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.back_tv;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.option_iv;
      ImageView optionIv = ViewBindings.findChildViewById(rootView, id);
      if (optionIv == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.option_tv;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new CustomTitleBarBinding((RelativeLayout) rootView, backIv, backLayout, backText,
          optionIv, optionLayout, optionText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
