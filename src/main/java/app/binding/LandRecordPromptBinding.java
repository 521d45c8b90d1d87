/*
 * Wraps the land_record_or_capture_prompt_live_layout layout with typed references to its
 * LinearLayout root, a label text view and three LinearLayout rows for close, look and share. Both
 * inflate overloads inflate detached and pass the root to bind. bind finds each child by id in
 * that order and throws NullPointerException naming the first one missing, so a returned binding
 * has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LandRecordPromptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final LinearLayout lookLayout;

  @NonNull
  public final LinearLayout shareLayout;

  public LandRecordPromptBinding(@NonNull LinearLayout root, @NonNull LinearLayout closeLayout,
      @NonNull TextView labelTv, @NonNull LinearLayout lookLayout,
      @NonNull LinearLayout shareLayout) {
    this.root = root;
    this.closeLayout = closeLayout;
    this.labelTv = labelTv;
    this.lookLayout = lookLayout;
    this.shareLayout = shareLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LandRecordPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandRecordPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root itself; when attaching was
    // requested, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.land_record_or_capture_prompt_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandRecordPromptBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it still holds the id that failed and
    // getResourceName can report it.
    missingId: {
      id = R.id.land_record_capture_prompt_close;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.land_record_capture_prompt_label;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.land_record_capture_prompt_look;
      LinearLayout lookLayout = ViewBindings.findChildViewById(rootView, id);
      if (lookLayout == null) {
        break missingId;
      }

      id = R.id.land_record_capture_prompt_share;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a view of another type fails with
      // ClassCastException after all children were found.
      return new LandRecordPromptBinding((LinearLayout) rootView, closeLayout, labelTv, lookLayout,
          shareLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
