/*
 * Binds the light_control_progress_bar resource to typed fields: a ConstraintLayout root with a
 * LightSeekBar, a TextView named seekBarVal, and an ImageView plus a TextView for each of the left
 * and right sides. Both inflate overloads end in bind, which looks up the six ids and throws
 * naming the first one not found. The fields are final and assigned once.
 */
package app.ui.binding;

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

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.LightSeekBar;

public final class LightControlProgressBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final LightSeekBar seekBar;

  @NonNull
  public final TextView seekBarVal;

  /**
   * Stores the views unchecked; bind is what guarantees they were found and that the root is a
   * ConstraintLayout.
   */
  public LightControlProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftIv, @NonNull TextView leftTv, @NonNull ImageView rightIv,
      @NonNull TextView rightTv, @NonNull LightSeekBar seekBar, @NonNull TextView seekBarVal) {
    this.rootView = rootView;
    this.leftIv = leftIv;
    this.leftTv = leftTv;
    this.rightIv = rightIv;
    this.rightTv = rightTv;
    this.seekBar = seekBar;
    this.seekBarVal = seekBarVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightControlProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightControlProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater. So parent only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.light_control_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightControlProgressBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that cannot be found.
    int id;
    missingId: {
      // The lookup order sets which id is reported. For example, if leftIv and rightIv were both
      // missing, only leftIv would be named.
      id = R.id.leftIv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.seekBar;
      LightSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarVal;
      TextView seekBarVal = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVal == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new LightControlProgressBarBinding((ConstraintLayout) rootView, leftIv, leftTv,
          rightIv, rightTv, seekBar, seekBarVal);
    }
    // The id of the failing lookup is turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
