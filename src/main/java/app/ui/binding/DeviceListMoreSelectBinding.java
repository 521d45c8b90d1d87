/*
 * Holds direct references to the child views of the device_list_more_select layout so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind finds each required child by id in a fixed order, then either returns a fully
 * populated instance or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout, and every field is final and set once in the constructor, so an instance keeps
 * pointing at the tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class DeviceListMoreSelectBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardCloudPlayback;

  @NonNull
  public final View cardCloudPlaybackBut;

  @NonNull
  public final TextView cardCloudPlaybackTv;

  /**
   * Group fields are ConstraintLayout helpers rather than drawn views; setting a Group's
   * visibility applies it to every view the Group references.
   */
  @NonNull
  public final Group cardGroup;

  @NonNull
  public final View cloudBut;

  @NonNull
  public final ImageView cloudIv;

  @NonNull
  public final TextView cloudText;

  @NonNull
  public final Group clougGroup;

  @NonNull
  public final TextView coloseBut;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView sdCardIv;

  @NonNull
  public final TextView sdCardText;

  @NonNull
  public final View sdcardBut;

  @NonNull
  public final View settingBut;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final View shareBut;

  @NonNull
  public final Group shareButGroup;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView shareText;

  /**
   * Only stores its arguments and does no lookups or null checks; bind is the path that guarantees
   * each view was actually found.
   */
  public DeviceListMoreSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardCloudPlayback, @NonNull View cardCloudPlaybackBut,
      @NonNull TextView cardCloudPlaybackTv, @NonNull Group cardGroup, @NonNull View cloudBut,
      @NonNull ImageView cloudIv, @NonNull TextView cloudText, @NonNull Group clougGroup,
      @NonNull TextView coloseBut, @NonNull View line, @NonNull ImageView sdCardIv,
      @NonNull TextView sdCardText, @NonNull View sdcardBut, @NonNull View settingBut,
      @NonNull ImageView settingIv, @NonNull TextView settingText, @NonNull View shareBut,
      @NonNull Group shareButGroup, @NonNull ImageView shareIv, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.cardCloudPlayback = cardCloudPlayback;
    this.cardCloudPlaybackBut = cardCloudPlaybackBut;
    this.cardCloudPlaybackTv = cardCloudPlaybackTv;
    this.cardGroup = cardGroup;
    this.cloudBut = cloudBut;
    this.cloudIv = cloudIv;
    this.cloudText = cloudText;
    this.clougGroup = clougGroup;
    this.coloseBut = coloseBut;
    this.line = line;
    this.sdCardIv = sdCardIv;
    this.sdCardText = sdCardText;
    this.sdcardBut = sdcardBut;
    this.settingBut = settingBut;
    this.settingIv = settingIv;
    this.settingText = settingText;
    this.shareBut = shareBut;
    this.shareButGroup = shareButGroup;
    this.shareIv = shareIv;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListMoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container from which to resolve the root element's
    // layout attributes, so the root is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListMoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that parent type;
    // attachToRoot is always false here, so the call returns the inflated root rather than the
    // parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.device_list_more_select, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as the parent's last child, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all twenty children beneath rootView in field order, and the first lookup that
   * returns null ends the search, so later ids are never checked. If a view exists but is of a
   * different class than its field, the cast throws ClassCastException instead of the
   * NullPointerException below.
   */
  @NonNull
  public static DeviceListMoreSelectBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in "id".
    int id;
    // Each step assigns id before its lookup, which lets the code after the block report the
    // failing view. For example, if sd_card_iv is absent, the break leaves id equal to
    // R.id.sd_card_iv and the message names that resource.
    missingId: {
      id = R.id.card_cloud_playback;
      AppCompatImageView cardCloudPlayback = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardCloudPlayback == null) {
        break missingId;
      }

      id = R.id.card_cloud_playback_but;
      View cardCloudPlaybackBut = ViewBindings.findChildViewById(rootView, id);
      if (cardCloudPlaybackBut == null) {
        break missingId;
      }

      id = R.id.card_cloud_playback_tv;
      TextView cardCloudPlaybackTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardCloudPlaybackTv == null) {
        break missingId;
      }

      id = R.id.card_group;
      Group cardGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (cardGroup == null) {
        break missingId;
      }

      id = R.id.cloud_but;
      View cloudBut = ViewBindings.findChildViewById(rootView, id);
      if (cloudBut == null) {
        break missingId;
      }

      id = R.id.cloud_iv;
      ImageView cloudIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cloudIv == null) {
        break missingId;
      }

      id = R.id.cloud_text;
      TextView cloudText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cloudText == null) {
        break missingId;
      }

      id = R.id.cloug_group;
      Group clougGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (clougGroup == null) {
        break missingId;
      }

      id = R.id.colose_but;
      TextView coloseBut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coloseBut == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sd_card_iv;
      ImageView sdCardIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sdCardIv == null) {
        break missingId;
      }

      id = R.id.sd_card_text;
      TextView sdCardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sdCardText == null) {
        break missingId;
      }

      id = R.id.sdcard_but;
      View sdcardBut = ViewBindings.findChildViewById(rootView, id);
      if (sdcardBut == null) {
        break missingId;
      }

      id = R.id.setting_but;
      View settingBut = ViewBindings.findChildViewById(rootView, id);
      if (settingBut == null) {
        break missingId;
      }

      id = R.id.setting_iv;
      ImageView settingIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.setting_text;
      TextView settingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      id = R.id.share_but;
      View shareBut = ViewBindings.findChildViewById(rootView, id);
      if (shareBut == null) {
        break missingId;
      }

      id = R.id.share_but_group;
      Group shareButGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (shareButGroup == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast on rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new DeviceListMoreSelectBinding((ConstraintLayout) rootView, cardCloudPlayback,
          cardCloudPlaybackBut, cardCloudPlaybackTv, cardGroup, cloudBut, cloudIv, cloudText,
          clougGroup, coloseBut, line, sdCardIv, sdCardText, sdcardBut, settingBut, settingIv,
          settingText, shareBut, shareButGroup, shareIv, shareText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
