/*
 * Binds the item_choose_call_account layout to typed fields: a ConstraintLayout root holding an
 * account-name TextView and a selector ImageView. The inflate overloads end in bind, which looks
 * up both children and throws a NullPointerException naming the first one absent. Any instance
 * that bind returns therefore has both references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ItemChooseCallAccountBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView accountName;

  @androidx.annotation.NonNull
  public final ImageView selectorIv;

  public ItemChooseCallAccountBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView accountName,
      @androidx.annotation.NonNull ImageView selectorIv) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.selectorIv = selectorIv;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemChooseCallAccountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent to supply layout params; the caller is responsible for
    // attaching the root.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemChooseCallAccountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the addView below when
    // requested.
    View root = inflater.inflate(R.layout.item_choose_call_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemChooseCallAccountBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.selectorIv;
      ImageView selectorIv = ViewBindings.findChildViewById(rootView, id);
      if (selectorIv == null) {
        break missingId;
      }

      // Both lookups passed. The cast requires a ConstraintLayout root, otherwise
      // ClassCastException is thrown.
      return new ItemChooseCallAccountBinding((ConstraintLayout) rootView, accountName, selectorIv);
    }
    // For example, a layout that has accountName but no selectorIv leaves id at R.id.selectorIv,
    // so that resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
