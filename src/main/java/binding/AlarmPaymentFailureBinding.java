/*
 * View binding for a payment failure dialog layout that holds a close button, a content text, two
 * payment option rows (each a button, an icon and a method text) and a line image. inflate builds
 * the view tree and then hands it to bind, which looks up every child by id in a fixed order. When
 * a child is absent, bind throws with that view's resource name, so a returned binding has all
 * fields set. The root view must be a ConstraintLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.hubiotmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlarmPaymentFailureBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView closeDialogButton;

  @NonNull
  public final AppCompatTextView dialogContent;

  @NonNull
  public final LinearLayoutCompat pay2Button;

  @NonNull
  public final AppCompatImageView pay2TypeIcon;

  @NonNull
  public final LinearLayoutCompat payButton;

  @NonNull
  public final AppCompatImageView payLine;

  @NonNull
  public final AppCompatImageView payTypeIcon;

  @NonNull
  public final AppCompatTextView payment2MethodText;

  @NonNull
  public final AppCompatTextView paymentMethodText;

  /**
   * Only stores views already found; bind does the lookups and null checks before calling it.
   */
  public AlarmPaymentFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeDialogButton, @NonNull AppCompatTextView dialogContent,
      @NonNull LinearLayoutCompat pay2Button, @NonNull AppCompatImageView pay2TypeIcon,
      @NonNull LinearLayoutCompat payButton, @NonNull AppCompatImageView payLine,
      @NonNull AppCompatImageView payTypeIcon, @NonNull AppCompatTextView payment2MethodText,
      @NonNull AppCompatTextView paymentMethodText) {
    this.root = rootView;
    this.closeDialogButton = closeDialogButton;
    this.dialogContent = dialogContent;
    this.pay2Button = pay2Button;
    this.pay2TypeIcon = pay2TypeIcon;
    this.payButton = payButton;
    this.payLine = payLine;
    this.payTypeIcon = payTypeIcon;
    this.payment2MethodText = payment2MethodText;
    this.paymentMethodText = paymentMethodText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received as rootView.
    return root;
  }

  @NonNull
  public static AlarmPaymentFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmPaymentFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps the
    // inflater from attaching so the code below decides that.
    View root = inflater.inflate(R.layout.alarmt_payment_failure_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because the view is added here.
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so both paths check the same views.
    return bind(root);
  }

  @NonNull
  public static AlarmPaymentFailureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that failed.
    // Example: if pay2_button is absent, the first two lookups succeed, id becomes
    // R.id.pay2_button, and the message below names that resource.
    missingId: {
      id = R.id.close_dialog_iv;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id.
      AppCompatImageView closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_content_tv;
      AppCompatTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.pay2_button;
      LinearLayoutCompat pay2Button = ViewBindings.findChildViewById(rootView, id);
      if (pay2Button == null) {
        break missingId;
      }

      id = R.id.pay2_type_icon_iv;
      AppCompatImageView pay2TypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pay2TypeIcon == null) {
        break missingId;
      }

      id = R.id.pay_button;
      LinearLayoutCompat payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_line;
      AppCompatImageView payLine = ViewBindings.findChildViewById(rootView, id);
      if (payLine == null) {
        break missingId;
      }

      id = R.id.pay_type_icon_iv;
      AppCompatImageView payTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (payTypeIcon == null) {
        break missingId;
      }

      id = R.id.payment2_method_tv;
      AppCompatTextView payment2MethodText = ViewBindings.findChildViewById(rootView, id);
      if (payment2MethodText == null) {
        break missingId;
      }

      id = R.id.payment_method_tv;
      AppCompatTextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, or it throws ClassCastException.
      return new AlarmPaymentFailureBinding((ConstraintLayout) rootView, closeDialogButton,
          dialogContent, pay2Button, pay2TypeIcon, payButton, payLine, payTypeIcon,
          payment2MethodText, paymentMethodText);
    }
    // getResourceName gives the full package:type/entry name, which is more readable than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
