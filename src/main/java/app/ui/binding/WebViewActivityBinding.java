/*
 * Binds the web_view_activity resource to typed fields: a RelativeLayout root with fourteen child
 * views, including a WebView and a ProgressBar. It expects the same ids and view types, in the
 * same lookup order, as BaseWebViewActivityBinding; only the inflated layout resource differs. The
 * inflate overloads pass the inflated root to bind. bind builds an instance only when every id is
 * found, and throws naming the first one that is not.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class WebViewActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout cardNumberNotOperatorLayout;

  @NonNull
  public final TextView jump;

  @NonNull
  public final LinearLayout loadingFaildLayout;

  @NonNull
  public final TextView nonCooperativeTv;

  @NonNull
  public final ImageView purchaseHistory;

  @NonNull
  public final TextView refreshLoading;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewPb;

  @NonNull
  public final ImageView zanwei;

  /**
   * Takes the views as given, without lookups; only bind checks that each exists and that the root
   * is a RelativeLayout.
   */
  public WebViewActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull LinearLayout backLayout, @NonNull LinearLayout cardNumberNotOperatorLayout,
      @NonNull TextView jump, @NonNull LinearLayout loadingFaildLayout,
      @NonNull TextView nonCooperativeTv, @NonNull ImageView purchaseHistory,
      @NonNull TextView refreshLoading, @NonNull LinearLayout rightLayout,
      @NonNull TextView titleContent, @NonNull RelativeLayout titleLayout, @NonNull WebView webview,
      @NonNull ProgressBar webviewPb, @NonNull ImageView zanwei) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.backLayout = backLayout;
    this.cardNumberNotOperatorLayout = cardNumberNotOperatorLayout;
    this.jump = jump;
    this.loadingFaildLayout = loadingFaildLayout;
    this.nonCooperativeTv = nonCooperativeTv;
    this.purchaseHistory = purchaseHistory;
    this.refreshLoading = refreshLoading;
    this.rightLayout = rightLayout;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
    this.webview = webview;
    this.webviewPb = webviewPb;
    this.zanwei = zanwei;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached and with no layout params from
    // the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is used only for the root's layout params,
    // and addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.web_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id must resolve under rootView to a view of the declared type. A view of another type
   * raises ClassCastException at its assignment instead of the missing-id message.
   */
  @NonNull
  public static WebViewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that cannot be found.
    int id;
    missingId: {
      // The first missing id in this sequence is the one reported, so reordering the lookups
      // changes the message when several views are absent.
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.card_number_not_operator_layout;
      LinearLayout cardNumberNotOperatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberNotOperatorLayout == null) {
        break missingId;
      }

      id = R.id.jump;
      TextView jump = ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      id = R.id.loading_faild_layout;
      LinearLayout loadingFaildLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingFaildLayout == null) {
        break missingId;
      }

      id = R.id.non_cooperative_tv;
      TextView nonCooperativeTv = ViewBindings.findChildViewById(rootView, id);
      if (nonCooperativeTv == null) {
        break missingId;
      }

      id = R.id.purchase_history;
      ImageView purchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistory == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      TextView refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      // The WebView is required like every other child; a layout without it fails here, before
      // webview_pb and zanwei are looked up.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_pb;
      ProgressBar webviewPb = ViewBindings.findChildViewById(rootView, id);
      if (webviewPb == null) {
        break missingId;
      }

      id = R.id.zanwei;
      ImageView zanwei = ViewBindings.findChildViewById(rootView, id);
      if (zanwei == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new WebViewActivityBinding((RelativeLayout) rootView, backImg, backLayout,
          cardNumberNotOperatorLayout, jump, loadingFaildLayout, nonCooperativeTv, purchaseHistory,
          refreshLoading, rightLayout, titleContent, titleLayout, webview, webviewPb, zanwei);
    }
    // id holds the id of the failing lookup. For example, with back_img found but back_layout
    // missing, the message carries back_layout's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so that is the type a caller must catch to
    // handle them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
