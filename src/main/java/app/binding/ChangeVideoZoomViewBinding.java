/*
 * Holds the views of the video zoom control layout: plus and minus buttons, a center icon, a title
 * and a current-value text, a frame, a constraint Group, two views typed only as View, and a
 * custom progress bar. Inflating and binding follow one path. The inflate overloads create the
 * tree and hand it to bind, which looks up all ten children in field order and fails on the first
 * missing one. The object keeps only the view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torrelia.care.view.zoom.VideoZoomProgressBar;
import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangeVideoZoomViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addZoomBtn;

  @NonNull
  public final ImageView zoomCenterIcon;

  @NonNull
  public final FrameLayout zoomControlFrame;

  @NonNull
  public final Group zoomControlGroup;

  @NonNull
  public final View zoomControlRoot;

  @NonNull
  public final View zoomControlTop;

  @NonNull
  public final VideoZoomProgressBar zoomControlView;

  @NonNull
  public final TextView zoomTitle;

  @NonNull
  public final TextView currentZoomTv;

  @NonNull
  public final ImageView minusZoomBtn;

  /**
   * Assigns the arguments straight to the fields with no checks; all eleven must already belong to
   * one inflated tree for the binding to make sense.
   */
  public ChangeVideoZoomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addZoomBtn, @NonNull ImageView zoomCenterIcon,
      @NonNull FrameLayout zoomControlFrame, @NonNull Group zoomControlGroup,
      @NonNull View zoomControlRoot, @NonNull View zoomControlTop,
      @NonNull VideoZoomProgressBar zoomControlView, @NonNull TextView zoomTitle,
      @NonNull TextView currentZoomTv, @NonNull ImageView minusZoomBtn) {
    this.rootView = rootView;
    this.addZoomBtn = addZoomBtn;
    this.zoomCenterIcon = zoomCenterIcon;
    this.zoomControlFrame = zoomControlFrame;
    this.zoomControlGroup = zoomControlGroup;
    this.zoomControlRoot = zoomControlRoot;
    this.zoomControlTop = zoomControlTop;
    this.zoomControlView = zoomControlView;
    this.zoomTitle = zoomTitle;
    this.currentZoomTv = currentZoomTv;
    this.minusZoomBtn = minusZoomBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeVideoZoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root has default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeVideoZoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get fitting layout parameters, then attaches it by hand if
    // asked; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.change_video_zoom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeVideoZoomViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The ten lookups run in field order, and the first null leaves id set to that view, so only
    // the earliest missing ID is reported.
    missingId: {
      id = R.id.add_video_zoom_btn;
      ImageView addZoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (addZoomBtn == null) {
        break missingId;
      }

      id = R.id.change_video_zoom_center_icon;
      ImageView zoomCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoomCenterIcon == null) {
        break missingId;
      }

      id = R.id.change_video_zoom_control_frame;
      FrameLayout zoomControlFrame = ViewBindings.findChildViewById(rootView, id);
      if (zoomControlFrame == null) {
        break missingId;
      }

      id = R.id.change_video_zoom_control_group;
      // A constraint Group is itself a View subclass inside the hierarchy, so it is found by the
      // same child lookup as the visible views.
      Group zoomControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (zoomControlGroup == null) {
        break missingId;
      }

      id = R.id.change_video_zoom_control_root;
      // This view and zoomControlTop are bound as plain View, so a view of any type with these IDs
      // satisfies the lookup.
      View zoomControlRoot = ViewBindings.findChildViewById(rootView, id);
      if (zoomControlRoot == null) {
        break missingId;
      }

      id = R.id.change_video_zoom_control_top;
      View zoomControlTop = ViewBindings.findChildViewById(rootView, id);
      if (zoomControlTop == null) {
        break missingId;
      }

      id = R.id.change_video_zoom_control_view;
      // The generic lookup is assigned to the custom progress bar type; a view of another class
      // under this ID fails with ClassCastException at this assignment, not with the missing-view
      // error.
      VideoZoomProgressBar zoomControlView = ViewBindings.findChildViewById(rootView, id);
      if (zoomControlView == null) {
        break missingId;
      }

      id = R.id.change_video_zoom_title;
      TextView zoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (zoomTitle == null) {
        break missingId;
      }

      id = R.id.current_video_zoom_tv;
      TextView currentZoomTv = ViewBindings.findChildViewById(rootView, id);
      if (currentZoomTv == null) {
        break missingId;
      }

      id = R.id.minus_video_zoom_btn;
      ImageView minusZoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusZoomBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ChangeVideoZoomViewBinding((ConstraintLayout) rootView, addZoomBtn, zoomCenterIcon,
          zoomControlFrame, zoomControlGroup, zoomControlRoot, zoomControlTop, zoomControlView,
          zoomTitle, currentZoomTv, minusZoomBtn);
    }
    // Builds the error text from the full resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
