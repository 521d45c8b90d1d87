/*
 * Wraps the multiscreen video fragment layout. Its root is a CareScrollView that contains one
 * required MultiplexedView. bind treats the root as the scroll view, then looks up the multiplexed
 * view by id and throws, naming the id, if it is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.nvrDevice.video.MultiplexedView;
import com.torrelia.hubiotmodule.view.CareScrollView;

public final class FragmentMultiscreenVideoBinding implements ViewBinding {
  @NonNull
  public final CareScrollView rootView;

  @NonNull
  public final CareScrollView careScrollView;

  @NonNull
  public final MultiplexedView multiplexedView;

  public FragmentMultiscreenVideoBinding(@NonNull CareScrollView rootView,
      @NonNull CareScrollView careScrollView, @NonNull MultiplexedView multiplexedView) {
    this.rootView = rootView;
    this.careScrollView = careScrollView;
    this.multiplexedView = multiplexedView;
  }

  @Override
  @NonNull
  public CareScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the returned view is the layout's own root; it is
    // added to parent only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multiscreen_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiscreenVideoBinding bind(@NonNull View rootView) {
    // The root is itself the scroll view, so rootView and careScrollView hold the same object. A
    // root of any other type throws ClassCastException here.
    CareScrollView careScrollView = (CareScrollView) rootView;

    int id;
    // With one lookup, the labeled block has a single break; reaching the return means the view
    // was found.
    missingId: {
      id = R.id.multiscreen_view;
      MultiplexedView multiplexedView = ViewBindings.findChildViewById(rootView, id);
      if (multiplexedView == null) {
        break missingId;
      }

      return new FragmentMultiscreenVideoBinding((CareScrollView) rootView, careScrollView,
          multiplexedView);
    }
    // getResourceName turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
