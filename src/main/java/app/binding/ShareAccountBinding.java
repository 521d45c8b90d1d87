/*
 * Gives typed access to the views of share_account_layout: an account input and its container, the
 * areaCede layout and text, a button, an image, a confirm background, an included confirm layout
 * and a tips text. inflate builds the tree and calls bind. bind resolves each id in a fixed order,
 * wraps the included confirm layout in ShareAccountDialogBinding, and builds the binding with the
 * root cast to RelativeLayout. Any missing id stops the lookup and ends in a NullPointerException
 * that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ShareAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EditText accountEt;

  @NonNull
  public final RelativeLayout accountRl;

  @NonNull
  public final LinearLayout areaCedeLayout;

  @NonNull
  public final TextView areaCedeTv;

  /**
   * Filled from the view whose id is get_accountInfo_btn; the field name drops the get_ prefix.
   */
  @NonNull
  public final Button accountInfoBtn;

  @NonNull
  public final ImageView shareCloudIv;

  @NonNull
  public final RelativeLayout shareConfirmBg;

  /**
   * Binding of the included confirm layout; its children are reached through it, not as fields of
   * this class.
   */
  @NonNull
  public final ShareAccountDialogBinding shareConfirmLayout;

  @NonNull
  public final TextView shareTipsTv;

  public ShareAccountBinding(@NonNull RelativeLayout root, @NonNull EditText accountEt,
      @NonNull RelativeLayout accountRl, @NonNull LinearLayout areaCedeLayout,
      @NonNull TextView areaCedeTv, @NonNull Button accountInfoBtn,
      @NonNull ImageView shareCloudIv, @NonNull RelativeLayout shareConfirmBg,
      @NonNull ShareAccountDialogBinding shareConfirmLayout, @NonNull TextView shareTipsTv) {
    this.root = root;
    this.accountEt = accountEt;
    this.accountRl = accountRl;
    this.areaCedeLayout = areaCedeLayout;
    this.areaCedeTv = areaCedeTv;
    this.accountInfoBtn = accountInfoBtn;
    this.shareCloudIv = shareCloudIv;
    this.shareConfirmBg = shareConfirmBg;
    this.shareConfirmLayout = shareConfirmLayout;
    this.shareTipsTv = shareTipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView, which requires a non-null parent; when a parent is
    // given, the inflater still applies its layout params.
    View root = inflater.inflate(R.layout.share_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareAccountBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // The first null lookup breaks out with id naming that view; reaching the return means all
    // nine children were found.
    missingId: {
      id = R.id.account_et;
      EditText accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.account_rl;
      RelativeLayout accountRl = ViewBindings.findChildViewById(rootView, id);
      if (accountRl == null) {
        break missingId;
      }

      id = R.id.area_cede_layout;
      LinearLayout areaCedeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeLayout == null) {
        break missingId;
      }

      id = R.id.area_cede_tv;
      TextView areaCedeTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeTv == null) {
        break missingId;
      }

      id = R.id.get_accountInfo_btn;
      Button accountInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoBtn == null) {
        break missingId;
      }

      id = R.id.share_cloud_iv;
      ImageView shareCloudIv = ViewBindings.findChildViewById(rootView, id);
      if (shareCloudIv == null) {
        break missingId;
      }

      id = R.id.share_confirm_bg;
      RelativeLayout shareConfirmBg = ViewBindings.findChildViewById(rootView, id);
      if (shareConfirmBg == null) {
        break missingId;
      }

      id = R.id.share_confirm_layout;
      View shareConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareConfirmLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own ids and can throw on its own missing view
      // before share_tips_tv is looked up.
      ShareAccountDialogBinding binding_shareConfirmLayout = ShareAccountDialogBinding.bind(shareConfirmLayout);

      id = R.id.share_tips_tv;
      TextView shareTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTipsTv == null) {
        break missingId;
      }

      return new ShareAccountBinding((RelativeLayout) rootView, accountEt, accountRl,
          areaCedeLayout, areaCedeTv, accountInfoBtn, shareCloudIv, shareConfirmBg,
          binding_shareConfirmLayout, shareTipsTv);
    }
    // For example, a layout without share_tips_tv gives the message Missing required view with ID:
    // followed by <package>:id/share_tips_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
