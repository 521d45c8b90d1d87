/*
 * Binds the views of the hm_count_select_dialog layout: a confirm TextView, a title-bar
 * ConstraintLayout, a WheelView, a close ImageView and a title TextView. Both inflate overloads
 * end in bind, and bind can also be called on a root that is already inflated. bind resolves each
 * child once, so an instance holds only references that were found, and later code never needs
 * repeated findViewById calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.contrarywind.view.WheelView;
import com.sqcom.shangqing.R;

public final class CountSelectDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView confirmBtn;

  @androidx.annotation.NonNull
  public final ConstraintLayout countTitleCl;

  @androidx.annotation.NonNull
  public final WheelView countWheelView;

  @androidx.annotation.NonNull
  public final ImageView dialogCloseIv;

  @androidx.annotation.NonNull
  public final TextView dialogTitleTv;

  public CountSelectDialogBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView confirmBtn,
      @androidx.annotation.NonNull ConstraintLayout countTitleCl,
      @androidx.annotation.NonNull WheelView countWheelView,
      @androidx.annotation.NonNull ImageView dialogCloseIv, @androidx.annotation.NonNull TextView dialogTitleTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.countTitleCl = countTitleCl;
    this.countWheelView = countWheelView;
    this.dialogCloseIv = dialogCloseIv;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CountSelectDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CountSelectDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built from it.
    // Attaching always happens through the explicit addView below, so the view is never added
    // twice.
    View root = inflater.inflate(R.layout.hm_count_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CountSelectDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.count_title_cl;
      ConstraintLayout countTitleCl = ViewBindings.findChildViewById(rootView, id);
      if (countTitleCl == null) {
        break missingId;
      }

      id = R.id.countWheelView;
      WheelView countWheelView = ViewBindings.findChildViewById(rootView, id);
      if (countWheelView == null) {
        break missingId;
      }

      id = R.id.dialogCloseIv;
      ImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      id = R.id.dialogTitleTv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the given root to be a
      // ConstraintLayout; any other view type throws ClassCastException instead of the
      // NullPointerException below.
      return new CountSelectDialogBinding((ConstraintLayout) rootView, confirmBtn, countTitleCl,
          countWheelView, dialogCloseIv, dialogTitleTv);
    }
    // Reached only through a break, so id still holds the id of the first child that came back
    // null. For example, if confirmBtn is absent, the message ends with that id's resource name in
    // package:id/confirmBtn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
