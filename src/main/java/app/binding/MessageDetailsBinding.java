/*
 * Binds the message details screen, whose root is a LinearLayout holding device id, name and
 * status views, event time and image views, three item rows with name labels, three
 * RoundImageViews and a Button. Both inflate overloads reach bind, which looks up sixteen child
 * views in order and throws a NullPointerException naming the first one absent. The root here is a
 * LinearLayout, so getRoot returns that type and bind casts to it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torrelia.framwork.view.RoundImageView;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView deviceStatusIv;

  /**
   * Its id is taken from com.hm.base.R, so the layout must use that module's event_createtime_tv
   * id.
   */
  @NonNull
  public final TextView eventCreatetimeTv;

  @NonNull
  public final ImageView eventImageIv;

  @NonNull
  public final TextView eventTimeTitleTv;

  /**
   * item1, item2 and item3 are LinearLayouts, each paired with a TextView name field. The binding
   * keeps no list of them, so callers address each one by its own field.
   */
  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final TextView item1Name;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final TextView item2Name;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final TextView item3Name;

  /**
   * The three RoundImageView fields are separate lookups, so a missing one stops bind before the
   * later ones are checked.
   */
  @NonNull
  public final RoundImageView roundImageView1;

  @NonNull
  public final RoundImageView roundImageView2;

  @NonNull
  public final RoundImageView roundImageView3;

  /**
   * Declared as Button: a subclass in the XML still matches, but an element of an unrelated type
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final Button viewEventBtn;

  public MessageDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceIdTv,
      @NonNull TextView deviceNameTv, @NonNull ImageView deviceStatusIv,
      @NonNull TextView eventCreatetimeTv, @NonNull ImageView eventImageIv,
      @NonNull TextView eventTimeTitleTv, @NonNull LinearLayout item1,
      @NonNull TextView item1Name, @NonNull LinearLayout item2, @NonNull TextView item2Name,
      @NonNull LinearLayout item3, @NonNull TextView item3Name,
      @NonNull RoundImageView roundImageView1, @NonNull RoundImageView roundImageView2,
      @NonNull RoundImageView roundImageView3, @NonNull Button viewEventBtn) {
    this.rootView = rootView;
    this.deviceIdTv = deviceIdTv;
    this.deviceNameTv = deviceNameTv;
    this.deviceStatusIv = deviceStatusIv;
    this.eventCreatetimeTv = eventCreatetimeTv;
    this.eventImageIv = eventImageIv;
    this.eventTimeTitleTv = eventTimeTitleTv;
    this.item1 = item1;
    this.item1Name = item1Name;
    this.item2 = item2;
    this.item2Name = item2Name;
    this.item3 = item3;
    this.item3Name = item3Name;
    this.roundImageView1 = roundImageView1;
    this.roundImageView2 = roundImageView2;
    this.roundImageView3 = roundImageView3;
    this.viewEventBtn = viewEventBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows the ViewBinding getRoot result to LinearLayout.
    return rootView;
  }

  @NonNull
  public static MessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. If attachToParent is true, the code adds the root itself
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.message_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // There are sixteen lookups, each setting id before searching. For example, if item2_name is
    // missing, item2 has already been found, item3 and every later view are not searched, and the
    // error names item2_name.
    missingId: {
      id = R.id.device_id_tv;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_status_iv;
      ImageView deviceStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusIv == null) {
        break missingId;
      }

      // This id comes from com.hm.base.R; all other ids in this method come from this app's R.
      id = com.hm.base.R.id.event_createtime_tv;
      TextView eventCreatetimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventCreatetimeTv == null) {
        break missingId;
      }

      id = R.id.event_image_iv;
      ImageView eventImageIv = ViewBindings.findChildViewById(rootView, id);
      if (eventImageIv == null) {
        break missingId;
      }

      id = R.id.event_time_title_tv;
      TextView eventTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.item1;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item1_name;
      TextView item1Name = ViewBindings.findChildViewById(rootView, id);
      if (item1Name == null) {
        break missingId;
      }

      id = R.id.item2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item2_name;
      TextView item2Name = ViewBindings.findChildViewById(rootView, id);
      if (item2Name == null) {
        break missingId;
      }

      id = R.id.item3;
      LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item3_name;
      TextView item3Name = ViewBindings.findChildViewById(rootView, id);
      if (item3Name == null) {
        break missingId;
      }

      id = R.id.round_image_view1;
      RoundImageView roundImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (roundImageView1 == null) {
        break missingId;
      }

      id = R.id.round_image_view2;
      RoundImageView roundImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (roundImageView2 == null) {
        break missingId;
      }

      id = R.id.round_image_view3;
      RoundImageView roundImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (roundImageView3 == null) {
        break missingId;
      }

      id = R.id.view_event_btn;
      Button viewEventBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewEventBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root element is another type fails
      // here with ClassCastException.
      return new MessageDetailsBinding((LinearLayout) rootView, deviceIdTv, deviceNameTv,
          deviceStatusIv, eventCreatetimeTv, eventImageIv, eventTimeTitleTv, item1, item1Name, item2,
          item2Name, item3, item3Name, roundImageView1, roundImageView2, roundImageView3,
          viewEventBtn);
    }
    // id holds the id of the lookup that returned null, converted here to a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
