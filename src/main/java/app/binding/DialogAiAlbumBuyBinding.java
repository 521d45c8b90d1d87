/*
 * Binds the layout of a purchase dialog: a ConstraintLayout root with a close icon, header,
 * content and price sections, and text views for package name, price, price unit, confirm action
 * and title. The two inflate methods create the tree and defer to bind. bind looks up all nine
 * children by id once, in the order the fields are declared, and returns an instance whose final
 * fields give direct access. If any child is absent, bind throws a NullPointerException naming the
 * first id that failed, and no instance is made.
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

/**
 * AI相册购买的Dialog布局
 *
 */
public final class DialogAiAlbumBuyBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the view passed to bind, cast rather than searched for.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView packageNameText;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceUnitText;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the views in the same order bind finds them; no null checks are made here.
   */
  public DialogAiAlbumBuyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView packageNameText, @NonNull ConstraintLayout priceLayout,
      @NonNull TextView priceText, @NonNull TextView priceUnitText, @NonNull TextView sureText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.packageNameText = packageNameText;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.priceUnitText = priceUnitText;
    this.sureText = sureText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiAlbumBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiAlbumBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is left to the check below so that bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_ai_album_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiAlbumBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the descendants of the root, not the root itself, and records the id
    // first, so a break leaves id on the view that was missing.
    missingId: {
      id = R.id.ds_close_iv;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ds_content_cl;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ds_header_cl;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ds_package_name_tv;
      TextView packageNameText = ViewBindings.findChildViewById(rootView, id);
      if (packageNameText == null) {
        break missingId;
      }

      id = R.id.ds_price_cl;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.ds_price_tv;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.ds_price_unit_tv;
      TextView priceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitText == null) {
        break missingId;
      }

      id = R.id.ds_sure_tv;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.ds_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new DialogAiAlbumBuyBinding((ConstraintLayout) rootView, closeIcon, contentLayout,
          headerLayout, packageNameText, priceLayout, priceText, priceUnitText, sureText, titleText);
    }
    // The message uses the resource name of the last id tried; for example, if only the price text
    // is absent it names the ds_price_tv entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
