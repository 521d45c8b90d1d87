/*
 * Gives typed access to the views of the ai_alarm_service_activity layout. inflate builds the view
 * tree and hands its root to bind, which finds each required child by id and either builds the
 * holder or throws naming the first id not found. The back button and back image ids come from the
 * com.torrelia.login R class, and the others from this module's R class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AiAlarmServiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView aiAlarmRv;

  @NonNull
  public final View backBtn;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final View titleRoot;

  @NonNull
  public final TextView titleTv;

  public AiAlarmServiceBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView aiAlarmRv, @NonNull View backBtn, @NonNull ImageView backImg,
      @NonNull View titleRoot, @NonNull TextView titleTv) {
    this.rootLayout = rootLayout;
    this.aiAlarmRv = aiAlarmRv;
    this.backBtn = backBtn;
    this.backImg = backImg;
    this.titleRoot = titleRoot;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AiAlarmServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiAlarmServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets bind receive the layout root. Inflating
    // with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.ai_alarm_service_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiAlarmServiceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is set before each lookup, so after an early exit it still holds the id that failed.
    // Lookups follow field order, and only the first miss is reported.
    missingId: {
      id = R.id.aiAlarmRv;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null if the root is not a ViewGroup.
      RecyclerView aiAlarmRv = ViewBindings.findChildViewById(rootView, id);
      if (aiAlarmRv == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.back_btn;
      View backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      View titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AiAlarmServiceBinding((ConstraintLayout) rootView, aiAlarmRv, backBtn, backImg,
          titleRoot, titleTv);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing list is
    // reported as a name ending in id/aiAlarmRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
