/*
 * Wraps an inflated layout: a ConstraintLayout root holding one plain View, two TextViews, three
 * ImageViews and a Button. Both inflate methods finish in bind. bind resolves each child by ID in
 * a fixed order and builds the binding only when all seven exist. Otherwise it throws
 * NullPointerException naming the first absent child, so a returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QrCodeOfficialAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying center_point is accepted, and the field offers
   * only View methods.
   */
  @NonNull
  public final View centerPoint;

  @NonNull
  public final TextView qrCodeFailedTv;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final ImageView qrCodeOfficialStepIv;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView twoStep;

  public QrCodeOfficialAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerPoint, @NonNull TextView qrCodeFailedTv, @NonNull ImageView qrCodeImg,
      @NonNull ImageView qrCodeOfficialStepIv, @NonNull ImageView refreshIv,
      @NonNull Button saveBtn, @NonNull TextView twoStep) {
    this.rootView = rootView;
    this.centerPoint = centerPoint;
    this.qrCodeFailedTv = qrCodeFailedTv;
    this.qrCodeImg = qrCodeImg;
    this.qrCodeOfficialStepIv = qrCodeOfficialStepIv;
    this.refreshIv = refreshIv;
    this.saveBtn = saveBtn;
    this.twoStep = twoStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeOfficialAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeOfficialAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params to the inflated root. Attaching is done
    // separately by addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qr_code_official_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeOfficialAccountBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the ID of the first missing one is reported.
    int id;
    // A null result breaks out of this block with id left at that view's ID, which the code after
    // the block turns into the error message.
    missingId: {
      id = R.id.center_point;
      View centerPoint = ViewBindings.findChildViewById(rootView, id);
      if (centerPoint == null) {
        break missingId;
      }

      id = R.id.qr_code_failed_tv;
      TextView qrCodeFailedTv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeFailedTv == null) {
        break missingId;
      }

      id = R.id.qr_code_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.qr_code_official_step_iv;
      ImageView qrCodeOfficialStepIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeOfficialStepIv == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.two_step;
      TextView twoStep = ViewBindings.findChildViewById(rootView, id);
      if (twoStep == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another type throws ClassCastException.
      return new QrCodeOfficialAccountBinding((ConstraintLayout) rootView, centerPoint,
          qrCodeFailedTv, qrCodeImg, qrCodeOfficialStepIv, refreshIv, saveBtn, twoStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
