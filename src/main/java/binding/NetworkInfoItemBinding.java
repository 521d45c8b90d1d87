/*
 * Wraps one inflated instance of the network info item layout: a ConstraintLayout root holding two
 * text views, a container view and a line view. The inflate overloads create the root and pass it
 * to bind. bind resolves the four children in order and throws, naming the first id it cannot
 * find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class NetworkInfoItemBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final TextView endText;

  @NonNull public final View itemLayout;

  @NonNull public final TextView itemTitleTv;

  @NonNull public final View line;

  public NetworkInfoItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView endText,
      @NonNull View itemLayout, @NonNull TextView itemTitleTv, @NonNull View line) {
    this.rootLayout = rootLayout;
    this.endText = endText;
    this.itemLayout = itemLayout;
    this.itemTitleTv = itemTitleTv;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NetworkInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; instead the view is added to the parent after inflation,
    // which requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.network_info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkInfoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and its id is reported.
    int id;
    missingId: {
      // The lookups run in field order, so with several children missing the error names the
      // earliest one, here endText before item_layout.
      id = R.id.endText;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.item_layout;
      View itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Every local is non-null at this point; the root cast requires a ConstraintLayout.
      return new NetworkInfoItemBinding((ConstraintLayout) rootView, endText, itemLayout,
          itemTitleTv, line);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
