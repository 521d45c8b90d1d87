/*
 * Wraps an inflated intelligent_service_item_layout tree: a ConstraintLayout root holding an image
 * view and two text views. Both inflate overloads end in bind, which resolves the three children
 * by id and builds the holder, or throws NullPointerException naming the first id it could not
 * find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class TelteVikItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView eventIconIv;

  @NonNull
  public final AppCompatTextView eventSwitchStatus;

  @NonNull
  public final AppCompatTextView eventTypeTv;

  /**
   * No checks here; instances from bind are the ones with every field guaranteed present.
   */
  public TelteVikItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView eventIconIv, @NonNull AppCompatTextView eventSwitchStatus,
      @NonNull AppCompatTextView eventTypeTv) {
    this.rootView = rootView;
    this.eventIconIv = eventIconIv;
    this.eventSwitchStatus = eventSwitchStatus;
    this.eventTypeTv = eventTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelteVikItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the root's layout attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelteVikItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root itself; passing parent still
    // gives the root fitting layout params.
    View root = inflater.inflate(R.layout.intelligent_service_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelteVikItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; stops at the first missing one and reports its id.
    int id;
    // Lookups run in field order; the first null breaks out with id set to that lookup, for
    // example R.id.event_switch_status when only the icon was found.
    missingId: {
      id = R.id.event_icon_iv;
      AppCompatImageView eventIconIv = ViewBindings.findChildViewById(rootView, id);
      if (eventIconIv == null) {
        break missingId;
      }

      id = R.id.event_switch_status;
      AppCompatTextView eventSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (eventSwitchStatus == null) {
        break missingId;
      }

      id = R.id.event_type_tv;
      AppCompatTextView eventTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new TelteVikItemBinding((ConstraintLayout) rootView, eventIconIv,
          eventSwitchStatus, eventTypeTv);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
