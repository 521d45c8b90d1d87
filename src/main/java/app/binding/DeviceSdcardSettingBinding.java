/*
 * Binds the device_sdcard_setting layout: a ConstraintLayout root with ten required children. They
 * are two image views, two RelativeLayout rows, a progress bar, a button and four text views. Both
 * inflate overloads create the tree and pass its root to bind. bind resolves each child by id in
 * field order and builds the binding only if all ten are found; otherwise it throws with the first
 * missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeviceSdcardSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Field names differ from the ids. This one is found under R.id.arrow, sdcardIcon under
   * setting_sdcard_icon_iv, and the two tip texts under tips1 and tips2.
   */
  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final RelativeLayout cardInfoLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button sdFormatButton;

  @NonNull
  public final AppCompatTextView sdFreeText;

  @NonNull
  public final AppCompatImageView sdcardIcon;

  @NonNull
  public final TextView tips1Text;

  @NonNull
  public final TextView tips2Text;

  @NonNull
  public final RelativeLayout videoResolutionLayout;

  @NonNull
  public final AppCompatTextView videoResolutionStatus;

  /**
   * Stores the references without any checks; bind is the path that ensures each was found and has
   * the right type.
   */
  public DeviceSdcardSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull RelativeLayout cardInfoLayout,
      @NonNull ProgressBar progressBar, @NonNull Button sdFormatButton,
      @NonNull AppCompatTextView sdFreeText, @NonNull AppCompatImageView sdcardIcon,
      @NonNull TextView tips1Text, @NonNull TextView tips2Text,
      @NonNull RelativeLayout videoResolutionLayout,
      @NonNull AppCompatTextView videoResolutionStatus) {
    this.root = rootView;
    this.arrowIcon = arrowIcon;
    this.cardInfoLayout = cardInfoLayout;
    this.progressBar = progressBar;
    this.sdFormatButton = sdFormatButton;
    this.sdFreeText = sdFreeText;
    this.sdcardIcon = sdcardIcon;
    this.tips1Text = tips1Text;
    this.tips2Text = tips2Text;
    this.videoResolutionLayout = videoResolutionLayout;
    this.videoResolutionStatus = videoResolutionStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeviceSdcardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSdcardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so the call returns the layout root for bind rather than the parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.device_sdcard_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSdcardSettingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Lookups stop at the first null. For example, if sd_free is absent, the three lookups before
    // it succeed, id is left as R.id.sd_free, and the exception names that view.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.card_info_layout;
      RelativeLayout cardInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoLayout == null) {
        break missingId;
      }

      // This id comes from a different R class than the rest, but it is looked up the same way.
      // The view only has to carry that id inside this layout.
      id = com.torrelia.login.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sd_format;
      Button sdFormatButton = ViewBindings.findChildViewById(rootView, id);
      if (sdFormatButton == null) {
        break missingId;
      }

      id = R.id.sd_free;
      // The result is cast to AppCompatTextView on assignment, so a view of another class throws
      // ClassCastException rather than being reported as missing.
      AppCompatTextView sdFreeText = ViewBindings.findChildViewById(rootView, id);
      if (sdFreeText == null) {
        break missingId;
      }

      id = R.id.setting_sdcard_icon_iv;
      AppCompatImageView sdcardIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdcardIcon == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1Text = ViewBindings.findChildViewById(rootView, id);
      if (tips1Text == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tips2Text = ViewBindings.findChildViewById(rootView, id);
      if (tips2Text == null) {
        break missingId;
      }

      id = R.id.video_resolution_layout;
      RelativeLayout videoResolutionLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionLayout == null) {
        break missingId;
      }

      id = R.id.video_resolution_status;
      AppCompatTextView videoResolutionStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionStatus == null) {
        break missingId;
      }

      // The root is cast, not searched, so rootView must be the layout's ConstraintLayout.
      return new DeviceSdcardSettingBinding((ConstraintLayout) rootView, arrowIcon, cardInfoLayout,
          progressBar, sdFormatButton, sdFreeText, sdcardIcon, tips1Text, tips2Text,
          videoResolutionLayout, videoResolutionStatus);
    }
    // getResourceName turns the int id into a readable name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
