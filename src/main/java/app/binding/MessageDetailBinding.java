/*
 * Holds typed references to the six child views of the message detail screen: an ad banner, an
 * event count label, the event list, a date header with its text, and a video view. inflate
 * expands activity_message_detail_v2 and hands the tree to bind. bind looks up each child by id in
 * a fixed order and throws with the name of the first one it cannot find. Every field is final and
 * non-null once bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.msg.view.MessageDetailVideoView;
import com.torrelia.hubiotmodule.view.newBanner.Banner;
import com.sqcom.shangqing.R;

public final class MessageDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner adBanner;

  @NonNull
  public final TextView eventCountTv;

  @NonNull
  public final RecyclerView eventRv;

  @NonNull
  public final ConstraintLayout msgDateRoot;

  @NonNull
  public final TextView msgDateTv;

  @NonNull
  public final MessageDetailVideoView videoRoot;

  public MessageDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner adBanner,
      @NonNull TextView eventCountTv, @NonNull RecyclerView eventRv,
      @NonNull ConstraintLayout msgDateRoot, @NonNull TextView msgDateTv,
      @NonNull MessageDetailVideoView videoRoot) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.eventCountTv = eventCountTv;
    this.eventRv = eventRv;
    this.msgDateRoot = msgDateRoot;
    this.msgDateTv = msgDateTv;
    this.videoRoot = videoRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. The view is added below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so when several views are absent the error names the
    // earliest one. For example, with both eventRv and videoRoot missing, the break happens at
    // eventRv and id stays R.id.eventRv.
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

      // The event list id comes from another package's R class, but it must still be present in
      // this layout.
      id = com.hm.base.R.id.eventRv;
      RecyclerView eventRv = ViewBindings.findChildViewById(rootView, id);
      if (eventRv == null) {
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

      id = R.id.videoRoot;
      MessageDetailVideoView videoRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoRoot == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root and throws ClassCastException otherwise.
      return new MessageDetailBinding((ConstraintLayout) rootView, adBanner, eventCountTv, eventRv,
          msgDateRoot, msgDateTv, videoRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
