/*
 * Wraps an inflated layout with a ConstraintLayout root and eight children: three TextViews, one
 * more ConstraintLayout, two RelativeLayouts and two ImageViews. The inflate methods delegate to
 * bind. bind looks the children up in a fixed order and returns a binding only when all eight are
 * present, so no field is ever null. If any child is absent, it throws NullPointerException with
 * the resource name of the first one that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeviceListNoticeMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with ID ap_direct_disconnect, so the layout has no ID matching this
   * field's name.
   */
  @NonNull
  public final TextView mineZaDisconnect;

  @NonNull
  public final ConstraintLayout networkInfoTitle;

  @NonNull
  public final TextView networkInfoTxt;

  @NonNull
  public final TextView noticeBody;

  @NonNull
  public final RelativeLayout noticeClose;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final RelativeLayout noticeRl;

  public DeviceListNoticeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mineZaDisconnect, @NonNull ConstraintLayout networkInfoTitle,
      @NonNull TextView networkInfoTxt, @NonNull TextView noticeBody,
      @NonNull RelativeLayout noticeClose, @NonNull ImageView noticeIcon,
      @NonNull ImageView noticeIv, @NonNull RelativeLayout noticeRl) {
    this.rootView = rootView;
    this.mineZaDisconnect = mineZaDisconnect;
    this.networkInfoTitle = networkInfoTitle;
    this.networkInfoTxt = networkInfoTxt;
    this.noticeBody = noticeBody;
    this.noticeClose = noticeClose;
    this.noticeIcon = noticeIcon;
    this.noticeIv = noticeIv;
    this.noticeRl = noticeRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_list_notice_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListNoticeMessageBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the ID of the first missing one is reported.
    int id;
    // A failed lookup breaks out with id still set to that view's ID, and later lookups are
    // skipped. The statements after the block therefore name only the first gap, even if several
    // views are absent.
    missingId: {
      id = R.id.ap_direct_disconnect;
      TextView mineZaDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (mineZaDisconnect == null) {
        break missingId;
      }

      id = R.id.network_info_title;
      ConstraintLayout networkInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (networkInfoTitle == null) {
        break missingId;
      }

      id = R.id.network_info_txt;
      TextView networkInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (networkInfoTxt == null) {
        break missingId;
      }

      id = R.id.notice_body;
      TextView noticeBody = ViewBindings.findChildViewById(rootView, id);
      if (noticeBody == null) {
        break missingId;
      }

      id = R.id.notice_close;
      RelativeLayout noticeClose = ViewBindings.findChildViewById(rootView, id);
      if (noticeClose == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.notice_iv;
      ImageView noticeIv = ViewBindings.findChildViewById(rootView, id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.notice_rl;
      RelativeLayout noticeRl = ViewBindings.findChildViewById(rootView, id);
      if (noticeRl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new DeviceListNoticeMessageBinding((ConstraintLayout) rootView, mineZaDisconnect,
          networkInfoTitle, networkInfoTxt, noticeBody, noticeClose, noticeIcon, noticeIv,
          noticeRl);
    }
    // For example, if notice_close is absent, id still holds R.id.notice_close when the block
    // exits. The message then ends with that resource's full name, whose entry part is
    // notice_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
