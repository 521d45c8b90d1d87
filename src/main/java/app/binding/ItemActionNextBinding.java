/*
 * Wraps a list-row layout inside a ConstraintLayout root: a left area, a text area holding title,
 * subtitle and tips text views, and a trailing next-arrow image. bind resolves six children by id
 * in a fixed order and throws naming the first one missing. The container field is the root view
 * itself rather than a looked-up child. The inflate overloads inflate detached, attach by hand on
 * request and end in bind.
 */
package app.binding;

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

import com.sqcom.shangqing.R;

public final class ItemActionNextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout ianLeftLayout;

  @NonNull
  public final AppCompatImageView ianNextIv;

  /**
   * Holds the same object as root, since bind assigns both from rootView.
   */
  @NonNull
  public final ConstraintLayout ianContainer;

  @NonNull
  public final AppCompatTextView ianSubTitleTv;

  @NonNull
  public final AppCompatTextView ianTipsTv;

  @NonNull
  public final AppCompatTextView ianTitleTv;

  @NonNull
  public final ConstraintLayout ianTxtLayout;

  public ItemActionNextBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout ianLeftLayout, @NonNull AppCompatImageView ianNextIv,
      @NonNull ConstraintLayout ianContainer, @NonNull AppCompatTextView ianSubTitleTv,
      @NonNull AppCompatTextView ianTipsTv, @NonNull AppCompatTextView ianTitleTv,
      @NonNull ConstraintLayout ianTxtLayout) {
    this.root = root;
    this.ianLeftLayout = ianLeftLayout;
    this.ianNextIv = ianNextIv;
    this.ianContainer = ianContainer;
    this.ianSubTitleTv = ianSubTitleTv;
    this.ianTipsTv = ianTipsTv;
    this.ianTitleTv = ianTitleTv;
    this.ianTxtLayout = ianTxtLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemActionNextBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception after the block names the view whose search returned
    // null.
    int id;
    missingId: {
      id = R.id.ian_left_cl;
      ConstraintLayout ianLeftLayout = ViewBindings.findChildViewById(rootView, R.id.ian_left_cl);
      if (ianLeftLayout == null) {
        break missingId;
      }

      id = R.id.ian_next_iv;
      AppCompatImageView ianNextIv = ViewBindings.findChildViewById(rootView, R.id.ian_next_iv);
      if (ianNextIv == null) {
        break missingId;
      }

      // Taken from the root without a search, so no id is recorded and this step never triggers
      // the missing-view path. Its cast fails with ClassCastException for a root that is not a
      // ConstraintLayout.
      ConstraintLayout ianContainer = (ConstraintLayout) rootView;

      id = R.id.ian_sub_title_tv;
      AppCompatTextView ianSubTitleTv = ViewBindings.findChildViewById(rootView, R.id.ian_sub_title_tv);
      if (ianSubTitleTv == null) {
        break missingId;
      }

      id = R.id.ian_tips_tv;
      AppCompatTextView ianTipsTv = ViewBindings.findChildViewById(rootView, R.id.ian_tips_tv);
      if (ianTipsTv == null) {
        break missingId;
      }

      id = R.id.ian_title_tv;
      AppCompatTextView ianTitleTv = ViewBindings.findChildViewById(rootView, R.id.ian_title_tv);
      if (ianTitleTv == null) {
        break missingId;
      }

      id = R.id.ian_txt_cl;
      // Last lookup: when it succeeds, every required child is present and the constructor below
      // runs.
      ConstraintLayout ianTxtLayout = ViewBindings.findChildViewById(rootView, R.id.ian_txt_cl);
      if (ianTxtLayout == null) {
        break missingId;
      }

      return new ItemActionNextBinding((ConstraintLayout) rootView, ianLeftLayout, ianNextIv,
          ianContainer, ianSubTitleTv, ianTipsTv, ianTitleTv, ianTxtLayout);
    }
    // Turns the recorded id into its full resource name for the message, so a missing tips view is
    // reported by its ian_tips_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemActionNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the attach decision is made below. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_action_next_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
