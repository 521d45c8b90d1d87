/*
 * Gives typed access to the eight named views of old_upgrade_firmware_layout under a
 * ConstraintLayout root: two Buttons, four TextViews, an ImageView and a ProgressBar. Most ids
 * come from the app's own R class, but download_prompt comes from com.hm.base.R, and all of them
 * must still be present in the one inflated tree. inflate builds that tree and forwards the root
 * to bind, which resolves every id in a fixed order before constructing the instance. A missing
 * view stops bind with a NullPointerException that names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class OldUpgradeFirmwareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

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
  public final TextView title;

  /**
   * Assigns each view unchecked; only bind guarantees they were all found.
   */
  public OldUpgradeFirmwareBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull ImageView downloadImgIv, @NonNull TextView downloadPrompt,
      @NonNull TextView progress, @NonNull ProgressBar progressBar,
      @NonNull TextView releaseNoteLabel, @NonNull Button retryUpgradeBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.downloadImgIv = downloadImgIv;
    this.downloadPrompt = downloadPrompt;
    this.progress = progress;
    this.progressBar = progressBar;
    this.releaseNoteLabel = releaseNoteLabel;
    this.retryUpgradeBtn = retryUpgradeBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldUpgradeFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldUpgradeFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here and is done by addView below, which throws when attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.old_upgrade_firmware_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldUpgradeFirmwareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search so a break leaves it naming the missing view; the check order
    // decides which id is reported when several are absent.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.download_img_iv;
      ImageView downloadImgIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadImgIv == null) {
        break missingId;
      }

      // Uses the id constant from com.hm.base.R, so the layout's view must carry that resource id
      // for the lookup to find it.
      id = com.hm.base.R.id.download_prompt;
      TextView downloadPrompt = ViewBindings.findChildViewById(rootView, id);
      if (downloadPrompt == null) {
        break missingId;
      }

      // The progress and progress_bar ids come from com.torrelia.login.R.
      id = com.torrelia.login.R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The result is cast to ProgressBar on assignment, so a view of another class with this id
      // throws ClassCastException rather than breaking out.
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

      // Checked last, so a missing title is reported only when every other view was found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the cast requires a ConstraintLayout root.
      return new OldUpgradeFirmwareBinding((ConstraintLayout) rootView, btnDone, downloadImgIv,
          downloadPrompt, progress, progressBar, releaseNoteLabel, retryUpgradeBtn, title);
    }
    // Turns the numeric id, whichever R class it came from, into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
