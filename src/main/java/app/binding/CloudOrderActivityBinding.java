/*
 * Typed holder for the views of the cloud_order_activity layout. inflate builds the view tree from
 * that layout and hands its root to bind, which finds fifteen required child views by id and
 * stores them in final fields next to the root. bind can also be called on its own for a tree
 * inflated elsewhere, as long as that tree has the same ids and a ConstraintLayout root. Lookups
 * run in a fixed order inside a labelled block. The first absent view ends the block and becomes a
 * NullPointerException naming its id, so a partly matching tree never yields a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.login.R;

/**
 * Every field is final and set once in the constructor, so the binding reflects the tree as it was
 * when bind ran; views added or swapped in later are not picked up.
 */
public final class CloudOrderActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is the same object bind received, cast to ConstraintLayout,
   * and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backBtn;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final WebView cloudBuyWebview;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final LinearLayout loadFailLayout;

  @NonNull
  public final ImageView loadFailTopBg;

  @NonNull
  public final Button resetLoading;

  @NonNull
  public final View rightBtn;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView titleLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final ProgressBar webviewPb;

  public CloudOrderActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View backBtn,
      @NonNull ImageView backImg, @NonNull WebView cloudBuyWebview, @NonNull ImageView ivServer,
      @NonNull LinearLayout loadFailLayout, @NonNull ImageView loadFailTopBg,
      @NonNull Button resetLoading, @NonNull View rightBtn, @NonNull ImageView rightImg,
      @NonNull TextView rightText, @NonNull TextView titleContent,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView titleLine, @NonNull View topLine,
      @NonNull ProgressBar webviewPb) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backImg = backImg;
    this.cloudBuyWebview = cloudBuyWebview;
    this.ivServer = ivServer;
    this.loadFailLayout = loadFailLayout;
    this.loadFailTopBg = loadFailTopBg;
    this.resetLoading = resetLoading;
    this.rightBtn = rightBtn;
    this.rightImg = rightImg;
    this.rightText = rightText;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
    this.titleLine = titleLine;
    this.topLine = topLine;
    this.webviewPb = webviewPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater drops the layout_* params of the XML root and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root; parent, when given, still
    // supplies the layout params for that root, and attaching is done by hand below.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.cloud_order_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudOrderActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view; every
    // required view is checked before any binding is built.
    missingId: {
      id = R.id.back_btn;
      View backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.cloud_buy_webview;
      WebView cloudBuyWebview = ViewBindings.findChildViewById(rootView, id);
      if (cloudBuyWebview == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.ivServer;
      ImageView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = com.hm.base.R.id.load_fail_layout;
      LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.load_fail_top_bg;
      ImageView loadFailTopBg = ViewBindings.findChildViewById(rootView, id);
      if (loadFailTopBg == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.reset_loading;
      Button resetLoading = ViewBindings.findChildViewById(rootView, id);
      if (resetLoading == null) {
        break missingId;
      }

      id = R.id.right_btn;
      View rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = com.hm.base.R.id.title_line;
      ImageView titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = com.hm.base.R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = com.hm.base.R.id.webview_pb;
      ProgressBar webviewPb = ViewBindings.findChildViewById(rootView, id);
      if (webviewPb == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new CloudOrderActivityBinding((ConstraintLayout) rootView, backBtn, backImg,
          cloudBuyWebview, ivServer, loadFailLayout, loadFailTopBg, resetLoading, rightBtn, rightImg,
          rightText, titleContent, titleLayout, titleLine, topLine, webviewPb);
    }
    // Reached only by a break: the int id is turned into its full resource name before the throw.
    // For example, if back_img is absent the message ends in ":id/back_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
