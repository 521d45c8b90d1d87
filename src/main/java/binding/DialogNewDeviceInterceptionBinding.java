/*
 * Binds the new-device interception dialog layout, all inside a ConstraintLayout root: a close
 * icon, a payment button, a cloud storage image, agreement text, a countdown text and two
 * guidelines. inflate builds the tree detached, attaches it only on request, and passes the root
 * to bind. bind resolves the children in a fixed order, stops at the first missing id and throws
 * with its resource name. Otherwise it builds the holder, using the root twice, as rootView and as
 * contentLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNewDeviceInterceptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeDialogIv;

  @NonNull
  public final AppCompatButton firmPaymentButton;

  @NonNull
  public final AppCompatImageView cloudStorageIv;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatTextView countTimeTv;

  public DialogNewDeviceInterceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeDialogIv, @NonNull AppCompatButton firmPaymentButton,
      @NonNull AppCompatImageView cloudStorageIv, @NonNull TextView agreementTv,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull AppCompatTextView countTimeTv) {
    this.rootView = rootView;
    this.closeDialogIv = closeDialogIv;
    this.firmPaymentButton = firmPaymentButton;
    this.cloudStorageIv = cloudStorageIv;
    this.agreementTv = agreementTv;
    this.contentLayout = contentLayout;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.countTimeTv = countTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewDeviceInterceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewDeviceInterceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root view itself comes back; a null parent with
    // attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.dialog_new_device_interception_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewDeviceInterceptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.close_dialog_iv;
      AppCompatImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.firm_payment_button;
      AppCompatButton firmPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (firmPaymentButton == null) {
        break missingId;
      }

      // Ids here mix styles, with ivCloudStorage and tvCountTime next to snake_case ids. bind
      // matches them exactly, so the layout must keep these spellings.
      id = R.id.ivCloudStorage;
      AppCompatImageView cloudStorageIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageIv == null) {
        break missingId;
      }

      // agreementTv is typed as TextView rather than AppCompatTextView, so any TextView subclass
      // with this id passes the lookup.
      id = R.id.not_support_motion_service_agreement_tv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      // contentLayout is not looked up: it is the root cast to ConstraintLayout, so it needs no
      // null check. contentLayout and rootView always refer to the same view, and changes made
      // through one show through the other.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Guidelines are looked up like any other child, so a layout without them fails bind even
      // though a Guideline draws nothing.
      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvCountTime;
      AppCompatTextView countTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (countTimeTv == null) {
        break missingId;
      }

      return new DialogNewDeviceInterceptionBinding((ConstraintLayout) rootView, closeDialogIv,
          firmPaymentButton, cloudStorageIv, agreementTv, contentLayout, startGuideline,
          topGuideline, countTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
