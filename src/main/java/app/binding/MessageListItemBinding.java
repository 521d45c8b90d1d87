/*
 * Holds typed references to the root and nine child views of the message_list_item layout, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, and callers
 * that already have an inflated row can call bind directly. bind looks up the children by ID in a
 * fixed order and builds the object only when every lookup succeeds. The first child it cannot
 * find aborts the call with an exception naming that resource. The fields are final, so a binding
 * keeps pointing at the views of the one row it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageListItemBinding implements ViewBinding {
  /**
   * The row's top view, returned by getRoot. bind casts whatever view it is given to
   * RelativeLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under the layout ID left_rl, as rightLayout is under right_rl, so these field names do
   * not follow the IDs.
   */
  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final TextView messageDetailsTv;

  @NonNull
  public final TextView messageInfoTv;

  @NonNull
  public final RoundedImageView messageThumbnailIv;

  @NonNull
  public final TextView messageTimeTv;

  @NonNull
  public final ImageView messageTypeIv;

  @NonNull
  public final TextView messageTypeTv;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView verticalLineTv;

  public MessageListItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout leftLayout,
      @NonNull TextView messageDetailsTv, @NonNull TextView messageInfoTv,
      @NonNull RoundedImageView messageThumbnailIv, @NonNull TextView messageTimeTv,
      @NonNull ImageView messageTypeIv, @NonNull TextView messageTypeTv,
      @NonNull RelativeLayout rightLayout, @NonNull TextView verticalLineTv) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.messageDetailsTv = messageDetailsTv;
    this.messageInfoTv = messageInfoTv;
    this.messageThumbnailIv = messageThumbnailIv;
    this.messageTimeTv = messageTimeTv;
    this.messageTypeIv = messageTypeIv;
    this.messageTypeTv = messageTypeTv;
    this.rightLayout = rightLayout;
    this.verticalLineTv = verticalLineTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built for any container, and the row stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent is still passed so the root's layout
    // params are built for it, and attaching happens below when requested. If attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break out of this labelled block therefore
    // leaves id naming the first missing view, and later views are not checked. The lookup order
    // decides which ID a broken layout reports.
    missingId: {
      id = R.id.left_rl;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.message_details_tv;
      TextView messageDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailsTv == null) {
        break missingId;
      }

      id = R.id.message_info_tv;
      TextView messageInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (messageInfoTv == null) {
        break missingId;
      }

      id = R.id.message_thumbnail_iv;
      RoundedImageView messageThumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (messageThumbnailIv == null) {
        break missingId;
      }

      id = R.id.message_time_tv;
      TextView messageTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeTv == null) {
        break missingId;
      }

      id = R.id.message_type_iv;
      ImageView messageTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeIv == null) {
        break missingId;
      }

      id = R.id.message_type_tv;
      TextView messageTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeTv == null) {
        break missingId;
      }

      id = R.id.right_rl;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.vertical_line_tv;
      TextView verticalLineTv = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineTv == null) {
        break missingId;
      }

      return new MessageListItemBinding((RelativeLayout) rootView, leftLayout, messageDetailsTv,
          messageInfoTv, messageThumbnailIv, messageTimeTv, messageTypeIv, messageTypeTv,
          rightLayout, verticalLineTv);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
