/*
 * Gives typed access to the views of download_firmware_layout: an image, prompt and title texts, a
 * progress bar with its text, a release-note label, and start and retry buttons. inflate builds
 * the layout and hands it to bind. bind looks up each child under the root in a fixed order and
 * builds the binding only when all eight are found. If one is missing, bind throws a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for download_firmware_layout. */
public final class DownloadFirmwareBinding implements ViewBinding {
  /**
   * rootView is the layout's ConstraintLayout and is what getRoot returns; every other field is a
   * child found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadImgIv;

  @NonNull
  public final TextView downloadPrompt;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView releaseNoteLabel;

  @NonNull
  public final Button retryUpgradeBtn;

  @NonNull
  public final Button startUpgradeBtn;

  @NonNull
  public final TextView title;

  /**
   * The constructor stores the views as given and does no lookup or check; bind is the path that
   * verifies them.
   */
  public DownloadFirmwareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downloadImgIv, @NonNull TextView downloadPrompt,
      @NonNull TextView progress, @NonNull ProgressBar progressBar,
      @NonNull TextView releaseNoteLabel, @NonNull Button retryUpgradeBtn,
      @NonNull Button startUpgradeBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.downloadImgIv = downloadImgIv;
    this.downloadPrompt = downloadPrompt;
    this.progress = progress;
    this.progressBar = progressBar;
    this.releaseNoteLabel = releaseNoteLabel;
    this.retryUpgradeBtn = retryUpgradeBtn;
    this.startUpgradeBtn = startUpgradeBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflating with attach set to false lets
   * parent supply layout params while still returning the inflated root, which is then added
   * manually.
   */
  @NonNull
  public static DownloadFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_firmware_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFirmwareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named.
    int id;
    // Lookups run in field order, and id is set before each one. The first missing view breaks out
    // with id still naming it. Example: if progress_bar is absent, the first three lookups succeed
    // and the exception names progress_bar.
    missingId: {
      id = R.id.download_img_iv;
      ImageView downloadImgIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadImgIv == null) {
        break missingId;
      }

      // This id and the two progress ids come from other modules' R classes, so the reported name
      // carries that module's package.
      id = com.hm.base.R.id.download_prompt;
      TextView downloadPrompt = ViewBindings.findChildViewById(rootView, id);
      if (downloadPrompt == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.torrelia.login.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.release_note_label;
      TextView releaseNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (releaseNoteLabel == null) {
        break missingId;
      }

      id = R.id.retry_upgrade_btn;
      Button retryUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryUpgradeBtn == null) {
        break missingId;
      }

      id = R.id.start_upgrade_btn;
      Button startUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (startUpgradeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Reaching this
      // line means all eight children were found.
      return new DownloadFirmwareBinding((ConstraintLayout) rootView, downloadImgIv,
          downloadPrompt, progress, progressBar, releaseNoteLabel, retryUpgradeBtn,
          startUpgradeBtn, title);
    }
    // Turns the failing id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
