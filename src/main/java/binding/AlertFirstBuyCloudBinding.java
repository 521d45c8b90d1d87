/*
 * Binds the first-purchase cloud dialog layout, holding a close icon, package name, price and tip
 * texts, a pay button container and a pay-type icon and label as non-null final fields. inflate
 * builds the view tree and passes it to bind, which resolves the seven children in a fixed order
 * and returns a binding only when every one exists.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertFirstBuyCloudBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeDialogIcon;

  @NonNull
  public final AppCompatTextView cloudPackageName;

  @NonNull
  public final AppCompatTextView cloudPackagePrice;

  @NonNull
  public final TextView cloudPackageTip;

  @NonNull
  public final LinearLayoutCompat payButton;

  @NonNull
  public final AppCompatImageView payTypeIcon;

  @NonNull
  public final AppCompatTextView payTypeText;

  public AlertFirstBuyCloudBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeDialogIcon, @NonNull AppCompatTextView cloudPackageName,
      @NonNull AppCompatTextView cloudPackagePrice, @NonNull TextView cloudPackageTip,
      @NonNull LinearLayoutCompat payButton, @NonNull AppCompatImageView payTypeIcon,
      @NonNull AppCompatTextView payTypeText) {
    this.rootView = rootView;
    this.closeDialogIcon = closeDialogIcon;
    this.cloudPackageName = cloudPackageName;
    this.cloudPackagePrice = cloudPackagePrice;
    this.cloudPackageTip = cloudPackageTip;
    this.payButton = payButton;
    this.payTypeIcon = payTypeIcon;
    this.payTypeText = payTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertFirstBuyCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertFirstBuyCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attach true it would return the parent
    // instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.alert_first_buy_cloud_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertFirstBuyCloudBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // If close_dialog_iv is found but cloud_package_name_tv is not, the break leaves id at
    // cloud_package_name_tv, the last five lookups never run and the message names that id.
    missingId: {
      id = R.id.close_dialog_iv;
      AppCompatImageView closeDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIcon == null) {
        break missingId;
      }

      id = R.id.cloud_package_name_tv;
      AppCompatTextView cloudPackageName = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackageName == null) {
        break missingId;
      }

      id = R.id.cloud_package_price;
      AppCompatTextView cloudPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackagePrice == null) {
        break missingId;
      }

      id = R.id.cloud_package_tip;
      // The generic lookup casts to the variable's type, so a view at this id that is not a
      // TextView throws ClassCastException instead of taking the missing-view path.
      TextView cloudPackageTip = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackageTip == null) {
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
      AppCompatTextView payTypeText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // even after all seven children are found.
      return new AlertFirstBuyCloudBinding((ConstraintLayout) rootView, closeDialogIcon,
          cloudPackageName, cloudPackagePrice, cloudPackageTip, payButton, payTypeIcon, payTypeText);
    }
    // getResourceName yields the full package:type/entry name, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
