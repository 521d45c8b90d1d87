/*
 * Gives typed access to the views of the cant_liten_prompt_tone layout. Its title bar is wrapped
 * in its own BasicTitleLayoutBinding rather than exposed as a bare view. bind checks eight
 * children in field order and builds the holder only if all are present; otherwise it throws with
 * the resource name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.ui.binding.BasicTitleLayoutBinding;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CantListenCalreVelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView selectOtherTv;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView37;

  /**
   * Holds the nested binding built from the title_layout child, not the child View itself.
   */
  @NonNull
  public final BasicTitleLayoutBinding titleLayout;

  @NonNull
  public final View view13;

  public CantListenCalreVelBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView selectOtherTv, @NonNull TextView textView18, @NonNull TextView textView21,
      @NonNull TextView textView23, @NonNull TextView textView29, @NonNull TextView textView37,
      @NonNull BasicTitleLayoutBinding titleLayout, @NonNull View view13) {
    this.rootLayout = rootLayout;
    this.selectOtherTv = selectOtherTv;
    this.textView18 = textView18;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.textView29 = textView29;
    this.textView37 = textView37;
    this.titleLayout = titleLayout;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CantListenCalreVelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CantListenCalreVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens separately so that bind
    // gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.cant_liten_prompt_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CantListenCalreVelBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Each lookup overwrites id first, so the exception below names the id of whichever lookup
    // failed.
    missingId: {
      id = R.id.select_other_tv;
      TextView selectOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherTv == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs before view13 is looked up, so anything it throws surfaces ahead of a
      // missing view13 report.
      BasicTitleLayoutBinding binding__titleLayout = BasicTitleLayoutBinding.bind(titleLayout);

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
      // element is a different type.
      return new CantListenCalreVelBinding((ConstraintLayout) rootView, selectOtherTv,
          textView18, textView21, textView23, textView29, textView37, binding__titleLayout, view13);
    }
    // For a missing textView29, for instance, the message ends with the resource name whose entry
    // part is textView29.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
