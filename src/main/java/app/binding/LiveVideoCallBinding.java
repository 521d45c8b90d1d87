/*
 * Binds the live video call panel: a ConstraintLayout root with a call timer, five MicCallTabView
 * buttons and two ConstraintLayout Group helpers. The inflate overloads route to bind, which finds
 * eight children in declared order. It stops at the first missing one with an exception that names
 * it. The binding's fields are final and set once in the constructor; it only exposes the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.care.view.MicCallTabView;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveVideoCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView callTimerTv;

  /**
   * Same MicCallTabView type as the other four buttons. The type is only checked when bind assigns
   * the lookup result.
   */
  @NonNull
  public final MicCallTabView cameraSwitchBtn;

  @NonNull
  public final MicCallTabView hangUpBtn;

  @NonNull
  public final MicCallTabView micSwitchBtn;

  /**
   * Group is a ConstraintLayout helper: setting its visibility applies to every view it
   * references, not to a container.
   */
  @NonNull
  public final Group notOpenCallGroup;

  /**
   * This Group is separate from notOpenCallGroup, so the two can be shown or hidden independently.
   */
  @NonNull
  public final Group openCallGroup;

  @NonNull
  public final MicCallTabView videoCallBtn;

  @NonNull
  public final MicCallTabView voiceCallBtn;

  public LiveVideoCallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView callTimerTv,
      @NonNull MicCallTabView cameraSwitchBtn, @NonNull MicCallTabView hangUpBtn,
      @NonNull MicCallTabView micSwitchBtn, @NonNull Group notOpenCallGroup,
      @NonNull Group openCallGroup, @NonNull MicCallTabView videoCallBtn,
      @NonNull MicCallTabView voiceCallBtn) {
    this.rootView = rootView;
    this.callTimerTv = callTimerTv;
    this.cameraSwitchBtn = cameraSwitchBtn;
    this.hangUpBtn = hangUpBtn;
    this.micSwitchBtn = micSwitchBtn;
    this.notOpenCallGroup = notOpenCallGroup;
    this.openCallGroup = openCallGroup;
    this.videoCallBtn = videoCallBtn;
    this.voiceCallBtn = voiceCallBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled below instead of by the inflater. Passing true with a null parent
    // fails, because addView is called on parent.
    View root = inflater.inflate(R.layout.live_video_call_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id set. For example, a missing hangUpBtn
    // leaves id at R.id.hangUpBtn, and micSwitchBtn and every later view are never looked up.
    missingId: {
      id = R.id.callTimerTv;
      TextView callTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (callTimerTv == null) {
        break missingId;
      }

      id = R.id.cameraSwitchBtn;
      MicCallTabView cameraSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchBtn == null) {
        break missingId;
      }

      id = R.id.hangUpBtn;
      MicCallTabView hangUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (hangUpBtn == null) {
        break missingId;
      }

      id = R.id.micSwitchBtn;
      MicCallTabView micSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (micSwitchBtn == null) {
        break missingId;
      }

      id = R.id.notOpenCallGroup;
      // Group is a helper view in the hierarchy, so it is found by id like any other child.
      Group notOpenCallGroup = ViewBindings.findChildViewById(rootView, id);
      if (notOpenCallGroup == null) {
        break missingId;
      }

      id = R.id.openCallGroup;
      Group openCallGroup = ViewBindings.findChildViewById(rootView, id);
      if (openCallGroup == null) {
        break missingId;
      }

      id = R.id.videoCallBtn;
      MicCallTabView videoCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCallBtn == null) {
        break missingId;
      }

      id = R.id.voiceCallBtn;
      MicCallTabView voiceCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallBtn == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException, even
      // after all lookups have succeeded.
      return new LiveVideoCallBinding((ConstraintLayout) rootView, callTimerTv, cameraSwitchBtn,
          hangUpBtn, micSwitchBtn, notOpenCallGroup, openCallGroup, videoCallBtn, voiceCallBtn);
    }
    // The message joins the fixed prefix with the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
