/*
 * Holds typed references to the views of message_content_layout: a SmartRefreshLayout with a
 * classic header and footer, and a ListView, under a RelativeLayout root. inflate inflates the
 * layout, adds it to the parent only on request, and passes the root to bind. bind resolves the
 * four children in the order footer, header, list, refresh layout, and throws NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.login.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class MessageContentLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ClassicsFooter footer;

    @NonNull
    public final ClassicsHeader header;

    @NonNull
    public final ListView messageListView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public MessageContentLayoutBinding(@NonNull RelativeLayout rootView,
                                       @NonNull ClassicsFooter footer, @NonNull ClassicsHeader header,
                                       @NonNull ListView messageListView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.footer = footer;
        this.header = header;
        this.messageListView = messageListView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout comes from the com.sqcom.shangqing R class, while bind looks its children up
        // by ids from the imported com.torrelia.login R class.
        View root = inflater.inflate(com.sqcom.shangqing.R.layout.message_content_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageContentLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so the exception reports the first absent view.
        // For example, with footer and header present but no message_listview, the message names
        // message_listview.
        int id;
        id = R.id.classic_footer;
        ClassicsFooter footer = ViewBindings.findChildViewById(rootView, R.id.classic_footer);
        if (footer != null) {
            id = R.id.classic_header;
            ClassicsHeader header = ViewBindings.findChildViewById(rootView, R.id.classic_header);
            if (header != null) {
                id = R.id.message_listview;
                ListView messageListView = ViewBindings.findChildViewById(rootView, R.id.message_listview);
                if (messageListView != null) {
                    id = R.id.refreshLayout;
                    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
                    if (refreshLayout != null) {
                        // The cast requires the layout's root to be a RelativeLayout; otherwise it
                        // throws ClassCastException.
                        return new MessageContentLayoutBinding((RelativeLayout) rootView, footer,
                                header, messageListView, refreshLayout);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
