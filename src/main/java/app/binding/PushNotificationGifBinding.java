/*
 * Gives typed access to the notification_gif_layout tree: a RelativeLayout root, a GIF view, a
 * button, two images, three text views and two nested RelativeLayouts. Both inflate overloads
 * funnel into bind, which checks all nine children in a fixed order and throws on the first absent
 * one. Only after every check passes does it build an instance whose fields are all non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

import pl.droidsonroids.gif.GifImageView;

public final class PushNotificationGifBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A GifImageView from the pl.droidsonroids.gif library, so the layout must declare that exact
   * widget class, or a subclass, under gif_view.
   */
  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final Button pushAppBtn;

  @NonNull
  public final TextView pushBody;

  @NonNull
  public final ImageView pushClose;

  @NonNull
  public final ImageView pushImg;

  @NonNull
  public final TextView pushTime;

  @NonNull
  public final TextView pushTitle;

  @NonNull
  public final RelativeLayout pushTitleLayout;

  @NonNull
  public final RelativeLayout topLayout;

  public PushNotificationGifBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView gifView,
      @NonNull Button pushAppBtn, @NonNull TextView pushBody, @NonNull ImageView pushClose,
      @NonNull ImageView pushImg, @NonNull TextView pushTime, @NonNull TextView pushTitle,
      @NonNull RelativeLayout pushTitleLayout, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.pushAppBtn = pushAppBtn;
    this.pushBody = pushBody;
    this.pushClose = pushClose;
    this.pushImg = pushImg;
    this.pushTime = pushTime;
    this.pushTitle = pushTitle;
    this.pushTitleLayout = pushTitleLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationGifBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's XML layout parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that root stays the inflated layout. Adding it to the parent
    // afterwards gives the same result without the inflater returning the parent instead.
    View root = inflater.inflate(R.layout.notification_gif_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationGifBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // The nine lookups run in this order. If push_body and top_layout are both absent, the
      // message names only push_body, because it is checked third and ends the block.
      id = R.id.gif_view;
      // The result is cast to GifImageView at assignment, so a plain ImageView under this ID
      // throws ClassCastException instead of taking the break.
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.push_app_btn;
      Button pushAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushAppBtn == null) {
        break missingId;
      }

      id = R.id.push_body;
      TextView pushBody = ViewBindings.findChildViewById(rootView, id);
      if (pushBody == null) {
        break missingId;
      }

      id = R.id.push_close;
      ImageView pushClose = ViewBindings.findChildViewById(rootView, id);
      if (pushClose == null) {
        break missingId;
      }

      id = R.id.push_img;
      ImageView pushImg = ViewBindings.findChildViewById(rootView, id);
      if (pushImg == null) {
        break missingId;
      }

      id = R.id.push_time;
      TextView pushTime = ViewBindings.findChildViewById(rootView, id);
      if (pushTime == null) {
        break missingId;
      }

      id = R.id.push_title;
      TextView pushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      id = R.id.push_title_layout;
      RelativeLayout pushTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushTitleLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // topLayout is a child found by ID, separate from rootView, even though both are
      // RelativeLayouts.
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout, or this cast throws ClassCastException after all
      // nine lookups have succeeded.
      return new PushNotificationGifBinding((RelativeLayout) rootView, gifView, pushAppBtn,
          pushBody, pushClose, pushImg, pushTime, pushTitle, pushTitleLayout, topLayout);
    }
    // id still holds the value from the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
