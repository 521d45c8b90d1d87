/*
 * Wraps the item_auto_turn_off_screen layout with typed references to its ConstraintLayout root,
 * an image view and a text view. Both inflate overloads inflate the layout detached and pass its
 * root to bind. bind finds each child by id and throws when one is absent, so a returned binding
 * has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AutoTurnOffScreenBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView autoSelectedIv;

  @NonNull
  public final TextView autoTurnOffTimeTv;

  public AutoTurnOffScreenBinding2(@NonNull ConstraintLayout root,
      @NonNull ImageView autoSelectedIv, @NonNull TextView autoTurnOffTimeTv) {
    this.root = root;
    this.autoSelectedIv = autoSelectedIv;
    this.autoTurnOffTimeTv = autoTurnOffTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AutoTurnOffScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoTurnOffScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the returned
    // view is the layout root rather than the parent; the root is added by hand below.
    View root = inflater.inflate(R.layout.item_auto_turn_off_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoTurnOffScreenBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view for the error message.
    missingId: {
      id = R.id.autoSelectedIv;
      ImageView autoSelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (autoSelectedIv == null) {
        break missingId;
      }

      id = R.id.autoTurnOffTimeTv;
      TextView autoTurnOffTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (autoTurnOffTimeTv == null) {
        break missingId;
      }

      return new AutoTurnOffScreenBinding2((ConstraintLayout) rootView, autoSelectedIv,
          autoTurnOffTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
