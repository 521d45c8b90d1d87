/*
 * Binds the message list content layout to typed references: a RelativeLayout root, a
 * SmartRefreshLayout, its classic header and footer views, and a RecyclerView for the messages.
 * Callers inflate or bind the tree once, then reach the list and refresh controls through the
 * final fields. bind requires all four children and throws on the first one that is absent, so it
 * never returns a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Object representing R.layout.message_list_contant_layout. Use it to bind views in the layout
 * and access the root {@link View}.
 */
public final class MessageListContentBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  /**
   * ClassicsHeader and ClassicsFooter are the SmartRefreshLayout library's stock indicator views
   * for pull-to-refresh and load-more.
   */
  @NonNull
  public final ClassicsFooter classicFooter;

  @NonNull
  public final ClassicsHeader classicHeader;

  @NonNull
  public final RecyclerView messageListview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public MessageListContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsFooter classicFooter, @NonNull ClassicsHeader classicHeader,
      @NonNull RecyclerView messageListview, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classicFooter = classicFooter;
    this.classicHeader = classicHeader;
    this.messageListview = messageListview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order footer, header, list, refresh layout, which is alphabetical by id,
    // not the nesting order. When several views are missing, this order decides which id the
    // exception reports.
    missingId: {
      id = R.id.classic_footer;
      ClassicsFooter classicFooter = ViewBindings.findChildViewById(rootView, id);
      if (classicFooter == null) {
        break missingId;
      }

      id = R.id.classic_header;
      ClassicsHeader classicHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicHeader == null) {
        break missingId;
      }

      id = R.id.message_listview;
      RecyclerView messageListview = ViewBindings.findChildViewById(rootView, id);
      if (messageListview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a RelativeLayout.
      return new MessageListContentBinding((RelativeLayout) rootView, classicFooter, classicHeader,
          messageListview, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MessageListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without
    // attaching; the addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.message_list_contant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
