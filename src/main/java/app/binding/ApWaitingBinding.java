/*
 * Holds typed references to the root ConstraintLayout and sixteen child views of the
 * ap_setting_watting layout: a progress bar, percentage texts, failure title and tips, a retry
 * button and others. The inflate overloads only build the view tree and pass it to bind. bind
 * looks up each child by id in a fixed order, and then either builds the binding or throws for the
 * first id it cannot find. Every field is final and is set once by the constructor, so a binding
 * never points at a different view later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.torrelia.care.view.HorizontalProgressBar;
import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so getRoot returns the same ConstraintLayout that bind cast the inflated
 * root to.
 */
public final class ApWaitingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Group has no drawing of its own; changing its visibility applies to every
   * view it references at once.
   */
  @NonNull
  public final Group connectFailedGroup;

  @NonNull
  public final ImageView connectingWarnIcon;

  @NonNull
  public final ImageView failedIv;

  @NonNull
  public final TextView failedTips1Tv;

  @NonNull
  public final TextView failedTips2Tv;

  @NonNull
  public final TextView failedTips3Tv;

  @NonNull
  public final TextView failedTitleTv;

  @NonNull
  public final Guideline guideline;

  /**
   * Named linearLayout but typed and cast as a RelativeLayout, and its id comes from com.hm.base.R
   * rather than this app's R.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TextView percentageTextTv;

  @NonNull
  public final HorizontalProgressBar progressBar;

  @NonNull
  public final TextView progressPercentage;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final ImageView searchWifiIv;

  @NonNull
  public final TextView selectOtherTv;

  @NonNull
  public final TextView waitDescTv;

  public ApWaitingBinding(@NonNull ConstraintLayout root, @NonNull Group connectFailedGroup,
      @NonNull ImageView connectingWarnIcon, @NonNull ImageView failedIv,
      @NonNull TextView failedTips1Tv, @NonNull TextView failedTips2Tv,
      @NonNull TextView failedTips3Tv, @NonNull TextView failedTitleTv, @NonNull Guideline guideline,
      @NonNull RelativeLayout linearLayout, @NonNull TextView percentageTextTv,
      @NonNull HorizontalProgressBar progressBar, @NonNull TextView progressPercentage,
      @NonNull Button retryBtn, @NonNull ImageView searchWifiIv, @NonNull TextView selectOtherTv,
      @NonNull TextView waitDescTv) {
    this.root = root;
    this.connectFailedGroup = connectFailedGroup;
    this.connectingWarnIcon = connectingWarnIcon;
    this.failedIv = failedIv;
    this.failedTips1Tv = failedTips1Tv;
    this.failedTips2Tv = failedTips2Tv;
    this.failedTips3Tv = failedTips3Tv;
    this.failedTitleTv = failedTitleTv;
    this.guideline = guideline;
    this.linearLayout = linearLayout;
    this.percentageTextTv = percentageTextTv;
    this.progressBar = progressBar;
    this.progressPercentage = progressPercentage;
    this.retryBtn = retryBtn;
    this.searchWifiIv = searchWifiIv;
    this.selectOtherTv = selectOtherTv;
    this.waitDescTv = waitDescTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ApWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created unattached and gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand below means attachment only happens through addView,
    // while a non-null parent still gives the root its layout params. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ap_setting_watting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApWaitingBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path with id still naming that
    // view, so only the first missing id in this order is reported. Reaching the return means all
    // sixteen children were found.
    missingId: {
      id = R.id.connect_failed_group;
      Group connectFailedGroup = ViewBindings.findChildViewById(rootView, id);
      if (connectFailedGroup == null) {
        break missingId;
      }

      id = R.id.connecting_warn_icon;
      ImageView connectingWarnIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectingWarnIcon == null) {
        break missingId;
      }

      id = R.id.failed_iv;
      ImageView failedIv = ViewBindings.findChildViewById(rootView, id);
      if (failedIv == null) {
        break missingId;
      }

      id = R.id.failed_tips1_tv;
      TextView failedTips1Tv = ViewBindings.findChildViewById(rootView, id);
      if (failedTips1Tv == null) {
        break missingId;
      }

      id = R.id.failed_tips2_tv;
      TextView failedTips2Tv = ViewBindings.findChildViewById(rootView, id);
      if (failedTips2Tv == null) {
        break missingId;
      }

      id = R.id.failed_tips3_tv;
      TextView failedTips3Tv = ViewBindings.findChildViewById(rootView, id);
      if (failedTips3Tv == null) {
        break missingId;
      }

      id = R.id.failed_title_tv;
      TextView failedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (failedTitleTv == null) {
        break missingId;
      }

      // The Guideline field is looked up under the id guideline5, not under a name matching the
      // field.
      id = R.id.guideline5;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // This id belongs to the com.hm.base module's R class, unlike the other lookups, which use
      // the app's R.
      id = com.hm.base.R.id.linear;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.percentage_text_tv;
      TextView percentageTextTv = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      HorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_percentage;
      TextView progressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentage == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.search_wifi_iv;
      ImageView searchWifiIv = ViewBindings.findChildViewById(rootView, id);
      if (searchWifiIv == null) {
        break missingId;
      }

      id = R.id.select_other_tv;
      TextView selectOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherTv == null) {
        break missingId;
      }

      id = R.id.wait_desc_tv;
      TextView waitDescTv = ViewBindings.findChildViewById(rootView, id);
      if (waitDescTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new ApWaitingBinding((ConstraintLayout) rootView, connectFailedGroup,
          connectingWarnIcon, failedIv, failedTips1Tv, failedTips2Tv, failedTips3Tv,
          failedTitleTv, guideline, linearLayout, percentageTextTv, progressBar, progressPercentage,
          retryBtn, searchWifiIv, selectOtherTv, waitDescTv);
    }
    // getResourceName gives the full package:type/name form. For example, a layout without
    // retry_btn ends with the message Missing required view with ID: followed by
    // <package>:id/retry_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
