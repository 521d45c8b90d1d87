/*
 * Wraps an inflated layout: a RelativeLayout root with two ImageViews, two LinearLayouts and three
 * TextViews. The inflate methods finish in bind. bind finds the seven children by ID and returns a
 * binding only when all are present, otherwise it throws NullPointerException naming the first one
 * absent. The R imported here is not the R class that holds the layout, so some IDs are written
 * with fully qualified R class names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hm.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TransparentTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final ImageView optionIv;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView optionTv;

  @NonNull
  public final TextView title;

  public TransparentTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull LinearLayout backLayout, @NonNull TextView backTv,
      @NonNull ImageView optionIv, @NonNull LinearLayout optionLayout, @NonNull TextView optionTv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backLayout = backLayout;
    this.backTv = backTv;
    this.optionIv = optionIv;
    this.optionLayout = optionLayout;
    this.optionTv = optionTv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransparentTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransparentTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant is fully qualified because the imported R is a different class. The
    // parent only supplies layout params, and attaching through addView needs a non-null parent.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.transparent_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransparentTitleLayoutBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the ID of the first missing one is reported.
    int id;
    // Each failed lookup breaks out with id left at that child's ID, so later children are not
    // checked and only the first gap is reported.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      // This lookup and the three after it use IDs from R classes other than the imported one.
      // Each child must carry exactly the ID value this class resolves.
      id = com.torrelia.login.R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.option_iv;
      ImageView optionIv = ViewBindings.findChildViewById(rootView, id);
      if (optionIv == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.option_tv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException.
      return new TransparentTitleLayoutBinding((RelativeLayout) rootView, backIv, backLayout,
          backTv, optionIv, optionLayout, optionTv, title);
    }
    // For example, if option_tv is absent, id still holds that constant here. The message ends
    // with the full resource name, whose entry part is option_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
