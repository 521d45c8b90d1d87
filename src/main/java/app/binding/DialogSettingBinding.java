/*
 * Holds typed references to the views of the dialog_setting_layout layout, so callers can reach
 * them without their own lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up five required children by id in a fixed order and either returns a filled
 * binding or throws. Each field is final and set once, so a binding always refers to a single view
 * tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class DialogSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dsActionRv;

  @NonNull
  public final ImageView dsCloseIv;

  @NonNull
  public final ConstraintLayout dsHeaderCl;

  @NonNull
  public final TextView dsSureTv;

  @NonNull
  public final TextView dsTitleTv;

  /**
   * Stores the views as given without checks; bind is the path that first confirms none of them is
   * missing.
   */
  public DialogSettingBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dsActionRv,
      @NonNull ImageView dsCloseIv, @NonNull ConstraintLayout dsHeaderCl,
      @NonNull TextView dsSureTv, @NonNull TextView dsTitleTv) {
    this.rootView = rootView;
    this.dsActionRv = dsActionRv;
    this.dsCloseIv = dsCloseIv;
    this.dsHeaderCl = dsHeaderCl;
    this.dsSureTv = dsSureTv;
    this.dsTitleTv = dsTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while still returning the inflated view itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.dialog_setting_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ds_action_rv;
      RecyclerView dsActionRv = ViewBindings.findChildViewById(rootView, id);
      if (dsActionRv == null) {
        break missingId;
      }

      id = R.id.ds_close_iv;
      ImageView dsCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dsCloseIv == null) {
        break missingId;
      }

      id = R.id.ds_header_cl;
      ConstraintLayout dsHeaderCl = ViewBindings.findChildViewById(rootView, id);
      if (dsHeaderCl == null) {
        break missingId;
      }

      id = R.id.ds_sure_tv;
      TextView dsSureTv = ViewBindings.findChildViewById(rootView, id);
      if (dsSureTv == null) {
        break missingId;
      }

      id = R.id.ds_title_tv;
      TextView dsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dsTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException even when all five children exist.
      return new DialogSettingBinding((ConstraintLayout) rootView, dsActionRv, dsCloseIv,
          dsHeaderCl, dsSureTv, dsTitleTv);
    }
    // Turns the numeric id of the first missing view into its full resource name; a missing close
    // icon gives a message ending in "package:id/ds_close_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
