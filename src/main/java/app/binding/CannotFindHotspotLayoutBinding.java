/*
 * Binds the cannot_find_hotspot_layout layout: two image views and two text views under a
 * ConstraintLayout root. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up all four ids in order and builds the fixed holder only after all four are found.
 * The first id that is not found is reported in a thrown NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class CannotFindHotspotLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectHotspot1;

  @NonNull
  public final ImageView connectHotspot2;

  @NonNull
  public final TextView notFindHotspotText;

  @NonNull
  public final TextView notFindHotspotText1;

  public CannotFindHotspotLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView connectHotspot1, @NonNull ImageView connectHotspot2,
      @NonNull TextView notFindHotspotText, @NonNull TextView notFindHotspotText1) {
    this.rootView = rootView;
    this.connectHotspot1 = connectHotspot1;
    this.connectHotspot2 = connectHotspot2;
    this.notFindHotspotText = notFindHotspotText;
    this.notFindHotspotText1 = notFindHotspotText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CannotFindHotspotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CannotFindHotspotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent.
    // Attaching, when asked for, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cannot_find_hotspot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CannotFindHotspotLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if both hotspot images are present but not_find_hotspot_text
      // is missing, the message names that id even when not_find_hotspot_text1 is missing too.
      id = R.id.ic_connect_hotspot_1;
      ImageView connectHotspot1 = ViewBindings.findChildViewById(rootView, id);
      if (connectHotspot1 == null) {
        break missingId;
      }

      id = R.id.ic_connect_hotspot_2;
      ImageView connectHotspot2 = ViewBindings.findChildViewById(rootView, id);
      if (connectHotspot2 == null) {
        break missingId;
      }

      id = R.id.not_find_hotspot_text;
      TextView notFindHotspotText = ViewBindings.findChildViewById(rootView, id);
      if (notFindHotspotText == null) {
        break missingId;
      }

      id = R.id.not_find_hotspot_text1;
      TextView notFindHotspotText1 = ViewBindings.findChildViewById(rootView, id);
      if (notFindHotspotText1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new CannotFindHotspotLayoutBinding((ConstraintLayout) rootView, connectHotspot1,
          connectHotspot2, notFindHotspotText, notFindHotspotText1);
    }
    // id still holds the lookup that failed, because each break leaves the block before id is
    // reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
