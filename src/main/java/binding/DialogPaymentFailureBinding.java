/*
 * View-binding holder for the payment failure dialog. Its ConstraintLayout root holds a close
 * icon, a prompt text, two buttons and an included section that has its own binding. inflate
 * creates the tree detached, optionally adds it to the parent, and passes it to bind. bind
 * resolves each required child in order, building the nested binding as soon as its root is found.
 * The first missing id stops the sequence and is reported through a NullPointerException that
 * carries its resource name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPaymentFailureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final CloudStorageFunctionListBinding cloudStorageList;

  @NonNull
  public final AppCompatButton continuePayButton;

  @NonNull
  public final AppCompatTextView promptText;

  @NonNull
  public final AppCompatButton seeOtherOffersButton;

  public DialogPaymentFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull CloudStorageFunctionListBinding cloudStorageList,
      @NonNull AppCompatButton continuePayButton, @NonNull AppCompatTextView promptText,
      @NonNull AppCompatButton seeOtherOffersButton) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.cloudStorageList = cloudStorageList;
    this.continuePayButton = continuePayButton;
    this.promptText = promptText;
    this.seeOtherOffersButton = seeOtherOffersButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, then added explicitly. A true
    // attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_payment_failure_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentFailureBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id pointing at the child that
    // was missing.
    missingId: {
      id = R.id.close_dialog_iv;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The included section is located as a plain View first. Only its absence is detected here;
      // anything inside it is resolved by the nested binding's own bind.
      id = R.id.cloud_storage_function_lise_layout;
      View cloudStorageListView;
      cloudStorageListView = ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageListView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. It is therefore created even
      // when a later required view turns out to be missing and the method throws.
      CloudStorageFunctionListBinding cloudStorageList = CloudStorageFunctionListBinding.bind(cloudStorageListView);

      id = R.id.continue_pay_button;
      AppCompatButton continuePayButton = ViewBindings.findChildViewById(rootView, id);
      if (continuePayButton == null) {
        break missingId;
      }

      id = R.id.non_payment_prompt;
      AppCompatTextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      id = R.id.see_other_offers_button;
      AppCompatButton seeOtherOffersButton = ViewBindings.findChildViewById(rootView, id);
      if (seeOtherOffersButton == null) {
        break missingId;
      }

      // The cast assumes the root is the layout's ConstraintLayout. Any other root type raises
      // ClassCastException.
      return new DialogPaymentFailureBinding((ConstraintLayout) rootView, closeImage,
          cloudStorageList, continuePayButton, promptText, seeOtherOffersButton);
    }
    // Converts the recorded id into its resource name so the failure message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
