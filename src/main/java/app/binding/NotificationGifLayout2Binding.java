/*
 * Wraps notification_gif_layout2 in a holder exposing eleven child views of a ConstraintLayout
 * root: images, texts, a button, a progress bar, a RelativeLayout and two plain views. inflate
 * builds the tree and passes it to bind. bind checks each id in a fixed order and either returns a
 * fully populated holder or throws a NullPointerException naming the first id it could not find.
 * No field is null on an instance returned by bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class NotificationGifLayout2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button pushAppButton;

  @NonNull
  public final TextView pushBody;

  @NonNull
  public final ImageView pushClose;

  @NonNull
  public final ImageView pushImage;

  @NonNull
  public final TextView pushTime;

  @NonNull
  public final TextView pushTitle;

  @NonNull
  public final RelativeLayout relativeGif;

  /**
   * firstView and secondView come from the ids view10 and view11. Because they are typed as View,
   * any view class at those ids passes.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  /**
   * Argument order matches field order here. Still, pushBody, pushTime and pushTitle share
   * TextView, and gifView, pushClose and pushImage share ImageView, so swapped arguments would
   * compile.
   */
  public NotificationGifLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gifView, @NonNull ProgressBar progressBar, @NonNull Button pushAppButton,
      @NonNull TextView pushBody, @NonNull ImageView pushClose, @NonNull ImageView pushImage,
      @NonNull TextView pushTime, @NonNull TextView pushTitle, @NonNull RelativeLayout relativeGif,
      @NonNull View firstView, @NonNull View secondView) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.progressBar = progressBar;
    this.pushAppButton = pushAppButton;
    this.pushBody = pushBody;
    this.pushClose = pushClose;
    this.pushImage = pushImage;
    this.pushTime = pushTime;
    this.pushTitle = pushTitle;
    this.relativeGif = relativeGif;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationGifLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationGifLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so a null parent is acceptable only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.notification_gif_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationGifLayout2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.gif_view;
      // Each lookup searches below rootView only. A view found with the right id but another type
      // makes this assignment throw ClassCastException instead of reaching the null check.
      ImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.push_app_btn;
      Button pushAppButton = ViewBindings.findChildViewById(rootView, id);
      if (pushAppButton == null) {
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
      ImageView pushImage = ViewBindings.findChildViewById(rootView, id);
      if (pushImage == null) {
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

      id = R.id.relative_gif;
      RelativeLayout relativeGif = ViewBindings.findChildViewById(rootView, id);
      if (relativeGif == null) {
        break missingId;
      }

      id = R.id.view10;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.view11;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast fails if the bound view is
      // not a ConstraintLayout.
      return new NotificationGifLayout2Binding((ConstraintLayout) rootView, gifView, progressBar,
          pushAppButton, pushBody, pushClose, pushImage, pushTime, pushTitle, relativeGif,
          firstView, secondView);
    }
    // For example, if push_close and view11 are both missing, the message names push_close,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
