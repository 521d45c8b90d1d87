/*
 * Wraps the add-device popup layout, whose FrameLayout root holds six child views, and keeps a
 * direct reference to each child. Callers either use inflate, which builds the view tree and
 * passes it to bind, or call bind on a tree that already exists. bind looks up each child once, so
 * an instance it returns never has a null field, and the fields do not change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class AddDevicePopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView addDeviceImg;

  @NonNull
  public final LinearLayout addDeviceLayout;

  @NonNull
  public final LinearLayout addDeviceTextLayout;

  @NonNull
  public final LinearLayout apDirectlyConnectedLayout;

  @NonNull
  public final View endLineView;

  @NonNull
  public final ImageView scanImg;

  public AddDevicePopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView addDeviceImg,
      @NonNull LinearLayout addDeviceLayout, @NonNull LinearLayout addDeviceTextLayout,
      @NonNull LinearLayout apDirectlyConnectedLayout, @NonNull View endLineView,
      @NonNull ImageView scanImg) {
    this.rootView = rootView;
    this.addDeviceImg = addDeviceImg;
    this.addDeviceLayout = addDeviceLayout;
    this.addDeviceTextLayout = addDeviceTextLayout;
    this.apDirectlyConnectedLayout = apDirectlyConnectedLayout;
    this.endLineView = endLineView;
    this.scanImg = scanImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDevicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDevicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, and bind
    // needs that root; attaching is then done by hand. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.add_device_popupwindow_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDevicePopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id holding the first absent view.
    // For example, if add_device_img is found but add_device_layout is not, the message names
    // add_device_layout and the later ids are never checked.
    missingId: {
      id = R.id.add_device_img;
      ImageView addDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceImg == null) {
        break missingId;
      }

      id = R.id.add_device_layout;
      LinearLayout addDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceLayout == null) {
        break missingId;
      }

      id = R.id.add_device_text_layout;
      LinearLayout addDeviceTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTextLayout == null) {
        break missingId;
      }

      id = R.id.ap_directly_connected_layout;
      LinearLayout apDirectlyConnectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (apDirectlyConnectedLayout == null) {
        break missingId;
      }

      id = R.id.endLine;
      View endLineView = ViewBindings.findChildViewById(rootView, id);
      if (endLineView == null) {
        break missingId;
      }

      id = R.id.scan_img;
      ImageView scanImg = ViewBindings.findChildViewById(rootView, id);
      if (scanImg == null) {
        break missingId;
      }

      // The bound root must be a FrameLayout; any other root type throws ClassCastException here.
      return new AddDevicePopupBinding((FrameLayout) rootView, addDeviceImg, addDeviceLayout,
          addDeviceTextLayout, apDirectlyConnectedLayout, endLineView, scanImg);
    }
    // Reached only through a break; the numeric id becomes its resource name so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
