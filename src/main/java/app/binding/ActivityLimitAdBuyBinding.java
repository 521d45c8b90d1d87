/*
 * Binds the layout R.layout.activity_limit_ad_buy to typed fields. inflate builds the view tree
 * and passes it to bind. bind finds the web view, load-failure layout, title line and progress bar
 * by id, then builds the binding, or throws naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLimitAdBuyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView buyWebView;

  @NonNull
  public final LinearLayout loadFailLayout;

  @NonNull
  public final ImageView titleLine;

  @NonNull
  public final ProgressBar webProgress;

  public ActivityLimitAdBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView buyWebView, @NonNull LinearLayout loadFailLayout,
      @NonNull ImageView titleLine, @NonNull ProgressBar webProgress) {
    this.rootView = rootView;
    this.buyWebView = buyWebView;
    this.loadFailLayout = loadFailLayout;
    this.titleLine = titleLine;
    this.webProgress = webProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitAdBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitAdBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the branch below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_limit_ad_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitAdBuyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.buy_webView;
      WebView buyWebView = ViewBindings.findChildViewById(rootView, id);
      if (buyWebView == null) {
        break missingId;
      }

      // This id and the next two come from the com.hm.base R class rather than this module's, so
      // the inflated tree must carry views with those ids.
      id = com.hm.base.R.id.load_fail_layout;
      LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = com.hm.base.R.id.title_line;
      ImageView titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = com.hm.base.R.id.webview_pb;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so a tree whose root is another type fails here
      // with ClassCastException rather than the missing-view error.
      return new ActivityLimitAdBuyBinding((RelativeLayout) rootView, buyWebView, loadFailLayout,
          titleLine, webProgress);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // the first three views exist but webview_pb does not, the message carries that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
