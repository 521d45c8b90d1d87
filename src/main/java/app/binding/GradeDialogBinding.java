/*
 * View binding for the grade dialog layout: it holds typed references to the root ConstraintLayout
 * and fourteen child views. inflate loads dialog_grade_layout and passes its root to bind. bind
 * resolves each child by id and either returns a binding with every reference set or throws, so a
 * returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GradeDialogBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind gets it by casting the view it receives.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AppCompatImageView goodBtnIv;

  @NonNull
  public final TextView goodBtnTv;

  @NonNull
  public final ConstraintLayout goodCl;

  @NonNull
  public final ConstraintLayout goodContentCl;

  @NonNull
  public final AppCompatImageView headerBgIv;

  @NonNull
  public final TextView nextTipsTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppCompatImageView ventBtnIv;

  @NonNull
  public final TextView ventBtnTv;

  @NonNull
  public final ConstraintLayout ventCl;

  @NonNull
  public final ConstraintLayout ventContentCl;

  /**
   * The constructor only stores the references. bind is what guarantees that none of them is null.
   */
  public GradeDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView closeIv, @NonNull ConstraintLayout contentCl,
      @NonNull TextView contentTv, @NonNull AppCompatImageView goodBtnIv,
      @NonNull TextView goodBtnTv, @NonNull ConstraintLayout goodCl,
      @NonNull ConstraintLayout goodContentCl, @NonNull AppCompatImageView headerBgIv,
      @NonNull TextView nextTipsTv, @NonNull TextView titleTv,
      @NonNull AppCompatImageView ventBtnIv, @NonNull TextView ventBtnTv,
      @NonNull ConstraintLayout ventCl, @NonNull ConstraintLayout ventContentCl) {
    this.rootLayout = rootLayout;
    this.closeIv = closeIv;
    this.contentCl = contentCl;
    this.contentTv = contentTv;
    this.goodBtnIv = goodBtnIv;
    this.goodBtnTv = goodBtnTv;
    this.goodCl = goodCl;
    this.goodContentCl = goodContentCl;
    this.headerBgIv = headerBgIv;
    this.nextTipsTv = nextTipsTv;
    this.titleTv = titleTv;
    this.ventBtnIv = ventBtnIv;
    this.ventBtnTv = ventBtnTv;
    this.ventCl = ventCl;
    this.ventContentCl = ventContentCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout
    // attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from the parent and still return the root itself. The manual addView then attaches it, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_grade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id still holding the view that was not found.
    missingId: {
      id = R.id.dg_close_iv;
      // findChildViewById searches the views below rootView, so the root itself is never matched
      // by these lookups.
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dg_content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.dg_content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dg_good_btn_iv;
      AppCompatImageView goodBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (goodBtnIv == null) {
        break missingId;
      }

      id = R.id.dg_good_btn_tv;
      TextView goodBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (goodBtnTv == null) {
        break missingId;
      }

      id = R.id.dg_good_cl;
      ConstraintLayout goodCl = ViewBindings.findChildViewById(rootView, id);
      if (goodCl == null) {
        break missingId;
      }

      id = R.id.dg_good_content_cl;
      ConstraintLayout goodContentCl = ViewBindings.findChildViewById(rootView, id);
      if (goodContentCl == null) {
        break missingId;
      }

      id = R.id.dg_header_bg_iv;
      AppCompatImageView headerBgIv = ViewBindings.findChildViewById(rootView, id);
      if (headerBgIv == null) {
        break missingId;
      }

      id = R.id.dg_next_tips_tv;
      TextView nextTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTipsTv == null) {
        break missingId;
      }

      id = R.id.dg_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.dg_vent_btn_iv;
      AppCompatImageView ventBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (ventBtnIv == null) {
        break missingId;
      }

      id = R.id.dg_vent_btn_tv;
      TextView ventBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (ventBtnTv == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both dg_close_iv and dg_vent_cl are absent,
      // dg_close_iv is named because it is checked first.
      id = R.id.dg_vent_cl;
      ConstraintLayout ventCl = ViewBindings.findChildViewById(rootView, id);
      if (ventCl == null) {
        break missingId;
      }

      id = R.id.dg_vent_content_cl;
      ConstraintLayout ventContentCl = ViewBindings.findChildViewById(rootView, id);
      if (ventContentCl == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups succeed. A root that is not a
      // ConstraintLayout makes this cast throw ClassCastException.
      return new GradeDialogBinding((ConstraintLayout) rootView, closeIv, contentCl, contentTv,
          goodBtnIv, goodBtnTv, goodCl, goodContentCl, headerBgIv, nextTipsTv, titleTv, ventBtnIv,
          ventBtnTv, ventCl, ventContentCl);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the message names
    // the missing view by its resource name and not by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
