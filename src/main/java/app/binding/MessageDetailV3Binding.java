/*
 * View binding for the message detail layout: it holds typed references to the root
 * ConstraintLayout and sixteen child views, among them a Banner, a RecyclerView and a
 * MessageDetailVideoView. inflate loads activity_message_detail_v3 and passes the root to bind.
 * bind resolves every child by id in a fixed order, then either returns a binding with all
 * references set or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.msg.view.MessageDetailVideoView;
import com.torrelia.hubiotmodule.view.newBanner.Banner;
import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageDetailV3Binding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind gets it by casting the view it receives.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Custom view types such as Banner and MessageDetailVideoView are found by id and then cast. A
   * view of another class under that id makes bind throw ClassCastException instead of reporting
   * the id as missing.
   */
  @NonNull
  public final Banner adBanner;

  @NonNull
  public final TextView eventCountTv;

  @NonNull
  public final RecyclerView eventRv;

  @NonNull
  public final TextView eventTimeTv;

  @NonNull
  public final ImageView eventTypeIcon;

  @NonNull
  public final TextView eventTypeName;

  @NonNull
  public final ConstraintLayout goCardVideoCl;

  @NonNull
  public final AppCompatImageView goCardVideoIm;

  @NonNull
  public final TextView goCardVideoTv;

  @NonNull
  public final ConstraintLayout msgDateRoot;

  @NonNull
  public final TextView msgDateTv;

  @NonNull
  public final TextView otherTip;

  @NonNull
  public final ConstraintLayout selectEventCl;

  @NonNull
  public final ConstraintLayout selectEventInfoCl;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final MessageDetailVideoView videoRoot;

  /**
   * The constructor does no checks of its own; bind has already rejected any missing view before
   * calling it.
   */
  public MessageDetailV3Binding(@NonNull ConstraintLayout rootLayout, @NonNull Banner adBanner,
      @NonNull TextView eventCountTv, @NonNull RecyclerView eventRv, @NonNull TextView eventTimeTv,
      @NonNull ImageView eventTypeIcon, @NonNull TextView eventTypeName,
      @NonNull ConstraintLayout goCardVideoCl, @NonNull AppCompatImageView goCardVideoIm,
      @NonNull TextView goCardVideoTv, @NonNull ConstraintLayout msgDateRoot,
      @NonNull TextView msgDateTv, @NonNull TextView otherTip,
      @NonNull ConstraintLayout selectEventCl, @NonNull ConstraintLayout selectEventInfoCl,
      @NonNull ConstraintLayout titleCl, @NonNull MessageDetailVideoView videoRoot) {
    this.rootLayout = rootLayout;
    this.adBanner = adBanner;
    this.eventCountTv = eventCountTv;
    this.eventRv = eventRv;
    this.eventTimeTv = eventTimeTv;
    this.eventTypeIcon = eventTypeIcon;
    this.eventTypeName = eventTypeName;
    this.goCardVideoCl = goCardVideoCl;
    this.goCardVideoIm = goCardVideoIm;
    this.goCardVideoTv = goCardVideoTv;
    this.msgDateRoot = msgDateRoot;
    this.msgDateTv = msgDateTv;
    this.otherTip = otherTip;
    this.selectEventCl = selectEventCl;
    this.selectEventInfoCl = selectEventInfoCl;
    this.titleCl = titleCl;
    this.videoRoot = videoRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MessageDetailV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the inflater returns the layout root and not the parent.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_message_detail_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailV3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Leaving this block early skips the return, so control reaches the error path with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.adBanner;
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.eventCountTv;
      TextView eventCountTv = ViewBindings.findChildViewById(rootView, id);
      if (eventCountTv == null) {
        break missingId;
      }

      // eventRv and eventTimeTv are looked up with ids from com.hm.base.R rather than the app's R.
      // The layout must therefore carry views with those ids.
      id = com.hm.base.R.id.eventRv;
      RecyclerView eventRv = ViewBindings.findChildViewById(rootView, id);
      if (eventRv == null) {
        break missingId;
      }

      id = com.hm.base.R.id.eventTimeTv;
      TextView eventTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeTv == null) {
        break missingId;
      }

      id = R.id.eventTypeIcon;
      ImageView eventTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeIcon == null) {
        break missingId;
      }

      id = R.id.eventTypeName;
      TextView eventTypeName = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeName == null) {
        break missingId;
      }

      id = R.id.go_card_video_cl;
      ConstraintLayout goCardVideoCl = ViewBindings.findChildViewById(rootView, id);
      if (goCardVideoCl == null) {
        break missingId;
      }

      id = R.id.go_card_video_im;
      AppCompatImageView goCardVideoIm = ViewBindings.findChildViewById(rootView, id);
      if (goCardVideoIm == null) {
        break missingId;
      }

      id = R.id.go_card_video_tv;
      TextView goCardVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (goCardVideoTv == null) {
        break missingId;
      }

      id = R.id.msgDateRoot;
      ConstraintLayout msgDateRoot = ViewBindings.findChildViewById(rootView, id);
      if (msgDateRoot == null) {
        break missingId;
      }

      id = R.id.msgDateTv;
      TextView msgDateTv = ViewBindings.findChildViewById(rootView, id);
      if (msgDateTv == null) {
        break missingId;
      }

      id = R.id.otherTip;
      TextView otherTip = ViewBindings.findChildViewById(rootView, id);
      if (otherTip == null) {
        break missingId;
      }

      id = R.id.select_event_cl;
      ConstraintLayout selectEventCl = ViewBindings.findChildViewById(rootView, id);
      if (selectEventCl == null) {
        break missingId;
      }

      id = R.id.select_event_info_cl;
      ConstraintLayout selectEventInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (selectEventInfoCl == null) {
        break missingId;
      }

      id = R.id.title_cl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.videoRoot;
      // The last lookup: if only videoRoot is absent, the error names videoRoot even though every
      // earlier view was found.
      MessageDetailVideoView videoRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoRoot == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups succeed. A root that is not a
      // ConstraintLayout makes this cast throw ClassCastException.
      return new MessageDetailV3Binding((ConstraintLayout) rootView, adBanner, eventCountTv,
          eventRv, eventTimeTv, eventTypeIcon, eventTypeName, goCardVideoCl, goCardVideoIm,
          goCardVideoTv, msgDateRoot, msgDateTv, otherTip, selectEventCl, selectEventInfoCl,
          titleCl, videoRoot);
    }
    // getResourceName is called only on the failure path, turning the id recorded before the break
    // into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
