/*
 * Exposes ten child views of R.layout.timer_line_activity, whose root is a ConstraintLayout, as
 * typed fields. inflate creates the tree and passes its root to bind. bind resolves the ten ids in
 * order and builds the binding once all are found; otherwise it throws a NullPointerException
 * naming the first missing id. The constructor can also be called directly with views the caller
 * already holds, bypassing those checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimerLineActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIconImg;

  @NonNull
  public final View backLayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView cardVideo;

  @NonNull
  public final TextView cloudVideo;

  /**
   * Declared as FrameLayout, so content_view must be a FrameLayout or subclass in the layout, and
   * callers can use FrameLayout API on it without a cast.
   */
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final View rightLayout;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View titleLayout;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to the views it
   * references, and that list comes from the layout, not from this class.
   */
  @NonNull
  public final Group titleLayoutGroup;

  public TimerLineActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIconImg, @NonNull View backLayout, @NonNull LinearLayout btnLayout,
      @NonNull TextView cardVideo, @NonNull TextView cloudVideo, @NonNull FrameLayout contentView,
      @NonNull View rightLayout, @NonNull LinearLayout statusBarLayout, @NonNull View titleLayout,
      @NonNull Group titleLayoutGroup) {
    this.rootView = rootView;
    this.backIconImg = backIconImg;
    this.backLayout = backLayout;
    this.btnLayout = btnLayout;
    this.cardVideo = cardVideo;
    this.cloudVideo = cloudVideo;
    this.contentView = contentView;
    this.rightLayout = rightLayout;
    this.statusBarLayout = statusBarLayout;
    this.titleLayout = titleLayout;
    this.titleLayoutGroup = titleLayoutGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerLineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerLineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the ConstraintLayout root that
    // bind casts. Attaching by addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.timer_line_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerLineActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.back_icon_img;
      ImageView backIconImg = ViewBindings.findChildViewById(rootView, id);
      if (backIconImg == null) {
        break missingId;
      }

      // backLayout, rightLayout and titleLayout are only required to be Views, so any widget type
      // under those ids passes.
      id = R.id.back_layout;
      View backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.card_video;
      TextView cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.cloud_video;
      TextView cloudVideo = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideo == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.right_layout;
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      LinearLayout statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper placed among the layout's children, so the ordinary
      // descendant search finds it like any other view.
      id = R.id.title_layout_group;
      Group titleLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutGroup == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. With several View and
      // LinearLayout parameters, a swap would compile but put views in the wrong fields.
      return new TimerLineActivityBinding((ConstraintLayout) rootView, backIconImg, backLayout,
          btnLayout, cardVideo, cloudVideo, contentView, rightLayout, statusBarLayout, titleLayout,
          titleLayoutGroup);
    }
    // Example: if title_layout_group alone is missing, nine lookups succeed, id is left at
    // R.id.title_layout_group, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
