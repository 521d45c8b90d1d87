/*
 * Binds the help_about layout: a RelativeLayout root with a button, two linear layouts, a WebView
 * and a ProgressBar. inflate creates the views and passes the root to bind. bind checks the five
 * ids in order and builds the holder only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class HelpAboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button attentionWeChat;

  @NonNull
  public final LinearLayout loadFailLayout;

  @NonNull
  public final LinearLayout weChatSpace;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webviewPb;

  public HelpAboutBinding(@NonNull RelativeLayout rootView, @NonNull Button attentionWeChat,
      @NonNull LinearLayout loadFailLayout, @NonNull LinearLayout weChatSpace,
      @NonNull WebView webView, @NonNull ProgressBar webviewPb) {
    this.rootView = rootView;
    this.attentionWeChat = attentionWeChat;
    this.loadFailLayout = loadFailLayout;
    this.weChatSpace = weChatSpace;
    this.webView = webView;
    this.webviewPb = webviewPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root here because attachToRoot is false; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.help_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.attention_WeChat;
      Button attentionWeChat = ViewBindings.findChildViewById(rootView, id);
      if (attentionWeChat == null) {
        break missingId;
      }

      // This id and the next two come from a different R class than the first and third lookups;
      // findChildViewById matches only the integer, so the layout must use these exact ids.
      id = com.hm.base.R.id.load_fail_layout;
      LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.weChat_space;
      LinearLayout weChatSpace = ViewBindings.findChildViewById(rootView, id);
      if (weChatSpace == null) {
        break missingId;
      }

      id = com.hm.base.R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = com.hm.base.R.id.webview_pb;
      ProgressBar webviewPb = ViewBindings.findChildViewById(rootView, id);
      if (webviewPb == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new HelpAboutBinding((RelativeLayout) rootView, attentionWeChat, loadFailLayout,
          weChatSpace, webView, webviewPb);
    }
    // id still holds the lookup that failed; for example, a layout with the button but no
    // load_fail_layout reports load_fail_layout here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
