/*
 * Gives typed access to a selected-state image and a type-name text in the message_type_item
 * layout, under a RelativeLayout root. inflate loads that layout and passes the new root to bind.
 * bind finds both views by ID or throws a NullPointerException naming the first one missing, so a
 * returned binding never holds nulls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class MessageTypeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final TextView typeNameTv;

  public MessageTypeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selectedIv,
      @NonNull TextView typeNameTv) {
    this.rootView = rootView;
    this.selectedIv = selectedIv;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root comes back; the parent, when present,
    // still supplies layout params. The parent is added to only when attachToParent is true, and
    // it must then be non-null.
    View root = inflater.inflate(R.layout.message_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTypeItemBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's ID. selected_iv is
    // checked first, so if both views are missing only it is reported.
    missingId: {
      id = R.id.selected_iv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.type_name_tv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new MessageTypeItemBinding((RelativeLayout) rootView, selectedIv, typeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
