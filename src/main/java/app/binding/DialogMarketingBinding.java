/*
 * Gives typed access to the views of the dialog_marketing layout: two image views, five text views
 * and one plain view. inflate creates the tree detached, optionally adds it to the parent, and
 * passes the root to bind. bind finds all eight children in field order and throws on the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMarketingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMarketing;

  @NonNull
  public final TextView tvMoneyTip;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShowPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vBtn;

  /**
   * Fields are assigned one to one from the arguments in the same order; nothing is looked up or
   * validated here.
   */
  public DialogMarketingBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivClose,
      @NonNull ImageView ivMarketing, @NonNull TextView tvMoneyTip, @NonNull TextView tvPrice,
      @NonNull TextView tvShowPrice, @NonNull TextView tvTime, @NonNull TextView tvTip,
      @NonNull View vBtn) {
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
    this.ivMarketing = ivMarketing;
    this.tvMoneyTip = tvMoneyTip;
    this.tvPrice = tvPrice;
    this.tvShowPrice = tvShowPrice;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.vBtn = vBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so placing the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root layout params from it but leaves the
    // root detached until the addView below.
    View root = inflater.inflate(R.layout.dialog_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id always holds the value most recently looked up, so breaking out leaves it pointing at the
    // failed view. For example, if tvPrice is absent, lookups stop there and tvShowPrice is never
    // searched.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById walks the root's children and searches within each, so the root view
      // itself is never matched.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMarketing;
      ImageView ivMarketing = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketing == null) {
        break missingId;
      }

      id = R.id.tvMoneyTip;
      TextView tvMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTip == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvShowPrice;
      TextView tvShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vBtn;
      View vBtn = ViewBindings.findChildViewById(rootView, id);
      if (vBtn == null) {
        break missingId;
      }

      // All eight views were found at this point. The cast to ConstraintLayout still fails with
      // ClassCastException if the root element differs.
      return new DialogMarketingBinding((ConstraintLayout) rootView, ivClose, ivMarketing,
          tvMoneyTip, tvPrice, tvShowPrice, tvTime, tvTip, vBtn);
    }
    // The message joins a fixed prefix with the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
