/*
 * Binds the AP-setting layout to typed fields for its root and six required children. inflate
 * builds the tree and delegates to bind, which looks each child up in field order and throws on
 * the first that is absent. Most ids come from the imported R. The progress bar's id comes from
 * another qualified R, so the inflated layout must carry that exact id on a CountDownView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.CountDownView;
import com.sqcom.shangqing.R;

public final class ApSettingThreeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout there; getRoot returns it unchanged.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatTextView apSsidTv;

  @NonNull public final AppCompatTextView currentLinkApSsidTv;

  @NonNull public final TextView inConnection;

  @NonNull public final CountDownView progressBar;

  @NonNull public final Button systemWifiBtn;

  @NonNull public final ImageView titleLayoutBg;

  public ApSettingThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView apSsidTv, @NonNull AppCompatTextView currentLinkApSsidTv,
      @NonNull TextView inConnection, @NonNull CountDownView progressBar,
      @NonNull Button systemWifiBtn, @NonNull ImageView titleLayoutBg) {
    this.rootView = rootView;
    this.apSsidTv = apSsidTv;
    this.currentLinkApSsidTv = currentLinkApSsidTv;
    this.inConnection = inConnection;
    this.progressBar = progressBar;
    this.systemWifiBtn = systemWifiBtn;
    this.titleLayoutBg = titleLayoutBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApSettingThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApSettingThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. With attachToParent true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.ap_setting_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApSettingThreeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    // Each id is stored before its lookup, so after a break it names the view that was missing,
    // and the lookups after it are skipped.
    missingId: {
      id = R.id.ap_ssid_tv;
      // The generic result is cast to AppCompatTextView on assignment. A view with this id but a
      // different type throws ClassCastException rather than breaking out.
      AppCompatTextView apSsidTv = ViewBindings.findChildViewById(rootView, id);
      if (apSsidTv == null) {
        break missingId;
      }

      id = R.id.current_link_apssid_tv;
      AppCompatTextView currentLinkApSsidTv = ViewBindings.findChildViewById(rootView, id);
      if (currentLinkApSsidTv == null) {
        break missingId;
      }

      id = R.id.in_connection;
      TextView inConnection = ViewBindings.findChildViewById(rootView, id);
      if (inConnection == null) {
        break missingId;
      }

      // This id resolves through com.torrelia.login.R. The view found under it must be a
      // CountDownView.
      id = com.torrelia.login.R.id.progress_bar;
      CountDownView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.system_wifi_btn;
      Button systemWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (systemWifiBtn == null) {
        break missingId;
      }

      id = R.id.title_layout_bg;
      ImageView titleLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutBg == null) {
        break missingId;
      }

      return new ApSettingThreeBinding((ConstraintLayout) rootView, apSsidTv, currentLinkApSsidTv,
          inConnection, progressBar, systemWifiBtn, titleLayoutBg);
    }
    // Only reached by a break. The failing id becomes a package:type/entry name, or
    // Resources.NotFoundException is thrown if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
