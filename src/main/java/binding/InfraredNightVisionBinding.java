/*
 * Wraps one inflated instance of the infrared night-vision layout. It holds a ConstraintLayout
 * root with a title, a cancel text, three option groups (each a container view, an icon and a
 * label) and four line views. Inflating goes through the inflater and then bind, which resolves
 * all fifteen children by id and fails on the first one absent. bind also works on a view inflated
 * elsewhere.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class InfraredNightVisionBinding implements ViewBinding {

  /**
   * Returned by getRoot; the same object as the view bind received.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final ImageView autoIv;

  @NonNull public final View autoLayout;

  @NonNull public final TextView autoText;

  @NonNull public final TextView cancelBtn;

  @NonNull public final ImageView closeIv;

  @NonNull public final View closeLayout;

  @NonNull public final TextView closeText;

  @NonNull public final View line1;

  @NonNull public final View line2;

  @NonNull public final View line3;

  @NonNull public final View line4;

  @NonNull public final ImageView openIv;

  @NonNull public final View openLayout;

  @NonNull public final TextView openText;

  @NonNull public final TextView title;

  /**
   * Arguments arrive in the order bind resolves them, which is alphabetical by field name after
   * the root.
   */
  public InfraredNightVisionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView autoIv, @NonNull View autoLayout, @NonNull TextView autoText,
      @NonNull TextView cancelBtn, @NonNull ImageView closeIv, @NonNull View closeLayout,
      @NonNull TextView closeText, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull ImageView openIv,
      @NonNull View openLayout, @NonNull TextView openText, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.autoIv = autoIv;
    this.autoLayout = autoLayout;
    this.autoText = autoText;
    this.cancelBtn = cancelBtn;
    this.closeIv = closeIv;
    this.closeLayout = closeLayout;
    this.closeText = closeText;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.openIv = openIv;
    this.openLayout = openLayout;
    this.openText = openText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InfraredNightVisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfraredNightVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters here, and attachment happens in the next
    // step. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.infrared_nigh_vision_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so the view may already be attached to the parent when
    // inflate fails.
    return bind(root);
  }

  @NonNull
  public static InfraredNightVisionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and its id is reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.auto_iv;
      ImageView autoIv = ViewBindings.findChildViewById(rootView, id);
      if (autoIv == null) {
        break missingId;
      }

      id = R.id.auto_layout;
      View autoLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoLayout == null) {
        break missingId;
      }

      id = R.id.auto_text;
      TextView autoText = ViewBindings.findChildViewById(rootView, id);
      if (autoText == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.close_layout;
      View closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.close_text;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      // The four line views are assigned to plain View variables, so any view type under these ids
      // is accepted.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.open_iv;
      ImageView openIv = ViewBindings.findChildViewById(rootView, id);
      if (openIv == null) {
        break missingId;
      }

      id = R.id.open_layout;
      View openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.open_text;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException when
      // rootView is not a ConstraintLayout.
      return new InfraredNightVisionBinding((ConstraintLayout) rootView, autoIv, autoLayout,
          autoText, cancelBtn, closeIv, closeLayout, closeText, line1, line2, line3, line4, openIv,
          openLayout, openText, title);
    }
    // getResourceName turns the failing id into its full resource name for the message. For
    // example, a layout lacking the cancel view reports the cancel_btn id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never get a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
