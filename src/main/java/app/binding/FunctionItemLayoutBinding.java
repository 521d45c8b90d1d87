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

/**
 * The type Function item layout binding.
 */
public final class FunctionItemLayoutBinding implements ViewBinding {
  /**
   * Binding for one function item; every field is required, so bind() never returns a partly
   * filled binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countdownText;

  @NonNull
  public final AppCompatImageView functionImg;

  @NonNull
  public final AppCompatTextView functionText;

  @NonNull
  public final AppCompatImageView newFunctionIcon;

  public FunctionItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countdownText, @NonNull AppCompatImageView functionImg,
      @NonNull AppCompatTextView functionText, @NonNull AppCompatImageView newFunctionIcon) {
    this.rootView = rootView;
    this.countdownText = countdownText;
    this.functionImg = functionImg;
    this.functionText = functionText;
    this.newFunctionIcon = newFunctionIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate function item layout binding.
   *
   * @param inflater the inflater
   * @return the function item layout binding
   */
  @NonNull
  public static FunctionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate function item layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the function item layout binding
   */
  @NonNull
  public static FunctionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the item's own view, which suits adapters
    // that attach items themselves.
    View root = inflater.inflate(R.layout.function_item_layout, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind function item layout binding.
   *
   * @param rootView the root view
   * @return the function item layout binding
   */
  @NonNull
  public static FunctionItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's id.
    int id;
    // On a break, id names the missing view; the code after the block throws using it.
    missingId: {
      id = R.id.countdown_textview;
      AppCompatTextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.function_img;
      AppCompatImageView functionImg = ViewBindings.findChildViewById(rootView, id);
      if (functionImg == null) {
        break missingId;
      }

      id = R.id.function_text;
      AppCompatTextView functionText = ViewBindings.findChildViewById(rootView, id);
      if (functionText == null) {
        break missingId;
      }

      id = R.id.ic_new_fun_iv;
      AppCompatImageView newFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (newFunctionIcon == null) {
        break missingId;
      }

      // Cast fails if the item layout root is not a ConstraintLayout.
      return new FunctionItemLayoutBinding((ConstraintLayout) rootView, countdownText, functionImg,
          functionText, newFunctionIcon);
    }
    // Looks up the resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
