/*
 * Binds the error correction layout: a ConstraintLayout root with two text views, a cancel view
 * and a "none of this is true" option. bind finds both by id and throws a NullPointerException
 * naming whichever is missing first. The inflate methods inflate the layout and then call bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorCorrectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatTextView noneOfThisIsTrue;

  public ErrorCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull AppCompatTextView noneOfThisIsTrue) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.noneOfThisIsTrue = noneOfThisIsTrue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.error_correction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorCorrectionBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last searched id, so after a break the message names the missing view;
    // cancel_btn is checked before none_of_this_is_true.
    missingId: {
      id = R.id.cancel_btn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.none_of_this_is_true;
      AppCompatTextView noneOfThisIsTrue = ViewBindings.findChildViewById(rootView, id);
      if (noneOfThisIsTrue == null) {
        break missingId;
      }

      return new ErrorCorrectionBinding((ConstraintLayout) rootView, cancelBtn, noneOfThisIsTrue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
