/*
 * Holds typed references to the wifi_choose_dialog layout's LinearLayout root, three
 * AppCompatTextViews and an EditText. inflate builds the tree and hands it to bind. bind looks up
 * each child by id, stops at the first one missing and throws an error naming it. Otherwise it
 * constructs the binding with the root cast to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class WifiChooseDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatTextView deviceApName;

  @NonNull
  public final AppCompatTextView linkBtn;

  @NonNull
  public final EditText wifiPassword;

  /**
   * Stores the views without checking them; bind is the path that confirms each one was found
   * before calling this.
   */
  public WifiChooseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull AppCompatTextView deviceApName,
      @NonNull AppCompatTextView linkBtn, @NonNull EditText wifiPassword) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deviceApName = deviceApName;
    this.linkBtn = linkBtn;
    this.wifiPassword = wifiPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind must search, while a non-null parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.wifi_choose_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiChooseDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the failed view; e.g.
    // a missing link_btn ends the block with id equal to R.id.link_btn.
    missingId: {
      // cancel_btn is looked up through the com.torrelia.login R class, unlike the other ids, so
      // renaming or moving that resource breaks this lookup.
      id = com.torrelia.login.R.id.cancel_btn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.device_ap_name;
      AppCompatTextView deviceApName = ViewBindings.findChildViewById(rootView, id);
      if (deviceApName == null) {
        break missingId;
      }

      id = R.id.link_btn;
      AppCompatTextView linkBtn = ViewBindings.findChildViewById(rootView, id);
      if (linkBtn == null) {
        break missingId;
      }

      id = R.id.wifi_password;
      EditText wifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (wifiPassword == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new WifiChooseDialogBinding((LinearLayout) rootView, cancelBtn, deviceApName, linkBtn,
          wifiPassword);
    }
    // Runs only after a break; getResourceName converts the numeric id into the resource name
    // shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
