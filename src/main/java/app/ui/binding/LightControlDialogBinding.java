/*
 * Binds the light_control_dialog resource to typed fields: a ConstraintLayout root with ten child
 * views. These include two LightControlSeekBar controls with their TextViews, a RecyclerView, a
 * plain View and two AppCompatButtons. The inflate overloads inflate the layout and hand the root
 * to bind, which looks up each id in turn and throws naming the first one missing. All fields are
 * final and set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.LightControlSeekBar;

public final class LightControlDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the id LightSceneTv, whose first letter is upper case, unlike this field name.
   */
  @NonNull
  public final TextView lightSceneTv;

  /**
   * Bound from the id brightnessPB. The field spells the suffix Pb, so ids and field names differ
   * in case here and also for colorTemperaturePb.
   */
  @NonNull
  public final LightControlSeekBar brightnessPb;

  @NonNull
  public final TextView brightnessTv;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final LightControlSeekBar colorTemperaturePb;

  @NonNull
  public final TextView colorTemperatureTv;

  @NonNull
  public final TextView dialogTv;

  @NonNull
  public final RecyclerView lightSceneRv;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatButton okBtn;

  public LightControlDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lightSceneTv, @NonNull LightControlSeekBar brightnessPb,
      @NonNull TextView brightnessTv, @NonNull AppCompatButton cancelBtn,
      @NonNull LightControlSeekBar colorTemperaturePb, @NonNull TextView colorTemperatureTv,
      @NonNull TextView dialogTv, @NonNull RecyclerView lightSceneRv, @NonNull View line2,
      @NonNull AppCompatButton okBtn) {
    this.rootView = rootView;
    this.lightSceneTv = lightSceneTv;
    this.brightnessPb = brightnessPb;
    this.brightnessTv = brightnessTv;
    this.cancelBtn = cancelBtn;
    this.colorTemperaturePb = colorTemperaturePb;
    this.colorTemperatureTv = colorTemperatureTv;
    this.dialogTv = dialogTv;
    this.lightSceneRv = lightSceneRv;
    this.line2 = line2;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightControlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and without layout params from the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightControlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only provides layout params, and attaching is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.light_control_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightControlDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that cannot be found.
    int id;
    missingId: {
      // Lookups happen in this order, so it decides which id the exception names when more than
      // one view is missing.
      id = R.id.LightSceneTv;
      TextView lightSceneTv = ViewBindings.findChildViewById(rootView, id);
      if (lightSceneTv == null) {
        break missingId;
      }

      id = R.id.brightnessPB;
      LightControlSeekBar brightnessPb = ViewBindings.findChildViewById(rootView, id);
      if (brightnessPb == null) {
        break missingId;
      }

      id = R.id.brightnessTv;
      TextView brightnessTv = ViewBindings.findChildViewById(rootView, id);
      if (brightnessTv == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.colorTemperaturePB;
      LightControlSeekBar colorTemperaturePb = ViewBindings.findChildViewById(rootView, id);
      if (colorTemperaturePb == null) {
        break missingId;
      }

      id = R.id.colorTemperatureTv;
      TextView colorTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (colorTemperatureTv == null) {
        break missingId;
      }

      id = R.id.dialogTv;
      TextView dialogTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTv == null) {
        break missingId;
      }

      id = R.id.lightSceneRv;
      RecyclerView lightSceneRv = ViewBindings.findChildViewById(rootView, id);
      if (lightSceneRv == null) {
        break missingId;
      }

      id = R.id.line2;
      // Declared as a plain View, so a view of any type with the id line2 is accepted here.
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException when
      // rootView is not a ConstraintLayout.
      return new LightControlDialogBinding((ConstraintLayout) rootView, lightSceneTv, brightnessPb,
          brightnessTv, cancelBtn, colorTemperaturePb, colorTemperatureTv, dialogTv, lightSceneRv,
          line2, okBtn);
    }
    // id still holds the last id tried. For example, with LightSceneTv and brightnessPB found but
    // brightnessTv missing, the message carries the resource name of brightnessTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
