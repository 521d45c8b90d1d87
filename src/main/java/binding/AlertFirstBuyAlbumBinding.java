/*
 * Binds the views of the album first-purchase alert layout to typed fields, so callers reach the
 * close icon, package name and price texts, pay button and pay-type views without their own
 * lookups. Callers either inflate the layout, which then passes the new root to bind, or pass an
 * already inflated root straight to bind. bind looks up each required child in a fixed order. It
 * either builds the binding from all eight or throws, naming the first one it could not find. The
 * resulting object only holds the references and shares no other state.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The public constructor takes whatever it is given; only the bind path checks that each view
 * exists before construction.
 */
public final class AlertFirstBuyAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeDialogIv;

  @NonNull
  public final AppCompatTextView cloudPackageNameTv;

  @NonNull
  public final AppCompatTextView cloudPackagePriceTv;

  @NonNull
  public final ConstraintLayout cloudPackagePriceLayout;

  @NonNull
  public final AppCompatTextView cloudPackagePriceUnitTv;

  @NonNull
  public final LinearLayoutCompat payButton;

  @NonNull
  public final AppCompatImageView payTypeIcon;

  @NonNull
  public final AppCompatTextView payTypeTv;

  public AlertFirstBuyAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeDialogIv, @NonNull AppCompatTextView cloudPackageNameTv,
      @NonNull AppCompatTextView cloudPackagePriceTv,
      @NonNull ConstraintLayout cloudPackagePriceLayout,
      @NonNull AppCompatTextView cloudPackagePriceUnitTv,
      @NonNull LinearLayoutCompat payButton, @NonNull AppCompatImageView payTypeIcon,
      @NonNull AppCompatTextView payTypeTv) {
    this.rootView = rootView;
    this.closeDialogIv = closeDialogIv;
    this.cloudPackageNameTv = cloudPackageNameTv;
    this.cloudPackagePriceTv = cloudPackagePriceTv;
    this.cloudPackagePriceLayout = cloudPackagePriceLayout;
    this.cloudPackagePriceUnitTv = cloudPackagePriceUnitTv;
    this.payButton = payButton;
    this.payTypeIcon = payTypeIcon;
    this.payTypeTv = payTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, which bind required to be a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static AlertFirstBuyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached,
    // so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertFirstBuyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true, so the parent only supplies layout
    // params here. The view is added below, and bind still receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.alert_first_buy_album_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertFirstBuyAlbumBinding bind(@NonNull View rootView) {
    // Holds the ID of the last lookup attempted, so after a break it names exactly the view that
    // was missing.
    int id;
    // A null lookup breaks out of this block to the error path below, and reaching the return
    // needs all eight views found. Lookups run in this order, so if the close icon and the pay
    // button are both absent, only the close icon is reported.
    missingId: {
      id = R.id.close_dialog_iv;
      AppCompatImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.cloud_package_name_tv;
      AppCompatTextView cloudPackageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackageNameTv == null) {
        break missingId;
      }

      id = R.id.cloud_package_price;
      AppCompatTextView cloudPackagePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackagePriceTv == null) {
        break missingId;
      }

      id = R.id.cloud_package_price_cl;
      ConstraintLayout cloudPackagePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackagePriceLayout == null) {
        break missingId;
      }

      id = R.id.cloud_package_price_unit;
      AppCompatTextView cloudPackagePriceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackagePriceUnitTv == null) {
        break missingId;
      }

      id = R.id.pay_button;
      LinearLayoutCompat payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_type_icon;
      AppCompatImageView payTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (payTypeIcon == null) {
        break missingId;
      }

      id = R.id.pay_type_tv;
      AppCompatTextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when every child was found.
      return new AlertFirstBuyAlbumBinding((ConstraintLayout) rootView, closeDialogIv,
          cloudPackageNameTv, cloudPackagePriceTv, cloudPackagePriceLayout, cloudPackagePriceUnitTv,
          payButton, payTypeIcon, payTypeTv);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
