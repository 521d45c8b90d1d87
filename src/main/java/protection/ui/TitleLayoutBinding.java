/*
 * Wraps the protection_title_layout title bar in a view binding that exposes its root, back and
 * save text views, back image and title text. bind looks up the four children in a fixed order and
 * stops at the first one that is absent. It turns that view's ID into a resource name for the
 * exception. inflate always goes through bind, so a layout lacking any of these views fails at
 * inflation.
 */
package protection.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.scene_mode.R;

public final class TitleLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleTv;

  public TitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backTv,
      @NonNull TextView saveTv, @NonNull ImageView titleBack, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.saveTv = saveTv;
    this.titleBack = titleBack;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.protection_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; for example, if back_tv and save_tv are found but
    // title_back is not, the exception names title_back and title_tv is never searched.
    missingId: {
      id = R.id.back_tv;
      TextView backTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a root other than a ConstraintLayout throws
      // ClassCastException.
      return new TitleLayoutBinding((ConstraintLayout) rootView, backTv, saveTv, titleBack,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
