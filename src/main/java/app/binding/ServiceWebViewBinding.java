/*
 * Holds the views of a web view screen: a title bar brought in through an include and wrapped in
 * its own binding, plus a custom web view. The root LinearLayout is exposed twice, as rootView and
 * as container. bind resolves the include first, then the web view, and throws on the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torrelia.care.viewer.webview.servierutil.view.XMWebView;
import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.BasicTitleLayoutBinding;

public final class ServiceWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BasicTitleLayoutBinding titleInclude;

  @NonNull
  public final XMWebView webService;

  /**
   * titleInclude holds the nested binding for the title bar, not the include's root view.
   */
  public ServiceWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull BasicTitleLayoutBinding titleInclude, @NonNull LinearLayout container,
      @NonNull XMWebView webService) {
    this.rootView = rootView;
    this.container = container;
    this.titleInclude = titleInclude;
    this.webService = webService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_service_web_view against parent only for layout parameters; it is attached
    // by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceWebViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.inTitle;
      // The include is found by its own ID in this layout, then passed to
      // BasicTitleLayoutBinding.bind, which does its own lookups.
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      BasicTitleLayoutBinding binding_titleInclude = BasicTitleLayoutBinding.bind(titleInclude);

      // Takes the root itself rather than searching, so this step cannot fail, but it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.wbService;
      // If wbService is absent, id still points at it when the block breaks, so the error names
      // the web view.
      XMWebView webService = ViewBindings.findChildViewById(rootView, id);
      if (webService == null) {
        break missingId;
      }

      return new ServiceWebViewBinding((LinearLayout) rootView, binding_titleInclude, container,
          webService);
    }
    // Names the first missing ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
