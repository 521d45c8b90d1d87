/*
 * Wraps the hwpush_translate_activity layout, which has no child views the binding needs. inflate
 * builds it, bind checks the root for null and casts it to ConstraintLayout, and getRoot hands
 * that same root back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sqcom.shangqing.R;

public final class HwpushTranslateActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HwpushTranslateActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwpushTranslateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwpushTranslateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hwpush_translate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwpushTranslateActivityBinding bind(@NonNull View rootView) {
    // The @NonNull mark is not checked at runtime, so this explicit test throws a
    // NullPointerException naming the parameter instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new HwpushTranslateActivityBinding((ConstraintLayout) rootView);
  }
}
