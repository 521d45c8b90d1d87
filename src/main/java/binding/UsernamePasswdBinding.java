/*
 * Binds the username and password input layout: a ConstraintLayout root holding a title, two edit
 * fields, a divider and two text-based buttons. inflate turns the layout into a view tree and
 * hands the root to bind. bind resolves the six children in a fixed order and throws, naming the
 * first missing id, instead of returning a partly filled binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrelia.hubiotmodule.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UsernamePasswdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a text view, so a click handler set on it is the only thing that makes it act as a
   * button.
   */
  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatEditText inputPasswdEt;

  @NonNull
  public final AppCompatEditText inputUsernameEt;

  /**
   * Declared as a plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView okBtn;

  @NonNull
  public final AppCompatTextView titleTv;

  public UsernamePasswdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull AppCompatEditText inputPasswdEt,
      @NonNull AppCompatEditText inputUsernameEt, @NonNull View line,
      @NonNull AppCompatTextView okBtn, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.inputPasswdEt = inputPasswdEt;
    this.inputUsernameEt = inputUsernameEt;
    this.line = line;
    this.okBtn = okBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsernamePasswdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root has no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsernamePasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind needs, instead of
    // the parent.
    View root = inflater.inflate(R.layout.novif_input_username_passwd_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsernamePasswdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below, skipping
    // construction.
    missingId: {
      id = R.id.cancel_btn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.input_passwd_et;
      AppCompatEditText inputPasswdEt = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswdEt == null) {
        break missingId;
      }

      id = R.id.input_username_et;
      AppCompatEditText inputUsernameEt = ViewBindings.findChildViewById(rootView, id);
      if (inputUsernameEt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only once all six views were found; the cast requires a ConstraintLayout root.
      return new UsernamePasswdBinding((ConstraintLayout) rootView, cancelBtn, inputPasswdEt,
          inputUsernameEt, line, okBtn, titleTv);
    }
    // Example: if ok_btn is missing, the four earlier lookups succeed and the message names
    // ok_btn, not title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
