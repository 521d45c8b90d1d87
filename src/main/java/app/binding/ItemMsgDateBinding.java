/*
 * Wraps a message-list date header row: a ConstraintLayout root holding a date text view and an
 * event-count text view. bind resolves both by id and throws a NullPointerException with the
 * resource name of the first one missing. Each inflate method ends in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ItemMsgDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView eventCountTv;

  @NonNull
  public final TextView msgDateTv;

  public ItemMsgDateBinding(@NonNull ConstraintLayout root, @NonNull TextView eventCountTv,
      @NonNull TextView msgDateTv) {
    this.root = root;
    this.eventCountTv = eventCountTv;
    this.msgDateTv = msgDateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMsgDateBinding bind(@NonNull View rootView) {
    // Holds whichever id was being looked up when the block exited, so the error names that view.
    int id;
    missingId: {
      id = R.id.eventCountTv;
      // Checked first, so if both children are absent the exception names eventCountTv.
      TextView eventCountTv = ViewBindings.findChildViewById(rootView, R.id.eventCountTv);
      if (eventCountTv == null) {
        break missingId;
      }

      id = R.id.msgDateTv;
      TextView msgDateTv = ViewBindings.findChildViewById(rootView, R.id.msgDateTv);
      if (msgDateTv == null) {
        break missingId;
      }

      return new ItemMsgDateBinding((ConstraintLayout) rootView, eventCountTv, msgDateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMsgDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_msg_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
