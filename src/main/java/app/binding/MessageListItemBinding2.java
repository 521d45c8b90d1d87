/*
 * Binds one message list row whose layout root is a ConstraintLayout. The row has text views for
 * message type, info, details, time, answer status and a low-battery tip, plus a RoundedImageView
 * thumbnail, a type icon, a divider View and the layouts that group them. bind looks up the
 * thirteen children in a fixed order and either returns a binding holding them all or throws for
 * the first one it cannot find. The inflate overloads only create the layout and forward it to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageListItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView answerStatusTv;

  /**
   * Looked up by the left_rl id, not by a name matching the field.
   */
  @NonNull
  public final RelativeLayout leftLayout;

  /**
   * Typed as a plain View, so bind accepts any view class under this id. Its id comes from
   * com.hm.base, while the others come from com.sqcom.shangqing.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView lowBatteryTip;

  @NonNull
  public final TextView messageDetailsTv;

  @NonNull
  public final TextView messageInfoTv;

  @NonNull
  public final LinearLayout messageInfoTvLayout;

  @NonNull
  public final RoundedImageView messageThumbnailIv;

  @NonNull
  public final TextView messageTimeTv;

  @NonNull
  public final ImageView messageTypeIv;

  @NonNull
  public final TextView messageTypeTv;

  @NonNull
  public final LinearLayout messageTypeTvLayout;

  /**
   * A TextView despite the name; if the view under vertical_line_tv is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView verticalLineTv;

  /**
   * Seven of the parameters are TextView, so reordering arguments in bind would still compile
   * while attaching, say, the time text to the details field. Keep the call in step with this
   * signature.
   */
  public MessageListItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerStatusTv, @NonNull RelativeLayout leftLayout, @NonNull View line,
      @NonNull TextView lowBatteryTip, @NonNull TextView messageDetailsTv,
      @NonNull TextView messageInfoTv, @NonNull LinearLayout messageInfoTvLayout,
      @NonNull RoundedImageView messageThumbnailIv, @NonNull TextView messageTimeTv,
      @NonNull ImageView messageTypeIv, @NonNull TextView messageTypeTv,
      @NonNull LinearLayout messageTypeTvLayout, @NonNull TextView verticalLineTv) {
    this.rootView = rootView;
    this.answerStatusTv = answerStatusTv;
    this.leftLayout = leftLayout;
    this.line = line;
    this.lowBatteryTip = lowBatteryTip;
    this.messageDetailsTv = messageDetailsTv;
    this.messageInfoTv = messageInfoTv;
    this.messageInfoTvLayout = messageInfoTvLayout;
    this.messageThumbnailIv = messageThumbnailIv;
    this.messageTimeTv = messageTimeTv;
    this.messageTypeIv = messageTypeIv;
    this.messageTypeTv = messageTypeTv;
    this.messageTypeTvLayout = messageTypeTvLayout;
    this.verticalLineTv = verticalLineTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates new_message_list_bully_item without attaching, so the returned view is the layout
    // root that bind expects, while parent still supplies layout params. A true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.new_message_list_bully_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in declaration order and leave at the first null. In a row missing both
    // message_time_tv and vertical_line_tv, the error names message_time_tv.
    missingId: {
      id = R.id.answer_status_tv;
      // Each lookup result is cast to its variable's type on assignment, so a view of a different
      // class under an expected id throws ClassCastException rather than breaking out.
      TextView answerStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (answerStatusTv == null) {
        break missingId;
      }

      id = R.id.left_rl;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = com.hm.base.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.low_battery_tip;
      TextView lowBatteryTip = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryTip == null) {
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

      id = R.id.message_info_tv_layout;
      LinearLayout messageInfoTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageInfoTvLayout == null) {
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

      id = R.id.message_type_tv_layout;
      LinearLayout messageTypeTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeTvLayout == null) {
        break missingId;
      }

      id = R.id.vertical_line_tv;
      TextView verticalLineTv = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new MessageListItemBinding2((ConstraintLayout) rootView, answerStatusTv, leftLayout,
          line, lowBatteryTip, messageDetailsTv, messageInfoTv, messageInfoTvLayout,
          messageThumbnailIv, messageTimeTv, messageTypeIv, messageTypeTv, messageTypeTvLayout,
          verticalLineTv);
    }
    // The failing id is turned into its resource name for the message. This runs only after a
    // break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
