/*
 * Gives typed access to the activity_test_web layout, whose ConstraintLayout root must contain a
 * FrameLayout with id testFrame. inflate builds the layout and passes it to bind, which looks up
 * that single view and throws a NullPointerException naming the id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class ActivityTestWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout testFrame;

  public ActivityTestWebBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout testFrame) {
    this.rootView = rootView;
    this.testFrame = testFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters; attaching happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.testFrame;
      FrameLayout testFrame = ViewBindings.findChildViewById(rootView, id);
      if (testFrame == null) {
        break missingId;
      }

      // The cast makes a root of any type other than ConstraintLayout fail with
      // ClassCastException.
      return new ActivityTestWebBinding((ConstraintLayout) rootView, testFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
