/*
 * Gives typed access to the eleven views of the serach_bluetooth_device_layout layout. Both
 * inflate methods end in bind, and bind can also be given a root that was inflated elsewhere. bind
 * looks up the children one at a time in a fixed order and constructs the binding only if all of
 * them are present; at the first absent ID it stops and throws with that ID's name. After
 * construction the fields are final, so the binding always points at the same view objects as the
 * root it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sqcom.shangqing.R;

public final class BluetoothSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final RelativeLayout automaticSearchDeviceLayout;

  @NonNull
  public final AppCompatTextView automaticSearchDeviceTv;

  @NonNull
  public final AppCompatImageView bigLoadSerachGifIv;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final AppCompatTextView openBluetoothOrWifiPrompt;

  @NonNull
  public final RelativeLayout openWifiAlarmLayout;

  @NonNull
  public final AppCompatTextView pleasePhonePossibleDeviceTv;

  @NonNull
  public final AppCompatTextView research;

  @NonNull
  public final AppCompatImageView smallLoadingGifImgIv;

  /**
   * The constructor takes the views in the same order as the fields and does no lookups or checks
   * of its own. Building an instance directly skips the non-null guarantee that bind provides.
   */
  public BluetoothSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImg,
      @NonNull RelativeLayout automaticSearchDeviceLayout,
      @NonNull AppCompatTextView automaticSearchDeviceTv,
      @NonNull AppCompatImageView bigLoadSerachGifIv, @NonNull ImageView line,
      @NonNull ImageView line2, @NonNull AppCompatTextView openBluetoothOrWifiPrompt,
      @NonNull RelativeLayout openWifiAlarmLayout,
      @NonNull AppCompatTextView pleasePhonePossibleDeviceTv,
      @NonNull AppCompatTextView research,
      @NonNull AppCompatImageView smallLoadingGifImgIv) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.automaticSearchDeviceLayout = automaticSearchDeviceLayout;
    this.automaticSearchDeviceTv = automaticSearchDeviceTv;
    this.bigLoadSerachGifIv = bigLoadSerachGifIv;
    this.line = line;
    this.line2 = line2;
    this.openBluetoothOrWifiPrompt = openBluetoothOrWifiPrompt;
    this.openWifiAlarmLayout = openWifiAlarmLayout;
    this.pleasePhonePossibleDeviceTv = pleasePhonePossibleDeviceTv;
    this.research = research;
    this.smallLoadingGifImgIv = smallLoadingGifImgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and no attach, so the returned root has no
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root itself, which bind needs.
    // parent, when present, only provides layout params, and a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.serach_bluetooth_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A missing view breaks out of the labeled block with id still set to the failed ID, so only
    // failures reach the lines after the block.
    missingId: {
      id = R.id.arrow_img;
      // findChildViewById is generic here, so there is no explicit cast. The declared variable
      // type drives the check, and a view of an unexpected class throws ClassCastException on
      // assignment instead of returning null.
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.automatic_search_device_layout;
      RelativeLayout automaticSearchDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (automaticSearchDeviceLayout == null) {
        break missingId;
      }

      id = R.id.automatic_search_device_tv;
      AppCompatTextView automaticSearchDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (automaticSearchDeviceTv == null) {
        break missingId;
      }

      id = R.id.big_load_serach_gif_iv;
      AppCompatImageView bigLoadSerachGifIv = ViewBindings.findChildViewById(rootView, id);
      if (bigLoadSerachGifIv == null) {
        break missingId;
      }

      // line and line2 are read from two different R classes other than the imported one. The
      // lookups succeed only if those integers match IDs present in this layout.
      id = com.hm.base.R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Lookups run in order. For example, if line2 is absent, the first five lookups succeed,
      // this one breaks out, and the message names line2; the four IDs after it are never
      // searched.
      id = com.torrelia.login.R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.open_bluetooth_or_wifi_prompt;
      AppCompatTextView openBluetoothOrWifiPrompt = ViewBindings.findChildViewById(rootView, id);
      if (openBluetoothOrWifiPrompt == null) {
        break missingId;
      }

      id = R.id.open_wifi_alarm_layout;
      RelativeLayout openWifiAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (openWifiAlarmLayout == null) {
        break missingId;
      }

      id = R.id.please_phone_possible_device_tv;
      AppCompatTextView pleasePhonePossibleDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (pleasePhonePossibleDeviceTv == null) {
        break missingId;
      }

      id = R.id.research;
      AppCompatTextView research = ViewBindings.findChildViewById(rootView, id);
      if (research == null) {
        break missingId;
      }

      id = R.id.small_loading_gif_img_iv;
      AppCompatImageView smallLoadingGifImgIv = ViewBindings.findChildViewById(rootView, id);
      if (smallLoadingGifImgIv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the layout root; any other root type throws
      // ClassCastException.
      return new BluetoothSearchBinding((ConstraintLayout) rootView, arrowImg,
          automaticSearchDeviceLayout, automaticSearchDeviceTv, bigLoadSerachGifIv, line, line2,
          openBluetoothOrWifiPrompt, openWifiAlarmLayout, pleasePhonePossibleDeviceTv, research,
          smallLoadingGifImgIv);
    }
    // The failing integer ID is turned into its resource name, package:type/name, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
