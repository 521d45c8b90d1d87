/*
 * Wraps an inflated layout tree: a WebView, a LinearLayout, a Button, a nested CloudTitleBinding,
 * an ImageView and a ProgressBar under a RelativeLayout root. Both inflate methods end in bind.
 * bind finds each child by ID and throws NullPointerException naming the first one that is absent,
 * so every field is non-null once a binding is returned.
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
import android.widget.RelativeLayout;

import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudBuyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView cloudBuyWebview;

  @NonNull
  public final LinearLayout loadFailLayout;

  @NonNull
  public final Button resetLoading;

  /**
   * Holds a CloudTitleBinding built from the title_layout child, not the child view itself.
   */
  @NonNull
  public final CloudTitleBinding titleLayout;

  @NonNull
  public final ImageView titleLine;

  @NonNull
  public final ProgressBar webviewPb;

  public CloudBuyBinding(@NonNull RelativeLayout rootView, @NonNull WebView cloudBuyWebview,
      @NonNull LinearLayout loadFailLayout, @NonNull Button resetLoading,
      @NonNull CloudTitleBinding titleLayout, @NonNull ImageView titleLine,
      @NonNull ProgressBar webviewPb) {
    this.rootView = rootView;
    this.cloudBuyWebview = cloudBuyWebview;
    this.loadFailLayout = loadFailLayout;
    this.resetLoading = resetLoading;
    this.titleLayout = titleLayout;
    this.titleLine = titleLine;
    this.webviewPb = webviewPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the inflater give the root that container's layout params, while
    // attaching is left to the explicit addView below. That call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudBuyBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cloud_buy_webview;
      WebView cloudBuyWebview = ViewBindings.findChildViewById(rootView, id);
      if (cloudBuyWebview == null) {
        break missingId;
      }

      // Lookups here use IDs from several R classes. Matching is by the integer value, so the
      // child must carry exactly the ID that this constant holds.
      id = com.hm.base.R.id.load_fail_layout;
      LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.reset_loading;
      Button resetLoading = ViewBindings.findChildViewById(rootView, id);
      if (resetLoading == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included view is found and null-checked first and only then wrapped. A missing include
      // is therefore reported under title_layout before CloudTitleBinding.bind is reached.
      CloudTitleBinding binding_titleLayout = CloudTitleBinding.bind(titleLayout);

      id = com.hm.base.R.id.title_line;
      ImageView titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = com.hm.base.R.id.webview_pb;
      ProgressBar webviewPb = ViewBindings.findChildViewById(rootView, id);
      if (webviewPb == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException.
      return new CloudBuyBinding((RelativeLayout) rootView, cloudBuyWebview, loadFailLayout,
          resetLoading, binding_titleLayout, titleLine, webviewPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
