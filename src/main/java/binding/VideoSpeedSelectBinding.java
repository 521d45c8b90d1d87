/*
 * Binds the video_speed_select layout with plain view binding: a ConstraintLayout root holding a
 * background container, cancel and title views, speed option views, marker images and text labels.
 * inflate builds the hierarchy and forwards to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one missing, throwing with that id's resource name; otherwise
 * it constructs the binding with every reference non-null. Nothing is cached or observed; the
 * object only holds references fixed at construction.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoSpeedSelectBinding implements ViewBinding {
  /**
   * The inflated layout's own root, returned by getRoot; it is distinct from backgroundView, which
   * is a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final View cancelView;

  @NonNull
  public final ImageView imageView5;

  /**
   * Each markNxIv image has a speedNx view of the same rate, and markCommonIv pairs with
   * speedCommon; markSmartIv has no speed view among these fields.
   */
  @NonNull
  public final ImageView mark16xIv;

  @NonNull
  public final ImageView mark2xIv;

  @NonNull
  public final ImageView mark3xIv;

  @NonNull
  public final ImageView mark8xIv;

  @NonNull
  public final ImageView markCommonIv;

  @NonNull
  public final ImageView markSmartIv;

  /**
   * The speed options are typed as plain View, so only View members are available on them without
   * a cast.
   */
  @NonNull
  public final View speed16x;

  @NonNull
  public final View speed2x;

  @NonNull
  public final View speed3x;

  @NonNull
  public final View speed8x;

  @NonNull
  public final View speedCommon;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView16x;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View titleView;

  public VideoSpeedSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull View cancelView,
      @NonNull ImageView imageView5, @NonNull ImageView mark16xIv, @NonNull ImageView mark2xIv,
      @NonNull ImageView mark3xIv, @NonNull ImageView mark8xIv, @NonNull ImageView markCommonIv,
      @NonNull ImageView markSmartIv, @NonNull View speed16x, @NonNull View speed2x,
      @NonNull View speed3x, @NonNull View speed8x, @NonNull View speedCommon,
      @NonNull TextView textView, @NonNull TextView textView16x, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull View titleView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.cancelView = cancelView;
    this.imageView5 = imageView5;
    this.mark16xIv = mark16xIv;
    this.mark2xIv = mark2xIv;
    this.mark3xIv = mark3xIv;
    this.mark8xIv = mark8xIv;
    this.markCommonIv = markCommonIv;
    this.markSmartIv = markSmartIv;
    this.speed16x = speed16x;
    this.speed2x = speed2x;
    this.speed3x = speed3x;
    this.speed8x = speed8x;
    this.speedCommon = speedCommon;
    this.textView = textView;
    this.textView16x = textView16x;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSpeedSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root keeps default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSpeedSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root with parent-based
    // params. When attachToParent is true the view is added by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.video_speed_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSpeedSelectBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it is the first missing one: if mark_2x_iv and
    // textView4 were both absent, only mark_2x_iv would be reported, because it is checked
    // earlier.
    int id;
    missingId: {
      id = R.id.background_view;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ConstraintLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      View cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.mark_16x_iv;
      ImageView mark16xIv = ViewBindings.findChildViewById(rootView, id);
      if (mark16xIv == null) {
        break missingId;
      }

      id = R.id.mark_2x_iv;
      ImageView mark2xIv = ViewBindings.findChildViewById(rootView, id);
      if (mark2xIv == null) {
        break missingId;
      }

      id = R.id.mark_3x_iv;
      ImageView mark3xIv = ViewBindings.findChildViewById(rootView, id);
      if (mark3xIv == null) {
        break missingId;
      }

      id = R.id.mark_8x_iv;
      ImageView mark8xIv = ViewBindings.findChildViewById(rootView, id);
      if (mark8xIv == null) {
        break missingId;
      }

      id = R.id.mark_common_iv;
      ImageView markCommonIv = ViewBindings.findChildViewById(rootView, id);
      if (markCommonIv == null) {
        break missingId;
      }

      id = R.id.mark_smart_iv;
      ImageView markSmartIv = ViewBindings.findChildViewById(rootView, id);
      if (markSmartIv == null) {
        break missingId;
      }

      // The speed views are checked after all marker images, so a layout missing both a marker and
      // a speed view reports the marker.
      id = R.id.speed_16x;
      View speed16x = ViewBindings.findChildViewById(rootView, id);
      if (speed16x == null) {
        break missingId;
      }

      id = R.id.speed_2x;
      View speed2x = ViewBindings.findChildViewById(rootView, id);
      if (speed2x == null) {
        break missingId;
      }

      id = R.id.speed_3x;
      View speed3x = ViewBindings.findChildViewById(rootView, id);
      if (speed3x == null) {
        break missingId;
      }

      id = R.id.speed_8x;
      View speed8x = ViewBindings.findChildViewById(rootView, id);
      if (speed8x == null) {
        break missingId;
      }

      id = R.id.speed_common;
      View speedCommon = ViewBindings.findChildViewById(rootView, id);
      if (speedCommon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The id textView_16x fills the field textView16x; the field name drops the underscore.
      id = R.id.textView_16x;
      TextView textView16x = ViewBindings.findChildViewById(rootView, id);
      if (textView16x == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed; any other root type
      // throws ClassCastException after every lookup has passed.
      return new VideoSpeedSelectBinding((ConstraintLayout) rootView, backgroundView, cancelView,
          imageView5, mark16xIv, mark2xIv, mark3xIv, mark8xIv, markCommonIv, markSmartIv, speed16x,
          speed2x, speed3x, speed8x, speedCommon, textView, textView16x, textView2, textView3,
          textView4, textView5, textView6, titleView);
    }
    // Reached only through break missingId; getResourceName gives the full package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
