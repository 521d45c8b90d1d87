/*
 * Binds the multi-screen group screen: a back button and title text, a RecyclerView list, an add
 * button, a Guideline, and a Group with its own image and text. bind resolves nine children under
 * a ConstraintLayout root in declaration order and throws on the first one missing. The IDs come
 * from two resource classes: backBtn uses the imported com.hm.base.R, while the other IDs and the
 * layout itself use com.sqcom.shangqing.R. Both must hold the matching entries for binding to
 * succeed.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.base.R;

/**
 * A view binding implementation for MultiScreenGroupBinding.
 */
public final class MultiScreenGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Guideline bgGLine;

  @NonNull
  public final RecyclerView multiScreenRV;

  @NonNull
  public final TextView newAddBtn;

  /**
   * Group and Guideline are ConstraintLayout helper views, yet they are found by ID and held like
   * any other child.
   */
  @NonNull
  public final Group noMultiScreenGroup;

  @NonNull
  public final ImageView noMultiScreenIv;

  @NonNull
  public final TextView noMultiScreenTv;

  @NonNull
  public final TextView titleContent;

  /**
   * Typed as a plain View, so any widget class carrying this ID is accepted.
   */
  @NonNull
  public final View titleView;

  public MultiScreenGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull Guideline bgGLine, @NonNull RecyclerView multiScreenRV,
      @NonNull TextView newAddBtn, @NonNull Group noMultiScreenGroup,
      @NonNull ImageView noMultiScreenIv, @NonNull TextView noMultiScreenTv,
      @NonNull TextView titleContent, @NonNull View titleView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bgGLine = bgGLine;
    this.multiScreenRV = multiScreenRV;
    this.newAddBtn = newAddBtn;
    this.noMultiScreenGroup = noMultiScreenGroup;
    this.noMultiScreenIv = noMultiScreenIv;
    this.noMultiScreenTv = noMultiScreenTv;
    this.titleContent = titleContent;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiScreenGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiScreenGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified com.sqcom.shangqing.R because the plain R
    // imported here is com.hm.base.R.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.activity_multi_screen_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiScreenGroupBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds that view's ID, which may come from either resource
    // class.
    int id;
    missingId: {
      // backBtn is the only ID resolved through the imported com.hm.base.R.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.bgGLine;
      Guideline bgGLine = ViewBindings.findChildViewById(rootView, id);
      if (bgGLine == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.multiScreenRV;
      RecyclerView multiScreenRV = ViewBindings.findChildViewById(rootView, id);
      if (multiScreenRV == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.newAddBtn;
      TextView newAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (newAddBtn == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.noMultiScreenGroup;
      Group noMultiScreenGroup = ViewBindings.findChildViewById(rootView, id);
      if (noMultiScreenGroup == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.noMultiScreenIv;
      ImageView noMultiScreenIv = ViewBindings.findChildViewById(rootView, id);
      if (noMultiScreenIv == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.noMultiScreenTv;
      TextView noMultiScreenTv = ViewBindings.findChildViewById(rootView, id);
      if (noMultiScreenTv == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.titleContent;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new MultiScreenGroupBinding((ConstraintLayout) rootView, backBtn, bgGLine,
          multiScreenRV, newAddBtn, noMultiScreenGroup, noMultiScreenIv, noMultiScreenTv,
          titleContent, titleView);
    }
    // getResourceName converts the failing ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
