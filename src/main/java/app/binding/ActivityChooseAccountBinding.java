/*
 * Gives typed access to the views of the activity_choose_account layout: two RecyclerViews, four
 * TextViews and an ImageView under a FrameLayout root. Callers either call inflate, which builds
 * the layout and hands its root to bind, or call bind directly on a tree that already exists. bind
 * resolves every id before the constructor runs, so an instance returned by inflate or bind never
 * holds a missing view. getRoot returns the root to pass to setContentView or to add to a
 * container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ActivityChooseAccountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView accountRv;

  @NonNull
  public final RecyclerView chooseDeviceRv;

  @NonNull
  public final TextView chooseDeviceTv;

  @NonNull
  public final TextView chooseTipDesc;

  @NonNull
  public final ImageView chooseTipIv;

  @NonNull
  public final TextView chooseTipTitle;

  @NonNull
  public final TextView chooseTipTv;

  /**
   * Stores the views as given and checks none of them; bind is the path that guarantees each one
   * was actually found.
   */
  public ActivityChooseAccountBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView accountRv, @NonNull RecyclerView chooseDeviceRv,
      @NonNull TextView chooseDeviceTv, @NonNull TextView chooseTipDesc,
      @NonNull ImageView chooseTipIv, @NonNull TextView chooseTipTitle,
      @NonNull TextView chooseTipTv) {
    this.rootView = rootView;
    this.accountRv = accountRv;
    this.chooseDeviceRv = chooseDeviceRv;
    this.chooseDeviceTv = chooseDeviceTv;
    this.chooseTipDesc = chooseTipDesc;
    this.chooseTipIv = chooseTipIv;
    this.chooseTipTitle = chooseTipTitle;
    this.chooseTipTv = chooseTipTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and the caller must add
    // it or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, so parent only supplies layout parameters and the
    // addView below does the attaching; attachToParent true with a null parent fails at that
    // addView.
    View root = inflater.inflate(R.layout.activity_choose_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching so that after a break id names the absent view; when
    // several are missing, the earliest in this order is reported.
    missingId: {
      id = R.id.accountRv;
      // findChildViewById searches below rootView and returns null rather than throwing when no
      // view carries the id, which is what the null checks rely on.
      RecyclerView accountRv = ViewBindings.findChildViewById(rootView, id);
      if (accountRv == null) {
        break missingId;
      }

      id = R.id.chooseDeviceRv;
      RecyclerView chooseDeviceRv = ViewBindings.findChildViewById(rootView, id);
      if (chooseDeviceRv == null) {
        break missingId;
      }

      id = R.id.chooseDeviceTv;
      TextView chooseDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseDeviceTv == null) {
        break missingId;
      }

      id = R.id.chooseTipDesc;
      TextView chooseTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (chooseTipDesc == null) {
        break missingId;
      }

      id = R.id.chooseTipIv;
      ImageView chooseTipIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTipIv == null) {
        break missingId;
      }

      id = R.id.chooseTipTitle;
      TextView chooseTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseTipTitle == null) {
        break missingId;
      }

      id = R.id.chooseTipTv;
      TextView chooseTipTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTipTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new ActivityChooseAccountBinding((FrameLayout) rootView, accountRv, chooseDeviceRv,
          chooseDeviceTv, chooseTipDesc, chooseTipIv, chooseTipTitle, chooseTipTv);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so a missing
    // chooseTipIv yields a message ending in id/chooseTipIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
