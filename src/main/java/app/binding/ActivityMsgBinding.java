/*
 * Holds typed references to the root and ten child views of the activity_msg layout, so callers
 * reach them as fields instead of repeated id lookups. Both inflate overloads end in bind. bind
 * looks up each required child in a fixed order. It then either builds the binding with the root
 * cast to ConstraintLayout, or throws an error naming the first id it could not find. The fields
 * are final and set once by the constructor, so one binding always refers to one inflated view
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.RoundRectLayout;
import com.sqcom.shangqing.R;

public final class ActivityMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundRectLayout adRrl;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView eventCrateTime;

  @NonNull
  public final ImageView msgTypeAvatar;

  @NonNull
  public final TextView msgTypeText;

  @NonNull
  public final ImageView skip;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final ConstraintLayout topCl;

  /**
   * Stores the views exactly as given without checking them; bind is the path that confirms each
   * argument was found in the layout before calling this.
   */
  public ActivityMsgBinding(@NonNull ConstraintLayout rootView, @NonNull RoundRectLayout adRrl,
      @NonNull ConstraintLayout bottomCl, @NonNull ImageView cancel, @NonNull TextView deviceName,
      @NonNull TextView eventCrateTime, @NonNull ImageView msgTypeAvatar,
      @NonNull TextView msgTypeText, @NonNull ImageView skip, @NonNull TextView textCancel,
      @NonNull ConstraintLayout topCl) {
    this.rootView = rootView;
    this.adRrl = adRrl;
    this.bottomCl = bottomCl;
    this.cancel = cancel;
    this.deviceName = deviceName;
    this.eventCrateTime = eventCrateTime;
    this.msgTypeAvatar = msgTypeAvatar;
    this.msgTypeText = msgTypeText;
    this.skip = skip;
    this.textCancel = textCancel;
    this.topCl = topCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflating with true returns the parent rather
    // than the layout root, and bind would then search the wrong view; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_msg, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this addView call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup and breaks out of this block on null, so after the block
    // id holds the first missing view; e.g. with device_name absent, the break leaves id as
    // R.id.device_name and the error names that resource.
    missingId: {
      id = R.id.ad_rrl;
      // findChildViewById searches the children of rootView rather than rootView itself and
      // returns null when no view has the id.
      RoundRectLayout adRrl = ViewBindings.findChildViewById(rootView, id);
      if (adRrl == null) {
        break missingId;
      }

      id = R.id.bottom_cl;
      ConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.event_crate_time;
      TextView eventCrateTime = ViewBindings.findChildViewById(rootView, id);
      if (eventCrateTime == null) {
        break missingId;
      }

      id = R.id.msg_type_avatar;
      ImageView msgTypeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (msgTypeAvatar == null) {
        break missingId;
      }

      id = R.id.msg_type_text;
      TextView msgTypeText = ViewBindings.findChildViewById(rootView, id);
      if (msgTypeText == null) {
        break missingId;
      }

      id = R.id.skip;
      ImageView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.top_cl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityMsgBinding((ConstraintLayout) rootView, adRrl, bottomCl, cancel,
          deviceName, eventCrateTime, msgTypeAvatar, msgTypeText, skip, textCancel, topCl);
    }
    // Runs only after a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
