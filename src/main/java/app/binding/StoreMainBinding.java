/*
 * Gives typed access to the store main layout: a load-failure area, a webview container and an
 * included title bar wrapped in its own StoryTitleBarBinding. bind finds each piece by id under
 * the RelativeLayout root and throws with the resource name of the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.base.R;

public final class StoreMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loadFailLayout;

  /**
   * A nested binding rather than a view, built by StoryTitleBarBinding.bind from the included
   * title layout.
   */
  @NonNull
  public final StoryTitleBarBinding titleLayout;

  @NonNull
  public final LinearLayoutCompat webviewLayout;

  public StoreMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loadFailLayout,
      @NonNull StoryTitleBarBinding titleLayout,
      @NonNull LinearLayoutCompat webviewLayout) {
    this.rootView = rootView;
    this.loadFailLayout = loadFailLayout;
    this.titleLayout = titleLayout;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.store_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.load_fail_layout;
      LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Binding happens before webview_layout is looked up, so any failure in
      // StoryTitleBarBinding.bind comes first.
      StoryTitleBarBinding binding_titleLayout = StoryTitleBarBinding.bind(titleLayout);

      // This id comes from a different R class than the two above, but it is searched under the
      // same root.
      id = com.sqcom.shangqing.R.id.webview_layout;
      LinearLayoutCompat webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new StoreMainBinding((RelativeLayout) rootView, loadFailLayout, binding_titleLayout,
          webviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
