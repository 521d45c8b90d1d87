/*
 * Binds not_tfcard_layout: a ConstraintLayout root with a Group, a button, an image view, a
 * LinearLayoutCompat, three text views and a plain view. It is used on its own through inflate,
 * and also nested, since CloudVideoFragmentBinding.bind calls bind on the view it finds under
 * not_tfcard_layout. Lookups run in a fixed order, and the first missing id ends in a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotTfcardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: a visibility set on it applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group cardOpenCloudGroup;

  @NonNull
  public final Button cloudOpening;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final LinearLayoutCompat notCloudTipsLayout;

  /**
   * Found under id not_inser_tf_card, so a missing-view message shows that spelling, not the field
   * name.
   */
  @NonNull
  public final TextView notInsertTfCard;

  /**
   * This field and notOpenCloudServicePrompt are found under ids not_open_cloud_ixvito and
   * not_open_cloud_ixvito_prompt, whose text differs from the field names.
   */
  @NonNull
  public final TextView notOpenCloudService;

  @NonNull
  public final TextView notOpenCloudServicePrompt;

  /**
   * Found under video_view, an id that CloudVideoFragmentBinding also looks up from its own root.
   */
  @NonNull
  public final View videoView;

  public NotTfcardBinding(@NonNull ConstraintLayout rootView, @NonNull Group cardOpenCloudGroup,
      @NonNull Button cloudOpening, @NonNull ImageView imageIv,
      @NonNull LinearLayoutCompat notCloudTipsLayout, @NonNull TextView notInsertTfCard,
      @NonNull TextView notOpenCloudService, @NonNull TextView notOpenCloudServicePrompt,
      @NonNull View videoView) {
    this.rootView = rootView;
    this.cardOpenCloudGroup = cardOpenCloudGroup;
    this.cloudOpening = cloudOpening;
    this.imageIv = imageIv;
    this.notCloudTipsLayout = notCloudTipsLayout;
    this.notInsertTfCard = notInsertTfCard;
    this.notOpenCloudService = notOpenCloudService;
    this.notOpenCloudServicePrompt = notOpenCloudServicePrompt;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotTfcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotTfcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.not_tfcard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotTfcardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Example: if image_iv is absent, card_open_cloud_group and cloud_opening pass, and the error
    // names image_iv. When this bind runs from CloudVideoFragmentBinding, the exception leaves
    // that caller's bind as well.
    missingId: {
      id = R.id.card_open_cloud_group;
      Group cardOpenCloudGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardOpenCloudGroup == null) {
        break missingId;
      }

      id = R.id.cloud_opening;
      Button cloudOpening = ViewBindings.findChildViewById(rootView, id);
      if (cloudOpening == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.not_cloud_tips_layout;
      LinearLayoutCompat notCloudTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (notCloudTipsLayout == null) {
        break missingId;
      }

      id = R.id.not_inser_tf_card;
      TextView notInsertTfCard = ViewBindings.findChildViewById(rootView, id);
      if (notInsertTfCard == null) {
        break missingId;
      }

      id = R.id.not_open_cloud_ixvito;
      TextView notOpenCloudService = ViewBindings.findChildViewById(rootView, id);
      if (notOpenCloudService == null) {
        break missingId;
      }

      id = R.id.not_open_cloud_ixvito_prompt;
      TextView notOpenCloudServicePrompt = ViewBindings.findChildViewById(rootView, id);
      if (notOpenCloudServicePrompt == null) {
        break missingId;
      }

      id = R.id.video_view;
      View videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new NotTfcardBinding((ConstraintLayout) rootView, cardOpenCloudGroup, cloudOpening,
          imageIv, notCloudTipsLayout, notInsertTfCard, notOpenCloudService,
          notOpenCloudServicePrompt, videoView);
    }
    // Only a break reaches this point, so id holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
