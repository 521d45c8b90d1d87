/*
 * View binding for item_no_more_layout: inflate inflates it unattached, optionally adds it to the
 * parent, and bind finds the single list_no_more_tv text view under a ConstraintLayout root,
 * throwing a NullPointerException naming the id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNoMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView listNoMoreText;

  public ItemNoMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView listNoMoreText) {
    this.rootView = rootView;
    this.listNoMoreText = listNoMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_more_layout, parent, false);
    // Only valid with a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoMoreBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the return, so id names the missing view in
    // the message below.
    missingId: {
      id = R.id.list_no_more_tv;
      AppCompatTextView listNoMoreText = ViewBindings.findChildViewById(rootView, id);
      if (listNoMoreText == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemNoMoreBinding((ConstraintLayout) rootView, listNoMoreText);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
