/*
 * Binds the device_list_title_layout view tree. inflate builds it and passes its root to bind,
 * which looks up seven required child views by id and leaves the labelled block on the first one
 * that is missing. The root itself is not looked up. It is cast to RelativeLayout and stored
 * twice, as rootView and as rootLayout, so both fields always refer to the same object.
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

import com.sqcom.shangqing.R;

public final class DeviceListTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView addIconIv;

  @NonNull
  public final ImageView feedbackImg;

  @NonNull
  public final RelativeLayout feedbackRl;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout relayoutOpt;

  @NonNull
  public final TextView testAccountLogout;

  /**
   * Same object as rootView; it is set from the cast root in bind, not from a child lookup, so the
   * root needs no particular id for bind to succeed.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  public DeviceListTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addIconIv, @NonNull ImageView feedbackImg,
      @NonNull RelativeLayout feedbackRl, @NonNull LinearLayout leftLayout, @NonNull ImageView logo,
      @NonNull RelativeLayout relayoutOpt, @NonNull TextView testAccountLogout,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.addIconIv = addIconIv;
    this.feedbackImg = feedbackImg;
    this.feedbackRl = feedbackRl;
    this.leftLayout = leftLayout;
    this.logo = logo;
    this.relayoutOpt = relayoutOpt;
    this.testAccountLogout = testAccountLogout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches by hand, so the result is the layout root; when
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.device_list_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListTitleLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error code below, with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.add_icon_iv;
      ImageView addIconIv = ViewBindings.findChildViewById(rootView, id);
      if (addIconIv == null) {
        break missingId;
      }

      id = R.id.feedback_img;
      ImageView feedbackImg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImg == null) {
        break missingId;
      }

      id = R.id.feedback_rl;
      RelativeLayout feedbackRl = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRl == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.relayout_opt;
      RelativeLayout relayoutOpt = ViewBindings.findChildViewById(rootView, id);
      if (relayoutOpt == null) {
        break missingId;
      }

      id = R.id.test_account_logout;
      TextView testAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (testAccountLogout == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      return new DeviceListTitleLayoutBinding(rootLayout, addIconIv, feedbackImg,
          feedbackRl, leftLayout, logo, relayoutOpt, testAccountLogout, rootLayout);
    }
    // Example: if feedback_rl is absent, the first two lookups pass and the third returns null, so
    // the message ends in ":id/feedback_rl". Only the first missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
