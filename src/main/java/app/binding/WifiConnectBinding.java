package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.BasicTitleLayoutBinding;

import com.sqcom.shangqing.R;

/**
 * View binding for new_qr_add_connect_wifi. titleLayout is exposed as a nested binding, while the
 * other layout containers stay plain Views.
 */
public final class WifiConnectBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final View bottomLayout;

  @androidx.annotation.NonNull
  public final View cardPut;

  @androidx.annotation.NonNull
  public final TextView changeWifiTv;

  @androidx.annotation.NonNull
  public final View line2;

  @androidx.annotation.NonNull
  public final Button nextBtn;

  @androidx.annotation.NonNull
  public final TextView notConnect5gNetwork;

  @androidx.annotation.NonNull
  public final ImageButton pwdImgBtn;

  @androidx.annotation.NonNull
  public final BasicTitleLayoutBinding titleLayout;

  @androidx.annotation.NonNull
  public final View wifiNameLayout;

  @androidx.annotation.NonNull
  public final View wifiPasswordLayout;

  @androidx.annotation.NonNull
  public final EditText wifiPwdEt;

  @androidx.annotation.NonNull
  public final TextView wifiRequirementTv;

  @androidx.annotation.NonNull
  public final ImageView wifiSelectImg;

  @androidx.annotation.NonNull
  public final TextView wifiSsidTv;

  public WifiConnectBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull View bottomLayout, @androidx.annotation.NonNull View cardPut,
      @androidx.annotation.NonNull TextView changeWifiTv, @androidx.annotation.NonNull View line2,
      @androidx.annotation.NonNull Button nextBtn, @androidx.annotation.NonNull TextView notConnect5gNetwork,
      @androidx.annotation.NonNull ImageButton pwdImgBtn, @androidx.annotation.NonNull BasicTitleLayoutBinding titleLayout,
      @androidx.annotation.NonNull View wifiNameLayout, @androidx.annotation.NonNull View wifiPasswordLayout,
      @androidx.annotation.NonNull EditText wifiPwdEt, @androidx.annotation.NonNull TextView wifiRequirementTv,
      @androidx.annotation.NonNull ImageView wifiSelectImg, @androidx.annotation.NonNull TextView wifiSsidTv) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.cardPut = cardPut;
    this.changeWifiTv = changeWifiTv;
    this.line2 = line2;
    this.nextBtn = nextBtn;
    this.notConnect5gNetwork = notConnect5gNetwork;
    this.pwdImgBtn = pwdImgBtn;
    this.titleLayout = titleLayout;
    this.wifiNameLayout = wifiNameLayout;
    this.wifiPasswordLayout = wifiPasswordLayout;
    this.wifiPwdEt = wifiPwdEt;
    this.wifiRequirementTv = wifiRequirementTv;
    this.wifiSelectImg = wifiSelectImg;
    this.wifiSsidTv = wifiSsidTv;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static WifiConnectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WifiConnectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added after, so bind() sees the layout root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.new_qr_add_connect_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WifiConnectBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out with id still set to that view, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.bottom_layout;
      // Kept as a plain View, so no cast can fail here whatever widget carries this id.
      View bottomLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.card_put;
      View cardPut = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardPut == null) {
        break missingId;
      }

      id = R.id.change_wifi_tv;
      TextView changeWifiTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (changeWifiTv == null) {
        break missingId;
      }

      // The ids line2 and title_layout come from other modules' R classes, and the layout must use
      // those ids for these lookups to find the views.
      id = com.torrelia.login.R.id.line2;
      View line2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.not_connect_5g_network;
      TextView notConnect5gNetwork = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notConnect5gNetwork == null) {
        break missingId;
      }

      id = R.id.pwd_imgBtn;
      // The widget with this id must be an ImageButton or its subclass; any other type throws
      // ClassCastException instead of the missing-view error.
      ImageButton pwdImgBtn = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pwdImgBtn == null) {
        break missingId;
      }

      id = com.yalantis.ucrop.R.id.title_layout;
      View titleLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception, which propagates before the
      // remaining views are checked.
      BasicTitleLayoutBinding binding_titleLayout = BasicTitleLayoutBinding.bind(titleLayout);

      id = R.id.wifi_name_layout;
      View wifiNameLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wifiNameLayout == null) {
        break missingId;
      }

      id = R.id.wifi_password_layout;
      View wifiPasswordLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordLayout == null) {
        break missingId;
      }

      id = R.id.wifi_pwd_et;
      EditText wifiPwdEt = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wifiPwdEt == null) {
        break missingId;
      }

      id = R.id.wifi_requirement_tv;
      TextView wifiRequirementTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wifiRequirementTv == null) {
        break missingId;
      }

      id = R.id.wifi_select_img;
      ImageView wifiSelectImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wifiSelectImg == null) {
        break missingId;
      }

      id = R.id.wifi_ssid_tv;
      TextView wifiSsidTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wifiSsidTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. titleLayout is passed as its binding, not as the raw
      // included view.
      return new WifiConnectBinding((ConstraintLayout) rootView, bottomLayout, cardPut,
          changeWifiTv, line2, nextBtn, notConnect5gNetwork, pwdImgBtn, binding_titleLayout,
          wifiNameLayout, wifiPasswordLayout, wifiPwdEt, wifiRequirementTv, wifiSelectImg,
          wifiSsidTv);
    }
    // id holds the first failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
