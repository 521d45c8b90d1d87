/*
 * Turns the activity_collect_info layout into typed fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds each required child by id and builds the binding,
 * or throws naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * Holds the views of the activity_collect_info layout: the query time row and the list of
 * collected items.
 */
public final class ActivityCollectInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView queryTimeIcon;

  @NonNull
  public final TextView queryTimeText;

  @NonNull
  public final RecyclerView userInfoCollectRv;

  public ActivityCollectInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView queryTimeIcon,
      @NonNull TextView queryTimeText, @NonNull RecyclerView userInfoCollectRv) {
    this.rootView = rootView;
    this.queryTimeIcon = queryTimeIcon;
    this.queryTimeText = queryTimeText;
    this.userInfoCollectRv = userInfoCollectRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs. The root is
    // added to parent afterwards when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_collect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so on a break it holds the id that was missing.
      id = R.id.queryTimeIcon;
      ImageView queryTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (queryTimeIcon == null) {
        break missingId;
      }

      id = R.id.queryTimeText;
      TextView queryTimeText = ViewBindings.findChildViewById(rootView, id);
      if (queryTimeText == null) {
        break missingId;
      }

      id = R.id.userInfoCollectRv;
      RecyclerView userInfoCollectRv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCollectRv == null) {
        break missingId;
      }

      // The layout's root view must be a LinearLayout, or this cast fails.
      return new ActivityCollectInfoBinding((LinearLayout) rootView, queryTimeIcon, queryTimeText,
          userInfoCollectRv);
    }
    // Example: with queryTimeText absent, the message ends with that view's resource name, the
    // package followed by ":id/queryTimeText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
