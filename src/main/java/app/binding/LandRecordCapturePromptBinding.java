/*
 * Gives typed access to the land_record_or_capture_prompt_live_layout_new layout: a
 * ConstraintLayout root holding a divider view, a close icon and three text views. inflate creates
 * the tree, and bind looks up the five children in declared order. bind stops at the first missing
 * ID with a NullPointerException, so a returned binding always has every field set.
 */
package app.binding;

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

import com.sqcom.shangqing.R;

public final class LandRecordCapturePromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View landLine;

  @NonNull
  public final ImageView landRecordCapturePromptClose;

  @NonNull
  public final TextView landRecordCapturePromptLabel;

  @NonNull
  public final TextView landRecordCapturePromptLook;

  @NonNull
  public final TextView landRecordCapturePromptShare;

  /**
   * Keeps the given references as they are, with no checks. bind is the path that makes sure each
   * one is a non-null child of rootView.
   */
  public LandRecordCapturePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull View landLine, @NonNull ImageView landRecordCapturePromptClose,
      @NonNull TextView landRecordCapturePromptLabel,
      @NonNull TextView landRecordCapturePromptLook,
      @NonNull TextView landRecordCapturePromptShare) {
    this.rootView = rootView;
    this.landLine = landLine;
    this.landRecordCapturePromptClose = landRecordCapturePromptClose;
    this.landRecordCapturePromptLabel = landRecordCapturePromptLabel;
    this.landRecordCapturePromptLook = landRecordCapturePromptLook;
    this.landRecordCapturePromptShare = landRecordCapturePromptShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandRecordCapturePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent layout params and not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandRecordCapturePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false for attaching, with parent used only for layout params.
    // Attaching happens through addView when attachToParent is true, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.land_record_or_capture_prompt_live_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandRecordCapturePromptBinding bind(@NonNull View rootView) {
    int id;
    // id carries the ID of the lookup in progress, so a break from any of the five checks leaves
    // the failing ID ready for the message after the block.
    missingId: {
      // landLine is typed as a plain View, so any widget class with this ID satisfies the lookup.
      id = R.id.land_line;
      View landLine = ViewBindings.findChildViewById(rootView, id);
      if (landLine == null) {
        break missingId;
      }

      id = R.id.land_record_capture_prompt_close;
      ImageView landRecordCapturePromptClose = ViewBindings.findChildViewById(rootView, id);
      if (landRecordCapturePromptClose == null) {
        break missingId;
      }

      id = R.id.land_record_capture_prompt_label;
      TextView landRecordCapturePromptLabel = ViewBindings.findChildViewById(rootView, id);
      if (landRecordCapturePromptLabel == null) {
        break missingId;
      }

      id = R.id.land_record_capture_prompt_look;
      TextView landRecordCapturePromptLook = ViewBindings.findChildViewById(rootView, id);
      if (landRecordCapturePromptLook == null) {
        break missingId;
      }

      id = R.id.land_record_capture_prompt_share;
      TextView landRecordCapturePromptShare = ViewBindings.findChildViewById(rootView, id);
      if (landRecordCapturePromptShare == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the root passed to bind is of
      // another type.
      return new LandRecordCapturePromptBinding((ConstraintLayout) rootView, landLine,
          landRecordCapturePromptClose, landRecordCapturePromptLabel, landRecordCapturePromptLook,
          landRecordCapturePromptShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
