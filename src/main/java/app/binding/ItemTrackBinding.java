/*
 * Gives typed access to the views of the item_track layout: a location image and a name text
 * inside a LinearLayoutCompat root that is also exposed as container. bind finds the two children
 * and throws with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTrackBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * Refers to the same object as rootLayout when built by bind.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The argument order is rootLayout, imgLocation, container, tvName, which differs from the field
   * order. Swapping the two LinearLayoutCompat slots would still compile.
   */
  public ItemTrackBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull AppCompatImageView imgLocation, @NonNull LinearLayoutCompat container,
      @NonNull AppCompatTextView tvName) {
    this.rootLayout = rootLayout;
    this.imgLocation = imgLocation;
    this.container = container;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.img_location;
      AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      // The root cast sits between the two lookups, so a wrong root type throws ClassCastException
      // only once img_location has been found.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast again for the first argument, yielding the same object stored in
      // container.
      return new ItemTrackBinding((LinearLayoutCompat) rootView, imgLocation, container, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
