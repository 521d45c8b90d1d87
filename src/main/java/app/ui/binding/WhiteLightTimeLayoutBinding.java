/*
 * Binds the white_light_time_layout resource, whose root is itself a WhiteLightTimeView, so
 * rootView and timeView are the same object. Both inflate overloads pass the inflated root to
 * bind, which does no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.WhiteLightTimeView;

public final class WhiteLightTimeLayoutBinding implements ViewBinding {
  @NonNull
  public final WhiteLightTimeView rootView;

  @NonNull
  public final WhiteLightTimeView timeView;

  public WhiteLightTimeLayoutBinding(@NonNull WhiteLightTimeView rootView,
      @NonNull WhiteLightTimeView timeView) {
    this.rootView = rootView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public WhiteLightTimeView getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteLightTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteLightTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.white_light_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteLightTimeLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so any root that is not a WhiteLightTimeView fails here with
    // ClassCastException.
    WhiteLightTimeView timeView = (WhiteLightTimeView) rootView;

    // The same view fills both fields, so getRoot and timeView return one instance.
    return new WhiteLightTimeLayoutBinding(timeView, timeView);
  }
}
